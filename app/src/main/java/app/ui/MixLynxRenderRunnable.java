/*
 * Runnable whose run only opens and closes a named trace section; it also carries a public mutable
 * cancelled flag.
 */
package app.ui;

public class MixLynxRenderRunnable implements Runnable {

    public boolean cancelled;

    @Override
    public void run() {
        TraceLogger.begin("MixLynxRenderRunnable@3892.run");
        TraceLogger.end("MixLynxRenderRunnable@3892.run");
    }
}
