/*
 * Runnable that resynchronises a main tab strip with its own tab layout inside a named trace
 * section. Throwables that ExceptionFilter marks ignorable are swallowed so the trace section
 * still ends; others propagate.
 */
package app.ui;

import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.MainTabStrip;

public final class PageSelectedRunnable implements Runnable {

    public final MainTabStrip strip;

    public PageSelectedRunnable(MainTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public final void run() {
        TraceSection.begin("MainTabStrip@28b8.onPageSelected$3");
        try {
            strip.syncTabLayout(strip.tabLayout);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceSection.end("MainTabStrip@28b8.onPageSelected$3");
    }
}
