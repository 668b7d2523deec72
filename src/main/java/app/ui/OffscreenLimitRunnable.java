/*
 * Final step of the cold-boot branch of NestedOffscreenRunnable: running from the main handler, it
 * sets the component's pager offscreen page limit to 1, skipping a null pager.
 */
package app.ui;

import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPanelComponent;

public final class OffscreenLimitRunnable implements Runnable {

    public final ViewPagerPanelComponent component;

    public OffscreenLimitRunnable(ViewPagerPanelComponent viewPagerPanelComponent) {
        this.component = viewPagerPanelComponent;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ViewPagerPanelComponent@376b.onRenderFirstFrame$2$1$1");
        try {
            VerticalViewPager vp = this.component.viewPager;
            if (vp != null) {
                vp.setOffscreenPageLimit(1);
            }
        } catch (Throwable th) {
            // Only throwables that ExceptionFilter accepts are swallowed; others propagate.
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.end("ViewPagerPanelComponent@376b.onRenderFirstFrame$2$1$1");
    }
}
