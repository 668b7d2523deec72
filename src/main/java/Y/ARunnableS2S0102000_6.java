/*
 * Runs one of three deferred UI jobs, chosen by taskType: moving a live room to an adjacent room,
 * or resetting the marquee of one of two preview widgets. The constructor sets target, startValue
 * and endValue once, and each job reads them in its own way. Every job sits between TraceLogger
 * begin and end calls. The two marquee jobs also swallow any throwable that ExceptionFilter
 * reports as ignorable and rethrow all others.
 */
package Y;

import X.ExceptionFilter;
import X.LiveRoomController;
import X.RtlUtils4;
import X.TraceLogger;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.LiveRoomFragment;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.ss.android.ugc.aweme.feed.adapter.widget.hotcomment.PreviewHotCommentWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.serviceplus.PreviewServicePlusBottomInfoWidget;

/**
 * 3 Runnable types
 * - LivePlayFragment.tryStartPrePullStream
 * - PreviewHotCommentWidget.startMarquee
 * - PreviewServicePlusBottomInfoWidget.startMarquee
 */
public class ARunnableS2S0102000_6 implements Runnable {
    /**
     * Picks the branch in run: 0 moves to an adjacent room, 1 runs the hot-comment marquee and 2
     * runs the service-plus marquee; any other value makes run do nothing.
     */
    public final int taskType;
    public Object target;
    /**
     * For task 0 this is the scroll direction and endValue is the drag time; for the marquee tasks
     * both values feed the right-to-left scroll offset.
     */
    public int startValue;
    public int endValue;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                runTryStartPrePullStream(this);
                break;
            case 1:
                runStartMarqueeHotComment(this);
                break;
            case 2:
                runStartMarqueeServicePlus(this);
                break;
        }
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }

    /**
     * Scrolls only when the fragment's controller is a LiveRoomFragment and that controller still
     * reports this fragment as current, so a runnable that runs late after the user has moved on
     * does nothing.
     */
    public static final void runTryStartPrePullStream(ARunnableS2S0102000_6 _this) {
        final LivePlayFragment viewModel = (LivePlayFragment) _this.target;
        final int direction = _this.startValue;
        final int dragTime = _this.endValue;
        TraceLogger.beginPublic("LivePlayFragment@afba.tryStartPrePullStream$1L");
        LiveRoomController controller = viewModel.getLiveRoomController();
        // A null controller fails this instanceof test, so no scroll happens and no null check is
        // needed.
        if (controller instanceof LiveRoomFragment) {
            // only when this fragment is still the current one
            if (controller.getCurrentFragment() == viewModel) {
                controller.scrollToAdjacentRoom(viewModel, direction, dragTime);
            }
        }
        TraceLogger.endPublic("LivePlayFragment@afba.tryStartPrePullStream$1L");
    }

    public static final void runStartMarqueeHotComment(ARunnableS2S0102000_6 _this) {
        TraceLogger.beginPublic("PreviewHotCommentWidget@4fa4.startMarquee$1$1");
        // An ignorable throwable is swallowed here, so the end trace call below still runs; any
        // other throwable leaves the method before endPublic.
        try {
            _this.scrollHotComment();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endPublic("PreviewHotCommentWidget@4fa4.startMarquee$1$1");
    }

    public static final void runStartMarqueeServicePlus(ARunnableS2S0102000_6 _this) {
        TraceLogger.beginPublic("PreviewServicePlusBottomInfoWidget@35a6.startMarquee$1$1");
        try {
            _this.scrollServicePlusInfo();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endPublic("PreviewServicePlusBottomInfoWidget@35a6.startMarquee$1$1");
    }

    /**
     * Copies the banner text into the hint view, resets the comment container to its origin, and
     * in right-to-left layouts scrolls the list to 2*startValue - endValue. Example: startValue
     * 100 and endValue 30 give an x of 170.
     */
    public final void scrollHotComment() {
        ((TextView) ((PreviewHotCommentWidget) target).hintView.getValue()).setText(((TextView) ((PreviewHotCommentWidget) target).bannerView.getValue()).getText());
        ((View) ((PreviewHotCommentWidget) target).commentContainer.getValue()).scrollTo(0, 0);
        // In a left-to-right layout the list view keeps its current scroll position; only the
        // container is reset.
        if (RtlUtils4.isRtl(((PreviewHotCommentWidget) target).getListView())) {
            ((PreviewHotCommentWidget) target).getListView().scrollTo(startValue + startValue - endValue, 0);
        }
    }

    public final void scrollServicePlusInfo() {
        ((TextView) ((PreviewServicePlusBottomInfoWidget) target).msgTextView.getValue()).setText(((TextView) ((PreviewServicePlusBottomInfoWidget) target).subtitleView.getValue()).getText());
        ((View) ((PreviewServicePlusBottomInfoWidget) target).scrollContainer.getValue()).scrollTo(0, 0);
        if (RtlUtils4.isRtl(((PreviewServicePlusBottomInfoWidget) target).getScrollHolder())) {
            ((PreviewServicePlusBottomInfoWidget) target).getScrollHolder().scrollTo(startValue + startValue - endValue, 0);
        }
    }

    /**
     * anInt becomes startValue and anInt2 becomes endValue; their meaning depends on taskType, as
     * described on the fields.
     */
    public ARunnableS2S0102000_6(Object target, int anInt, int anInt2, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.startValue = anInt;
        this.endValue = anInt2;
    }


}
