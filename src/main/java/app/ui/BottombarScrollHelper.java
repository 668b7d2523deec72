package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds touch-tracking state for a bottombar RecyclerView: down and last touch positions, a scroll
 * offset, a 64dp trigger distance converted to pixels, an item threshold of 8, and a
 * ScrollDetector given this helper.
 */
public final class BottombarScrollHelper {
    public IndexLineCallback indexLineCallback;
    public float downX;
    public float downY;
    public float lastX;
    public float lastY;
    public float scrollOffset;
    public final RecyclerView recyclerView;
    public final int triggerDistance;
    public final int itemThreshold;
    public final ScrollDetector scrollDetector;

    public BottombarScrollHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.triggerDistance = (int) ResourceUtils.dp2px(64.0f);
        this.itemThreshold = 8;
        this.scrollDetector = new ScrollDetector(this);
    }
}
