/*
 * Counterpart of NestedOffscreenRunnable under its own trace section. With the cold-boot flag on,
 * it posts an OffscreenLimitFrameTask, which chooses among three ways of applying the limit;
 * otherwise it sets the offscreen page limit to 1 at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPanelComponent;

public final class OffscreenDelayRunnable implements Runnable {

    public final ViewPagerPanelComponent component;

    public OffscreenDelayRunnable(ViewPagerPanelComponent viewPagerPanelComponent) {
        this.component = viewPagerPanelComponent;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ViewPagerPanelComponent@376b.onRenderFirstFrame$3");
        try {
            if (((Boolean) ColdBootFlag.enabled.getValue()).booleanValue()) {
                ViewUtils5.postRunnable(
                    MainHandlerProvider3.getMainHandler(),
                    new OffscreenLimitFrameTask(this.component));
            } else {
                VerticalViewPager vp = this.component.viewPager;
                // A null pager leaves the limit unchanged, and no retry is scheduled.
                if (vp != null) {
                    vp.setOffscreenPageLimit(1);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.end("ViewPagerPanelComponent@376b.onRenderFirstFrame$3");
    }
}
