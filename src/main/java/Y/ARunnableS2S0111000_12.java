/*
 * Forwards a page-selection event to a FeedPageChangeListener2, passing along the stored index and
 * smoothScroll flag. Type 0 calls selectPage and swallows throwables that ExceptionFilter treats
 * as ignorable. Types 2 and 3 call prepareScrollToItem directly. Type 1 does no work itself: it
 * builds a new type-3 instance with the same values and hands it to MainThreadPoster3, so scroll
 * preparation happens in a later post rather than in the current call.
 */
package Y;

import X.ExceptionFilter;
import X.FeedPageChangeListener2;
import X.MainThreadPoster3;
import X.TraceLogger;

/**
 * 4 Runnable types
 * - BaseListFragmentPanel.onViewCreated doOnPageSelected
 * - BaseListFragmentPanel.onViewCreated onPageSelected (posts type 3)
 * - BaseListFragmentPanel.onViewCreated onPageSelected
 * - BaseListFragmentPanel.onViewCreated onPageSelected (posted)
 */
public class ARunnableS2S0111000_12 implements Runnable {
    /**
     * Values 0 to 3 select a job; any other value makes run do nothing.
     */
    public final int taskType;
    public Object target;
    public int index;
    public boolean smoothScroll;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                runDoOnPageSelected(this);
                break;
            case 1:
                runOnPageSelectedPost(this);
                break;
            case 2:
                runPrepareScroll(this);
                break;
            case 3:
                runPrepareScrollNested(this);
                break;
        }
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }

    public static final void runDoOnPageSelected(ARunnableS2S0111000_12 _this) {
        TraceLogger.beginPublic("BaseListFragmentPanel@112.onViewCreated$3$doOnPageSelected$1");
        try {
            ((FeedPageChangeListener2) _this.target).selectPage(_this.index, _this.smoothScroll);
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endPublic("BaseListFragmentPanel@112.onViewCreated$3$doOnPageSelected$1");
    }

    public static final void runOnPageSelectedPost(ARunnableS2S0111000_12 _this) {
        TraceLogger.beginPublic("BaseListFragmentPanel@112.onViewCreated$1$onPageSelected$1L");
        // The copy takes this instance's field values at the moment run executes, so later changes
        // to this instance do not affect the posted one.
        MainThreadPoster3.post(new ARunnableS2S0111000_12(((FeedPageChangeListener2) _this.target), _this.index, _this.smoothScroll, 3));
        TraceLogger.endPublic("BaseListFragmentPanel@112.onViewCreated$1$onPageSelected$1L");
    }

    /**
     * Has no exception guard, so any throwable from prepareScrollToItem propagates straight out of
     * run.
     */
    public static final void runPrepareScroll(ARunnableS2S0111000_12 _this) {
        TraceLogger.beginPublic("BaseListFragmentPanel@112.onViewCreated$1$onPageSelected$2L");
        ((FeedPageChangeListener2) _this.target).prepareScrollToItem(_this.index, _this.smoothScroll);
        TraceLogger.endPublic("BaseListFragmentPanel@112.onViewCreated$1$onPageSelected$2L");
    }

    public static final void runPrepareScrollNested(ARunnableS2S0111000_12 _this) {
        TraceLogger.beginPublic("BaseListFragmentPanel@112.onViewCreated$1$onPageSelected$1L$1L");
        ((FeedPageChangeListener2) _this.target).prepareScrollToItem(_this.index, _this.smoothScroll);
        TraceLogger.endPublic("BaseListFragmentPanel@112.onViewCreated$1$onPageSelected$1L$1L");
    }

    /**
     * The switch does not change anything: every taskType, including unknown ones, stores the same
     * three fields.
     */
    public ARunnableS2S0111000_12(FeedPageChangeListener2 target, int index, boolean smoothScroll, int taskType) {
        this.taskType = taskType;
        switch (taskType) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                this.target = target;
                this.index = index;
                this.smoothScroll = smoothScroll;
        }
    }


}
