/*
 * Traced task that asks whether the panel's entry source needs a delay, then hands a
 * NestedOffscreenRunnable to CacheClearHelper with that flag. This starts the chain that sets the
 * pager's offscreen page limit to 1.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPanelComponent;

public final class FirstFrameRunnable implements Runnable {

    public final ViewPagerPanelComponent component;

    public FirstFrameRunnable(ViewPagerPanelComponent component) {
        this.component = component;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ViewPagerPanelComponent@376b.onRenderFirstFrame$2");
        try {
            boolean shouldDelay = EnterFromResolver.isDelayRequired(this.component.getPanelContext());
            CacheClearHelper.execute(new NestedOffscreenRunnable(this.component), shouldDelay);
        } catch (Throwable th) {
            // Throwables that ExceptionFilter rejects propagate to the caller; accepted ones are
            // dropped.
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.end("ViewPagerPanelComponent@376b.onRenderFirstFrame$2");
    }
}
