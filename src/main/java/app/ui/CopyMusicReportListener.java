/*
 * Copy listener that logs a performance event each time a music copy completes, tagged with the
 * music id and a fixed player class name. The error and progress callbacks do nothing.
 */
package app.ui;

public final class CopyMusicReportListener implements CopyListener {
    public CopyMusicReportListener(MusicReporter musicReporter, String str) {
        this.reporter = musicReporter;
        this.musicId = str;
    }

    @Override
    public final void onCopyComplete(boolean z, int i, String str) {
        MusicReporter musicReporter = this.reporter;
        String str2 = this.musicId;
        musicReporter.getClass();
        // The completion flag, code and message are ignored, so the same event is sent whether or
        // not the copy succeeded.
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("type", "tool_performance_reduce_copy_music");
        builder.putSanitized("music_id", str2);
        builder.putSanitized("class", "SimMusicPlayer");
        EventTracker43.trackEventAll("tool_performance_operation_cost_time", builder.params);
    }

    @Override
    public final void onCopyError(int i) {
    }

    @Override
    public final void onCopyProgress(long j, long j2) {
    }

    public final MusicReporter reporter;
    public final String musicId;
}
