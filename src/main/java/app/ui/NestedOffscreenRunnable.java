/*
 * Second step of the first-frame chain. With the cold-boot flag on, it posts an
 * OffscreenLimitRunnable to the main handler so the limit changes in a later message; otherwise it
 * sets the pager's offscreen page limit to 1 right away.
 */
package app.ui;

import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPanelComponent;

public final class NestedOffscreenRunnable implements Runnable {

    public final ViewPagerPanelComponent component;

    public NestedOffscreenRunnable(ViewPagerPanelComponent component) {
        this.component = component;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ViewPagerPanelComponent@376b.onRenderFirstFrame$2$1");
        try {
            if (((Boolean) ColdBootFlag.enabled.getValue()).booleanValue()) {
                ViewUtils5.postRunnable(
                    MainHandlerProvider3.getMainHandler(),
                    new OffscreenLimitRunnable(this.component));
            } else {
                VerticalViewPager pager = this.component.viewPager;
                // The pager may not exist yet; when it is null the limit stays unchanged and no
                // retry is scheduled.
                if (pager != null) {
                    pager.setOffscreenPageLimit(1);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.end("ViewPagerPanelComponent@376b.onRenderFirstFrame$2$1");
    }
}
