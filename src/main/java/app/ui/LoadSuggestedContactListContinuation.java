/*
 * Continuation for ShareUserSource.loadSuggestedContactList: on resume it stores the incoming
 * result, marks label and calls that method again, passing itself as the continuation and
 * returning what the method returns.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.vm.suggested.EditShareSuggestedDataSource", f = "EditShareSuggestedDataSource.kt", l = {149, 151, 153}, m = "loadSuggestedContactList")
public final class LoadSuggestedContactListContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final ShareUserSource source;

    public LoadSuggestedContactListContinuation(ShareUserSource source, Continuation<? super LoadSuggestedContactListContinuation> continuation) {
        this.source = source;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EditShareSuggestedDataSource@8e47.loadSuggestedContactList$1");
        this.result = (Object) result;
        // OR with 0x80000000 sets only the sign bit, so a label of 2 becomes 0x80000002 and its
        // low bits are kept.
        this.label = (int) (this.label | 0x80000000);
        Object returnValue = source.loadSuggestedContactList(this);
        TraceLogger.end("EditShareSuggestedDataSource@8e47.loadSuggestedContactList$1");
        return returnValue;
    }
}
