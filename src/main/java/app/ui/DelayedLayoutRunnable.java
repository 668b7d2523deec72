/*
 * Runnable that ends the captured EdgeSpeedupAssem's speedup by calling onSpeedupEnd(true) inside
 * a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAssem;

public final class DelayedLayoutRunnable implements Runnable {

    public final EdgeSpeedupAssem assem;

    public DelayedLayoutRunnable(EdgeSpeedupAssem assem) {
        this.assem = assem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceSection.begin("EdgeSpeedupAssem@6c9a.onViewCreated$12$1");
        try {
            assem.onSpeedupEnd(true);
        } catch (Throwable e) {
            // Errors that ExceptionFilter marks as ignorable are swallowed so the posted task ends
            // quietly; any other error propagates.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceSection.end("EdgeSpeedupAssem@6c9a.onViewCreated$12$1");
    }
}
