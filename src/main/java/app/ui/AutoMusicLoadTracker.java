/*
 * Logs how long an automatic music capsule load took, then forwards the start time, edit model and
 * outcome to MusicCapsuleTracker.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class AutoMusicLoadTracker {
    /**
     * 记录自动音乐加载耗时
     */
    public static final void logLoadingTime(long startTime,
                                            VideoPublishEditModel editModel,
                                            boolean success) {
        // Wall-clock milliseconds since startTime, e.g. start 1000 and now 1450 gives 450.
        long duration = System.currentTimeMillis() - startTime;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        ToolsLog.info(
                "MusicCapsuleProcessTracker",
                StringBuilderUtils.release(sb.append("auto_music_capsule_loading_time duration:")
                        .append(duration))
        );
        MusicCapsuleTracker.reportCapsuleResult(startTime, editModel, success);
    }
}
