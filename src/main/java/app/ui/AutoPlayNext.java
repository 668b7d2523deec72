/*
 * When playback of the current item finishes, moves the holder to the following item in its list,
 * wrapping from the last back to the first.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class AutoPlayNext implements PlayCompletionListener {
    public final PlayerHolder3 switcher;

    // Plays the next ready item, wrapping around to the first one
    @Override
    public final void onPlayCompleted() {
        PlayerHolder3 holder = this.switcher;
        int size = holder.getItems().size();
        // With zero or one item there is nothing to switch to.
        if (size > 1) {
            int indexOf = holder.getItems().indexOf(holder.current);
            if (indexOf != -1) {
                // Example: with 3 items and current at index 2 the next index is 0; at index 0 it
                // is 1.
                PlayableItem next = ListProtector.get(holder.getItems(), indexOf < size - 1 ? indexOf + 1 : 0);
                if (next.isReady()) {
                    holder.playItem(next);
                }
            }
        }
    }

    public AutoPlayNext(PlayerHolder3 switcher) {
        this.switcher = switcher;
    }
}
