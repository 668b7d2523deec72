/*
 * Runnable that shows the cut-short result animation on a widget's animation view, choosing the
 * lose or win asset from isLose. run wraps showLottie in a trace section and swallows only
 * throwables that ExceptionFilter reports as ignorable.
 */
package app.ui;

import app.listener.WidgetAnimatorListener;

import android.os.Build;

import com.bytedance.android.live.liveinteract.linkroom.widget.InteractCutShortWidget;

public final class LottieShowTask implements Runnable {
    public final boolean isLose;
    public final boolean isPositive;
    public final InteractCutShortWidget widget;
    public final CutShortEvent cutShortEvent;

    public LottieShowTask(InteractCutShortWidget widget, CutShortEvent cutShortEvent, boolean isPositive, boolean isLose) {
        this.widget = widget;
        this.cutShortEvent = cutShortEvent;
        this.isPositive = isPositive;
        this.isLose = isLose;
    }

    /**
     * Order matters: the view is sized to 375 by 200 dp, showResult receives the event's distance
     * and isPositive, the pivot is set, then the asset loads and the listener is attached.
     * Null-view steps are skipped, but showResult and loadAnimation still get the possibly null
     * view.
     */
    public final void showLottie() {
        LottieAnimationView sizedView = this.widget.lottieView;
        if (sizedView != null) {
            ViewUtils.setSize(DimenUtils.dp(375), DimenUtils.dp(200), sizedView);
        }
        InteractCutShortWidget interactCutShortWidget = this.widget;
        interactCutShortWidget.showResult(this.cutShortEvent.dis, interactCutShortWidget.lottieView, this.isPositive);
        LottieAnimationView pivotView = this.widget.lottieView;
        if (pivotView != null) {
            ViewUtils2.setPivot(0, pivotView);
        }
        ImageLoader10.loadAnimation(this.widget.lottieView, "tiktok_live_match_redesign_resource_2",  this.isLose ? "ttlive_match_result_ani_lose_without_bg_opt.zip" : "ttlive_match_result_ani_win_without_bg_opt.zip", true, new LottieLoadListener3());
        LottieAnimationView lottieAnimationView = this.widget.lottieView;
        // Hardware rendering is used only on API 27 and above.
        if (Build.VERSION.SDK_INT > 26 && lottieAnimationView != null) {
            lottieAnimationView.setRenderMode(RenderMode3.HARDWARE);
        }
        InteractCutShortWidget interactCutShortWidget2 = this.widget;
        LottieAnimationView lottieAnimationView2 = interactCutShortWidget2.lottieView;
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.addAnimatorListener(new WidgetAnimatorListener(interactCutShortWidget2, 22));
        }
    }

    /**
     * A throwable that is not ignorable is rethrown, and the trace section is then left unclosed.
     */
    @Override
    public final void run() {
        TraceSection.begin("InteractCutShortWidget@d722.showLottie$1");
        try {
            showLottie();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("InteractCutShortWidget@d722.showLottie$1");
    }
}
