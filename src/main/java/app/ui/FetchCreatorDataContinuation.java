/*
 * Resumption object for the suspending creator-data fetch. It saves the resumed value, flags
 * label, and calls CreatorMessageRepository.instance again with itself.
 */
package app.ui;

@DebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.messagecenter.api.CreatorMessageApi$Companion", f = "CreatorMessageApi.kt", l = {40}, m = "fetchCreatorData")
public final class FetchCreatorDataContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final CreatorMessageRepository repository;

    public FetchCreatorDataContinuation(CreatorMessageRepository creatorMessageRepository, Continuation<? super FetchCreatorDataContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = creatorMessageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreatorMessageApi$Companion@af99.fetchCreatorData$1");
        this.result = obj;
        // Only the sign bit is set, so lower label bits are preserved for the re-entered call to
        // read.
        this.label |= Integer.MIN_VALUE;
        // The returned object, either a result or a suspension marker, goes straight back to the
        // resumer.
        Object instance = this.repository.instance(this);
        TraceLogger.end("CreatorMessageApi$Companion@af99.fetchCreatorData$1");
        return instance;
    }
}
