/*
 * Holds the state that ImpressionScrollListener reads and fills. Its constructor sets the fixed
 * threshold and spacing and registers that listener on the given list, so tracking starts on
 * construction.
 */
package app.ui;

/**
 * 监听RecyclerView的滑动，在滑动停止后根据可见条目与触发线的位置计算索引，并通知监听器。
 */
public final class ImpressionTracker2 {

    public final IndexLineListener2 listener;

    public final int threshold;

    /**
     * 第一个条目的高度，在首次向下滑动时确定。
     */
    public float itemHeight;

    /**
     * 与条目高度相加，用于计算触发线之间的间距。
     */
    public final int indexLineHeight;

    /**
     * 下滑的右触发线，在首次向下滑动时确定。
     */
    public float downRightTrigger;

    /**
     * 下滑的左触发线，在首次向下滑动时确定。
     */
    public float downLeftTrigger;

    /**
     * 上滑的右触发线，在首次向下滑动时确定。
     */
    public float upRightTrigger;

    /**
     * 上滑的左触发线，在首次向下滑动时确定。
     */
    public float upLeftTrigger;

    public ImpressionTracker2(CoHostRecyclerView recyclerView, IndexLineListener2 listener) {
        this.listener = listener;

        // 滑动偏移不超过该值（64dp）时通知索引1
        this.threshold = (int) DisplayUtils3.dpToPx(64F);
        // The raw 8 is added to the measured pixel height without dp conversion.
        this.indexLineHeight = 8;
        recyclerView.addOnScrollListener(new ImpressionScrollListener(this));
    }
}
