/*
 * Shared Runnable that runs one HAR prediction step inside trace markers. detachFragment first
 * queues it with the setting's delayTime, and onHarResult re-queues it with periodTime. harPaused
 * is checked on every run.
 */
package app.ui;

public final class HarPredictTask implements Runnable {
    public static final HarPredictTask INSTANCE = new HarPredictTask();

    @Override
    public final void run() {
        TraceLogger.begin("LiveHarModelForDrivingHelper@92ec.triggerSmartHarPredict$1");
        try {
            // The flag is read at run time, so a task already queued before setInputEnabled set
            // harPaused does nothing.
            if (!LiveHarModelForDrivingHelper.harPaused) {
                LiveRoomState2.reset();
                LiveSettings5 liveSettings5 = LiveSettings5.INSTANCE;
                LiveSettings5.resetState();
                LiveRoomState2.reset();
                liveSettings5.triggerPredict();
            }
        } catch (Throwable th) {
            // Throwables the filter accepts are dropped and the trace end still runs; anything
            // else is rethrown.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveHarModelForDrivingHelper@92ec.triggerSmartHarPredict$1");
    }
}
