/*
 * Error callback that reports a failure through RequestHotMusicListTask.report, all inside one
 * trace section. It passes an error code derived from the throwable, the throwable's message, and
 * the start time captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.RequestHotMusicListTask;

public final class RequestHotMusicListErrorConsumer<T> implements Consumer2 {
    public final RequestHotMusicListTask task;
    public final long startTime;

    public RequestHotMusicListErrorConsumer(RequestHotMusicListTask task, long startTime) {
        this.task = task;
        this.startTime = startTime;
    }

    @Override
    public void accept(Object throwable) {
        TraceLogger.begin("RequestHotMusicListTask@1720.run$2");
        // The argument must be a Throwable; any other type fails this cast.
        Throwable error = (Throwable) throwable;
        RequestHotMusicListTask.report(1, 0, ErrorCodeMapper.getErrorCode(error), error.getMessage(),
                startTime);
        TraceLogger.end(
                "RequestHotMusicListTask@1720.run$2");
    }
}
