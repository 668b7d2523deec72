/*
 * Times and lays out timeline items. While the masked texture runs, each trimItems call advances
 * the first item's time by 16. Once that time reaches 4000, the listener is told and the item list
 * is emptied. Layout centers each item horizontally at the stored top and is rerun by applyBounds
 * and by bottom-layer trimItems calls.
 */
package app.ui;

final public class ClipTimelineTrimmer extends BaseTimelineTrimmer {
    public final TimelineItemListener listener;

    public ClipTimelineTrimmer(DanmakuController controller, ClipTimelineSelectionCoordinator listener) {
        super(controller, listener);
        this.listener = listener;
    }

    @Override
    public int trimItems(long frameTimeNanos, boolean textureRunningWithMask, boolean bottomLayer) {
        if (textureRunningWithMask) {
            var item = items.isEmpty() ? null : items.get(0);
            if (item == null) return 0;

            if (!item.isFinished()) {
                item.setTime(item.getTime() + 16L);
            }

            // The first item is dropped once its time reaches the limit
            if (item.getTime() >= 4000L) {
                listener.onItemExpired(item);
                // clear removes every item, not only the first, so the method returns 0 after an
                // expiry.
                items.clear();
            }
        }

        if (bottomLayer) {
            relayoutItems();
        }
        return items.size();
    }

    public long getFirstItemTime() {
        // Returns Long.MAX_VALUE when the list is empty or its first slot is null.
        return items.isEmpty() ? Long.MAX_VALUE : (items.get(0) == null ? Long.MAX_VALUE : items.get(0).getTime());
    }

    public final void relayoutItems() {
        for (var item : items) {
            item.setHost(host);
            // Horizontal centering: with layoutWidth 300 and an item width of 100, x is 100.
            item.setPosition((layoutWidth - item.getWidth()) / 2, top);
        }
    }

    public final void applyBounds(float width, float height, float top) {
        layoutWidth = width;
        // The height argument is not stored; layoutHeight is always set to 54.
        layoutHeight = 54;
        this.top = top;
        relayoutItems();
    }
}
