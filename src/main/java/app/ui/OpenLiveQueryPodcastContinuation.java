/*
 * Continuation object for the preloader's suspending queryPodcast, with a session slot for state
 * kept across a suspension. When resumed, it records the result, sets the high bit of label and
 * re-enters queryPodcast with itself. That method then continues from the label's state instead of
 * starting a new query.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.smoothhost.OpenLivePreparationTask", f = "OpenLivePreparationTask.kt", l = {152, 155}, m = "queryPodcast")
public final class OpenLiveQueryPodcastContinuation extends SuspendContinuationImpl {
    public SuspendDataSink session;
    public Object result;
    public int label;
    public final StoryPodcastPreloader preloader;

    public OpenLiveQueryPodcastContinuation(StoryPodcastPreloader preloader, Continuation<? super OpenLiveQueryPodcastContinuation> completion) {
        super((Continuation) completion);
        this.preloader = preloader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("OpenLivePreparationTask@f498.queryPodcast$1");
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        Object returnValue = preloader.queryPodcast(this);
        TraceLogger.end("OpenLivePreparationTask@f498.queryPodcast$1");
        return returnValue;
    }
}
