/*
 * View holder for the adapter's single extra entry. Dismissing it removes that entry from the
 * adapter and reports the action string through the entry's show tracker.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DismissableViewHolder extends RecyclerView.ViewHolder {
    public final DismissListener listener;
    /**
     * Set by the adapter on every bind and read here on dismissal to find the tracker.
     */
    public BizItem bizItem;

    public DismissableViewHolder(View itemView, EmojiPanelAdapterRef dismissListener) {
        super(itemView);
        listener = dismissListener;
    }

    public void dismissBizVH(String action) {
        DismissListener dismissListener = listener;
        MapUtilsKt.emptyMap();
        // The listener must be an EmojiPanelAdapterRef; any other DismissListener makes this cast
        // throw ClassCastException.
        EmojiPanelAdapterRef adapterRef = (EmojiPanelAdapterRef) dismissListener;
        BizItem bizItem = adapterRef.adapter.bizItem;
        if (bizItem != null) {
            int position = bizItem.getPosition();
            // Cleared before notifying, so getItemCount already reports one fewer item when
            // RecyclerView processes the removal.
            adapterRef.adapter.bizItem = null;
            adapterRef.adapter.notifyItemRemoved(position);
        }
        BizItem shownItem = this.bizItem;
        if (shownItem != null) {
            ShowTrackable trackable = shownItem.getTrackable();
            if (trackable != null) {
                Map mapOf = MapsKt.mapOf(new Pair<String, String>("action_type", action));
                trackable.track(mapOf);
            }
        }
    }
}
