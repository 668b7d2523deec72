/*
 * Singleton Runnable that checks a live-broadcast setting and, when it is on, launches a Fresco
 * animation cache cleanup on the background dispatcher, inside a trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt;

public final class CleanFrescoCacheTask implements Runnable {
    
    public static final CleanFrescoCacheTask INSTANCE;

    static {
        INSTANCE = new CleanFrescoCacheTask();
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("LiveBroadcastPictureMemOpt@6f8b.cleanFrescoAnimationCacheTask$1");
        try {
            if (LiveBroadcastPictureMemOpt.optGeckoWebPAnimationCache()) {
                CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.background, null, new CleanFrescoAnimCacheTask(null), 2);
            }
        } catch (Throwable th) {
            // Ignorable throwables are swallowed so the end-section call still runs; any other
            // throwable propagates and skips the end-section call.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LiveBroadcastPictureMemOpt@6f8b.cleanFrescoAnimationCacheTask$1");
    }
}
