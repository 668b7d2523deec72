/*
 * Applies the pager's offscreen page limit by the first of three routes whose condition holds,
 * inside a traced run whose throwables go through ExceptionFilter.
 */
package app.ui;

import Y.ViewPagerRunnable;

import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.experiment.ColdBootStartJankOptimize;
import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPanelComponent;

public final class OffscreenLimitFrameTask implements Runnable {

    public final ViewPagerPanelComponent component;

    public OffscreenLimitFrameTask(ViewPagerPanelComponent component) {
        this.component = component;
    }

    /**
     * Route one: when the startup-jank optimisation is on and AbInitMonitor reports the named task
     * enabled, a ViewPagerRunnable goes to ColdBootStartJankOptimize.post. Route two: when
     * RefreshRateBooster.reflectionChecked is set, a FrameCallbackHandler waits for the next
     * Choreographer frame and then posts a ViewPagerRunnable to the main handler. Otherwise the
     * limit is set to 1 directly, and skipped if the pager is null.
     */
    public final void applyOffscreenLimit() {
        if (ColdBootStartJankOptimize.isEnabled()
                && AbInitMonitor.isTaskEnabled("optimize_startupjank")) {
            ColdBootStartJankOptimize.post(
                new ViewPagerRunnable(this.component, 177));
        } else {
            if (RefreshRateBooster.reflectionChecked) {
                ViewUtils5.getChoreographer().postFrameCallback(
                    new FrameCallbackHandler(this.component));
            } else {
                VerticalViewPager viewPager = this.component.viewPager;
                if (viewPager != null) {
                    viewPager.setOffscreenPageLimit(1);
                }
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("ViewPagerPanelComponent@376b.onRenderFirstFrame$3$1");
        try {
            applyOffscreenLimit();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.end("ViewPagerPanelComponent@376b.onRenderFirstFrame$3$1");
    }
}
