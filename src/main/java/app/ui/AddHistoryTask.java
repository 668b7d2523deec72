/*
 * Delayed step of playback history recording. When run, it checks the video id and player manager
 * it was built with and, if both are usable, queues a WatchDurationUpdateTask on the shared
 * executor, all inside a trace span.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.lang.ref.WeakReference;

public final class AddHistoryTask implements Runnable {
    public final PlayerManager playerManager;
    public final String videoId;

    public AddHistoryTask(PlayerManager playerManager, String str) {
        this.videoId = str;
        this.playerManager = playerManager;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PlaybackHistoryManager@a84c.add$2");
        try {
            Keva keva = PlaybackHistoryManager.historyRepo;
            String id = this.videoId;
            PlayerManager manager = new WeakReference<>(this.playerManager).get();
            if (id != null && id.length() != 0 && manager != null) {
                ExecutorProvider.getExecutor().execute(new WatchDurationUpdateTask(manager, id));
            }
        } catch (Throwable th) {
            // Throwables that ExceptionFilter deems ignorable are swallowed, so the trace span
            // still closes; any other throwable propagates.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PlaybackHistoryManager@a84c.add$2");
    }
}
