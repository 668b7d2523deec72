/*
 * Holder for the preview footer. bind resets visibility for reused views, hides the button for
 * hidden items, logs a show event otherwise, and routes button clicks to onSubscribeClick.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.ss.android.ugc.tiktok.lite.R;

public final class EmotePreviewViewHolder extends BaseEmoteViewHolder<EmoteFooterItem> {
    public final EmoteEventListener listener;
    public final String pageName;
    public final LoadingIconButton button;
    public final ScalableTextView2 previewBadge;

    public EmotePreviewViewHolder(@NonNull View itemView, EmoteEventListener listener, String pageName) {
        super(itemView);
        this.listener = listener;
        this.pageName = pageName;
        button = (LoadingIconButton) itemView.findViewById(R.id.cjp);
        previewBadge = (ScalableTextView2) itemView.findViewById(R.id.yus);
    }

    @Override
    public final void bind(int position, EmoteFooterItem item) {
        // Visibility is reset on each bind because holders are reused: the button starts VISIBLE
        // (0) and the badge GONE (8), and the badge stays GONE on every path.
        ViewUtils5.setButtonVisibility(button, 0);
        ViewUtils5.setTextVisibility(previewBadge, 8);
        // The button is only ever enabled here, never disabled, so a reused holder keeps the
        // enabled state it had.
        if (item.isFollow) {
            button.setEnabled(true);
            ViewUtils5.setTextVisibility(previewBadge, 8);
        }

        if (item.hidden) {
            ViewUtils5.setButtonVisibility(button, 8);
            ViewUtils5.setTextVisibility(previewBadge, 8);
        } else {
            // Logged on every bind of a visible item, so rebinding the same item logs it again.
            EmoteEventTracker.logShow("emote_preview", pageName);
        }
        // The listener is replaced on each bind and ignores the item, so every click reports the
        // same subscribe event.
        ViewUtils5.setOnClickListener(button, v -> listener.onSubscribeClick());
    }

}
