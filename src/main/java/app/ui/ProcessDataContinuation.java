package app.ui;

/**
 * State object for a suspended OpenStoryVideoBaseManager.processData call. On resume it stores the
 * result and flags the label bits. Then it calls processData again with null arguments and itself,
 * so execution continues from the saved state.
 */
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.social.creation.openstory.manager.OpenStoryVideoBaseManager", f = "OpenStoryVideoBaseManager.kt", l = {52}, m = "processData")
public final class ProcessDataContinuation extends ContinuationImpl2 {
    public Object result;
    public int labelBits;
    public final OpenStoryVideoBaseManager manager;

    public ProcessDataContinuation(OpenStoryVideoBaseManager p0, Continuation<? super ProcessDataContinuation> p1) {
        super((Continuation) p1);
        this.manager = p0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("OpenStoryVideoBaseManager@3aa6.processData$1");
        this.result = obj;
        // The sign bit tells processData that this is a resume and that it should reuse this
        // continuation.
        this.labelBits |= Integer.MIN_VALUE;
        Object processed = manager.processData(null, null, this);
        TraceSection.end("OpenStoryVideoBaseManager@3aa6.processData$1");
        return processed;
    }
}
