/*
 * Shared Runnable whose run only opens and closes a trace section under one label, with no other
 * work in between.
 */
package app.ui;

public final class StickerMonitorInitTask implements Runnable {
    public static final StickerMonitorInitTask INSTANCE = new StickerMonitorInitTask();

    @Override
    public final void run() {
        TraceLogger.begin("StickerMonitorEffectHelper@a9e4.onInit$1");
        TraceLogger.end("StickerMonitorEffectHelper@a9e4.onInit$1");
    }
}
