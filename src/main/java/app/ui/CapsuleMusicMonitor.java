/*
 * Reports capsule music download outcomes as fire-and-forget coroutines on the shared dispatcher,
 * and does nothing when MonitorFlag is disabled. Both methods fix the scenario to "capsule". The
 * launched job is not kept, so callers cannot wait for the report or cancel it.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class CapsuleMusicMonitor {
    public static final int DEFAULT_STATUS = 0;

    public static void reportDownloadFailed(VideoPublishEditModel videoPublishEditModel, Integer num, String str, String str2, AVMusic aVMusic) {
        if (!MonitorFlag.isFlagEnabled()) {
            return;
        }
        // Arguments map as follows: num becomes the error code, str the error domain and str2 the
        // type.
        CoroutineLauncher.launch(CoroutineScopeFactory.scopeFor(CoroutineDispatchers.dispatcher), null, null, new MonitorAiRecommendMusicDownloadFailedTask(num, str, "capsule", aVMusic, videoPublishEditModel, str2, null), 3);
    }

    public static void reportDownloadSuccess(VideoPublishEditModel videoPublishEditModel, long j, String str, AVMusic aVMusic, String str2, Long l, Long l2) {
        if (!MonitorFlag.isFlagEnabled()) {
            return;
        }
        CoroutineLauncher.launch(CoroutineScopeFactory.scopeFor(CoroutineDispatchers.dispatcher), null, null, new MusicDownloadSuccessReport(str, j, l2, "capsule", aVMusic, l, str2, videoPublishEditModel, null), 3);
    }
}
