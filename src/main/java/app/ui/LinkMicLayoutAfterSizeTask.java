/*
 * Runnable that calls doAfterHasSize on a LinkLayoutContext with a view and a follow-up runnable,
 * enclosed in a named trace section.
 */
package app.ui;

import android.view.View;

public final class LinkMicLayoutAfterSizeTask implements Runnable {
    public final LinkLayoutContext proxy;
    public final View view;
    public final Runnable runnable;

    @Override 
    public final void run() {
        TraceSection.begin("LinkMicLayoutLayerProxy@8b37.doAfterHasSize$1");
        
        try {
            proxy.doAfterHasSize(view, runnable);
        } catch (Throwable th) {
            // Throwables that ExceptionFilter says to ignore are swallowed and the trace section
            // still ends; any other throwable propagates and skips TraceSection.end.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        
        TraceSection.end("LinkMicLayoutLayerProxy@8b37.doAfterHasSize$1");
    }

    public LinkMicLayoutAfterSizeTask(LinkLayoutContext proxy, View view, Runnable runnable) {
        this.proxy = proxy;
        this.view = view;
        this.runnable = runnable;
    }
}
