/*
 * Holds the suspended state of downloadMusicByMusicIds on TemplateMusicServiceImpl. Fields keep
 * the id list, partial downloads and the resume label between suspensions. invokeSuspend records
 * the result and calls the service method again with this continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.TemplateMusicServiceImpl;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.service.TemplateMusicServiceImpl",
        f = "TemplateMusicServiceImpl.kt",
        l = {55},
        m = "downloadMusicByMusicIds"
)
public final class DownloadMusicByIdsContinuation extends ContinuationImpl {

    public Object musicIds;
    public Object result;
    public Object musicIdList;
    public Object downloaded;
    public int label;
    public Object lastResult;
    public final TemplateMusicServiceImpl service;

    public DownloadMusicByIdsContinuation(
            TemplateMusicServiceImpl service, Continuation<? super DownloadMusicByIdsContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("TemplateMusicServiceImpl@1ac4.downloadMusicByMusicIds$1");
        this.result = result;
        // Flags the label's sign bit so that the service method can tell this call is a resumption
        // of the continuation it already created.
        this.label |= Integer.MIN_VALUE;
        // Runs between matching TraceSection begin and end calls, so the re-entry is measured
        // under one fixed name.
        Object outcome = this.service.downloadMusicByMusicIds(null, null, this);
        TraceSection.end("TemplateMusicServiceImpl@1ac4.downloadMusicByMusicIds$1");
        return outcome;
    }
}
