/*
 * Runnable that does nothing but open and immediately close a named trace section.
 */
package app.ui;

public final class LiveGiftComboNoopTask implements Runnable {

    public static final int VARIANT = 0;

    @Override
    public final void run() {
        TraceLog.begin("LiveGiftComboMonitor@2d3f.runnable$1");
        TraceLog.end("LiveGiftComboMonitor@2d3f.runnable$1");
    }
}
