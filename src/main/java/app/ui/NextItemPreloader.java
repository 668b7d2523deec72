/*
 * Finds the view holder right after a given adapter position. If it can play video and its preload
 * player is available, that player is passed to a caller-supplied action.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NextItemPreloader {
    public final RecyclerView recyclerView;

    public NextItemPreloader(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    // Hands the preload player of the item after the given position to the action, if it is usable.
    public final void preloadNext(Integer num, Function1<? super PreloadPlayer, Unit> action) {
        // A null position does nothing.
        if (num != null) {
            // Only holders currently laid out are found. For position 4 it looks up 5, and gets
            // null if 5 is off screen or past the end of the list.
            RecyclerView.ViewHolder findViewHolderForAdapterPosition = this.recyclerView.findViewHolderForAdapterPosition(num.intValue() + 1);
            // The instanceof check also filters out a null holder.
            if (findViewHolderForAdapterPosition instanceof VideoPlayable) {
                PreloadPlayer preload = ((VideoPlayable) findViewHolderForAdapterPosition).getPreload();
                // A missing or unavailable player is skipped, and the action is not called.
                if (preload != null && preload.isAvailable()) {
                    action.invoke(preload);
                }
            }
        }
    }
}
