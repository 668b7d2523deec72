/*
 * This Runnable works inside a named trace section. When ViewInflater3.preloadEnabled is set, it
 * runs ViewFactoryRegistry's layout preload and then its view preload. An Exception from either
 * one is swallowed, so the view preload still runs after a failed layout preload. Any other
 * throwable is rethrown unless ExceptionFilter.isHandled accepts it.
 */
package app.ui;

public final class AsyncInflaterPreloader implements Runnable {

    @Override
    public final void run() {
        TraceSection.begin("AsyncInflater@9fa2.preloadBoot$1");
        try {
            if (ViewInflater3.preloadEnabled) {
                try {
                    ViewFactoryRegistry.preloadLayouts();
                } catch (Exception e2) {
                }
                try {
                    ViewFactoryRegistry.preloadViews();
                } catch (Exception e4) {
                }
            }
        } catch (Throwable th2) {
            if (!ExceptionFilter.isHandled(th2)) {
                throw th2;
            }
        }
        TraceSection.end("AsyncInflater@9fa2.preloadBoot$1");
    }
}
