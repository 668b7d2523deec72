/*
 * Toggles an EmoteAdapter between collapsed and expanded on each tap. It uses the holder's
 * entranceReported flag as the expanded state, refreshes the adapter, and updates the label text
 * and the arrow rotation to match.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final EmoteListViewHolder2 holder;
    public final EmoteAdapter adapter;
    public final Context context;

    public ExpandToggleClickListener(EmoteListViewHolder2 holder, EmoteAdapter adapter,
                            Context context) {
        this.holder = holder;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        EmoteAdapter adapterInstance = this.adapter;

        // Toggle UI and notify adapter
        boolean expanded = holder.entranceReported ^= true;
        adapterInstance.isCollapsed = !expanded;
        // Refreshing the whole adapter lets it take up the new collapsed state.
        adapterInstance.notifyDataSetChanged();

        if (holder.entranceReported) {
            // Expanded
            int msgRes = R.string.mfe;
            Context ctx = context;
            String msg = ctx.getString(msgRes);
            // The label and the icon may be absent; each is updated only when present.
            if (holder.expandTextView != null) {
                holder.expandTextView.setText(msg);
            }
            if (holder.infoIcon != null) {
                ViewUtils5.setRotation(holder.infoIcon, 180f);
            }
        } else {
            // Collapsed
            int msgRes = R.string.mff;
            Context ctx = context;
            String msg = ctx.getString(msgRes);
            if (holder.expandTextView != null) {
                holder.expandTextView.setText(msg);
            }
            if (holder.infoIcon != null) {
                ViewUtils5.setRotation(holder.infoIcon, 0f);
            }
        }
    }
}
