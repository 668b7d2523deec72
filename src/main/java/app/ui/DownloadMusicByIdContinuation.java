/*
 * Holds the suspended state of downloadMusicByMusicId on TemplateMusicServiceImpl. Its fields keep
 * locals and the resume label across suspension points. invokeSuspend stores the incoming result
 * and re-enters the service method with this object so that it can continue.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.TemplateMusicServiceImpl;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.service.TemplateMusicServiceImpl",
        f = "TemplateMusicServiceImpl.kt",
        l = {75, 82},
        m = "downloadMusicByMusicId"
)
public final class DownloadMusicByIdContinuation extends ContinuationImpl {

    public Object musicId;
    public Object result;
    public ObjectRef musicRef;
    public int label;
    public Object lastResult;
    public ObjectRef resultRef;

    public final TemplateMusicServiceImpl service;

    public DownloadMusicByIdContinuation(TemplateMusicServiceImpl service, Continuation<? super DownloadMusicByIdContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("TemplateMusicServiceImpl@1ac4.downloadMusicByMusicId$1");
        this.result = result;
        // Sets the sign bit of label so that the re-entered method can recognise this existing
        // continuation as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The trace section opened just above must be closed after this call, so begin and end
        // stay paired under the same name.
        Object outcome = this.service.downloadMusicByMusicId(null, null, this);
        TraceSection.end("TemplateMusicServiceImpl@1ac4.downloadMusicByMusicId$1");
        return outcome;
    }
}
