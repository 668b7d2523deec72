/*
 * Preloads the live stream under a shared lock inside a trace section.
 */
package app.ui;

public final class PreloadLiveStreamTask implements Runnable {
    public static final PreloadLiveStreamTask INSTANCE = new PreloadLiveStreamTask();

    @Override
    public final void run() {
        TraceLogger.begin("VoiceChatLiveCoreAsyncUtil@8443.preloadLiveStream$1");
        try {
            // Holding the lock keeps this call from overlapping other code synchronized on the
            // same object.
            synchronized (PreloadLock.LOCK) {
                PreloadLock.preloadLive();
            }
        } catch (Throwable e) {
            if (!ExceptionGuard.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("VoiceChatLiveCoreAsyncUtil@8443.preloadLiveStream$1");
    }
}
