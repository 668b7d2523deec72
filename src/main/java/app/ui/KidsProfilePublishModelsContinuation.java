/*
 * Continuation for KidsProfileRepositoryImpl.loadPublishEditModels. When it is resumed,
 * invokeSuspend stores the resumed value in result, marks label, and calls the loader again with
 * this same object so it can continue from its saved state. The call sits between trace begin and
 * end markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.ftc.repository.KidsProfileRepositoryImpl", f = "KidsProfileRepository.kt", l = {37}, m = "loadPublishEditModels")
public final class KidsProfilePublishModelsContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final KidsProfileRepositoryImpl handle;

    public KidsProfilePublishModelsContinuation(KidsProfileRepositoryImpl repository, Continuation<? super KidsProfilePublishModelsContinuation> continuation) {
        super((Continuation) continuation);
        this.handle = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("KidsProfileRepositoryImpl@74d0.loadPublishEditModels$1");
        this.result = obj;
        // The sign bit is set on label, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object loaded = this.handle.loadPublishEditModels(this);
        TraceLogger.end("KidsProfileRepositoryImpl@74d0.loadPublishEditModels$1");
        return loaded;
    }
}
