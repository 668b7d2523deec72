/*
 * Error consumer for a music load that ignores the error value and records the load time as a
 * failure through AutoMusicLoadTracker, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class MusicLoadErrorConsumer implements Consumer2 {
    public final VideoPublishEditModel editModel;
    public final long startTime;

    public MusicLoadErrorConsumer(long startTime, VideoPublishEditModel editModel) {
        super();
        this.editModel = editModel;
        this.startTime = startTime;
    }

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("LoadMusicOnError@a30e.accept");
        long startTime = this.startTime;
        VideoPublishEditModel model = this.editModel;
        // Only the start time and edit model are reported, with success false.
        AutoMusicLoadTracker.logLoadingTime(startTime, model, false);
        TraceLogger.end("LoadMusicOnError@a30e.accept");
    }
}
