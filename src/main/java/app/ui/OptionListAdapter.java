/*
 * RecyclerView adapter that shows LyricItem texts, one LyricHintView per row, and styles the row
 * at selectedIndex at full size and opacity while the rest shrink and fade. options and
 * selectedIndex are public and read at every bind, so a caller that changes them must notify the
 * adapter for rows to rebind. Creation builds and tags the row view and, if that view already has
 * a parent and a setting allows, reports this and detaches it before returning the holder.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class OptionListAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Null until the adapter is first attached to a RecyclerView.
     */
    public RecyclerView recyclerView;
    public final ArrayList<LyricItem> options = new ArrayList<>();
    /**
     * -1 means no row is selected, since no adapter position is negative.
     */
    public int selectedIndex = -1;

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LyricItem lyricItem = ListProtector.get(this.options, i);
        // Holders of any other type are left unbound.
        if (viewHolder instanceof OptionViewHolder) {
            OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
            boolean z = i == this.selectedIndex;
            LyricHintView lyricHintView = optionViewHolder.optionView;
            TuxTextView tuxTextView = lyricHintView.textView;
            // A null text view skips the text, but the selected flag below is still stored.
            if (tuxTextView != null) {
                tuxTextView.setText(lyricItem.text);
            }
            lyricHintView.selected = z;
            // Selected rows get scale 1.0 and alpha 1.0; others get scale 0.85 and alpha 0.4, so
            // only a rebind restores or dims a row.
            if (z) {
                TuxTextView tuxTextView2 = lyricHintView.textView;
                if (tuxTextView2 != null) {
                    ViewUtils5.setScaleX(tuxTextView2, 1.0f);
                    ViewUtils5.setScaleY(tuxTextView2, 1.0f);
                    ViewUtils5.setAlphaSmooth(tuxTextView2, 1.0f);
                    // Returning keeps the unselected styling below from overriding the selected
                    // one.
                    return;
                }
                return;
            }
            TuxTextView tuxTextView3 = lyricHintView.textView;
            if (tuxTextView3 != null) {
                ViewUtils5.setScaleX(tuxTextView3, 0.85f);
                ViewUtils5.setScaleY(tuxTextView3, 0.85f);
                ViewUtils5.setAlphaSmooth(tuxTextView3, 0.4f);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the list width and wraps
        // its height.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
        LyricHintView lyricHintView = new LyricHintView(viewGroup.getContext());
        ViewHelper.setup(lyricHintView);
        lyricHintView.setLayoutParams(layoutParams);
        OptionViewHolder optionViewHolder = new OptionViewHolder(lyricHintView);
        // A failure while tagging is swallowed so holder creation continues.
        try {
            View itemView = optionViewHolder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.create(viewGroup));
            }
        } catch (Throwable unused) {
        }
        // Records the creating parent's hash code on the row under this tag id.
        optionViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // This branch acts only when the newly built row view already has a parent.
            if (optionViewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    // The setting defaults to true, and a lookup exception keeps it true, so
                    // reporting and detaching happen unless it is explicitly false.
                    z = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    StringBuffer stringBuffer = new StringBuffer();
                    ErrorReporter22.reportMessage(stringBuffer.append("onCreateViewHolder getParent() != null crash hook, holder ").append(OptionViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) optionViewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        // Detaching keeps RecyclerView from receiving a holder whose view is still
                        // attached elsewhere, which it rejects.
                        ViewUtils5.detachFromParent(optionViewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in this check goes to both reporters and the holder is still returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Stores the class name of the holder created last, just before it is returned.
        CrashContext.lastHolderClass = OptionViewHolder.class.getName();
        return optionViewHolder;
    }
}
