/*
 * Runnable that scrolls a PowerList toward a target index and picks the method from the distance
 * and from whether an offset was supplied. A target more than five items ahead jumps at once. A
 * closer target smooth-scrolls through RecyclerScrollUtil: centered when scrollOffset is non-null,
 * otherwise at a speed set by options.useAnimation. run brackets the work with TraceLogger markers
 * and rethrows only throwables that ExceptionFilter does not suppress.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keyboard-related scroll tasks for list UI.<br>
 * 用于在键盘弹出时，对列表项进行滚动。
 */
public final class KeyboardScrollTask implements Runnable {

    /**
     * 构造 KeyboardScrollTask
     *
     * @param currentPosition 当前滚动位置（索引）
     * @param targetPosition  目标滚动位置（索引）
     * @param recyclerView    目标 RecyclerView
     * @param scrollOffset    偏移量（可空）
     * @param options         滚动选项
     */
    public KeyboardScrollTask(int currentPosition, int targetPosition, PowerList recyclerView, Integer scrollOffset, ScrollOptions options) {
        this.currentPosition = currentPosition;
        this.targetPosition = targetPosition;
        this.recyclerView = recyclerView;
        this.scrollOffset = scrollOffset;
        this.options = options;
    }

    /**
     * 滚动到列表底部<br>
     */
    public final void scrollToEnd() {
        int current = this.currentPosition;
        int target = this.targetPosition;
        // With current 10 and target 16, the test 10 < 11 holds and the list jumps. With target
        // 15, the test 10 < 10 fails and the code falls through to smooth scrolling. A target at
        // or before current also falls through.
        if (current < target - 5) {
            this.recyclerView.scrollToPosition(this.targetPosition);
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("scroll to end for keyboarding scrollToPosition ").append(this.targetPosition));
            return;
        }
        // Any non-null scrollOffset picks the centered smooth scroll.
        Integer offset = this.scrollOffset;
        if (offset != null) {
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            // If the layout manager is not a LinearLayoutManager, nothing scrolls, but the log
            // line still runs.
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                if (manager != null) {
                    RecyclerScrollUtil.smoothScrollToCenter(manager, this.targetPosition, this.recyclerView.getContext(), 0.0, 12);
                }
            }
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("scroll to end for keyboarding smoothScrollToPositionStart ").append(this.targetPosition));
            return;
        }
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            if (manager != null) {
                // useAnimation passes 240.0 instead of 12.0, the setting the ScrollOptions comment
                // describes as the slower smooth speed. options must be non-null when this path
                // runs.
                RecyclerScrollUtil.smoothScrollToOffset(manager, this.targetPosition, this.recyclerView.getContext(), this.options.useAnimation ? 240.0 : 12.0, 8);
            }
        }
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("scroll to end for keyboarding smoothScrollToPositionEnd ").append(this.targetPosition));
    }

    @Override
    public final void run() {
        TraceLogger.begin("KeyBoardScrollUtil@9b08.validateKeyboardStatus$1");
        try {
            scrollToEnd();
        } catch (Throwable throwable) {
            // Throwables that ExceptionFilter marks as suppressible are dropped, so run returns
            // normally. Any others propagate to the caller.
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("KeyBoardScrollUtil@9b08.validateKeyboardStatus$1");
    }

    /**
     * All fields are final and are assigned only in the constructor, so a task always scrolls with
     * the values it was built with.
     */
    public final int currentPosition;
    public final int targetPosition;
    public final PowerList recyclerView;
    public final Integer scrollOffset;

    public final ScrollOptions options;
}
