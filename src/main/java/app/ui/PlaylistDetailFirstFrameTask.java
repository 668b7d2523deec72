/*
 * Shared Runnable that records the detail-first-frame stage in the playlist launch group, but only
 * when the feature flag is on. The filter decides what happens to a Throwable: ignorable ones are
 * swallowed and any other is rethrown.
 */
package app.ui;

public final class PlaylistDetailFirstFrameTask implements Runnable {
    public static final PlaylistDetailFirstFrameTask INSTANCE = new PlaylistDetailFirstFrameTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.executeStart("MixVideoPlayDetailPageFragment@cd0f.onViewCreated$1");
        try {
            MapUtilsKt.emptyMap();
            if (ShortTouchFeatureFlag.isEnabled()) {
                StageTimingTracker.recordStage(StageTimingTracker.INSTANCE, "playlist_launch_performance", "playlist_detail_first_frame");
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.executeEnd("MixVideoPlayDetailPageFragment@cd0f.onViewCreated$1");
    }
}
