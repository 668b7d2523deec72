/*
 * Singleton Runnable whose only work, inside a trace section, is touching
 * GeckoClientHolder.INSTANCE.
 */
package app.ui;

public final class GeckoClientInitTask implements Runnable {

    public static final GeckoClientInitTask INSTANCE = new GeckoClientInitTask();

    @Override
    public final void run() {
       TraceLogger.begin("WebViewMonitor@dd75.setGeckoClient$1");
         try {
             // Reading the instance makes sure the holder class is initialized.
             GeckoClientHolder holder = GeckoClientHolder.INSTANCE;
         } catch (Throwable error) {
             // Ignorable throwables are swallowed so the trace end still runs; any other throwable
             // is rethrown and skips the closing trace call.
             if (!ExceptionFilter.isIgnorable(error)) {
                 throw error;
             }
         }

         TraceLogger.end("WebViewMonitor@dd75.setGeckoClient$1");
    }
}
