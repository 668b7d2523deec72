/*
 * Holds the state of a suspended ImSearchDataSource.searchConversations call. The five Object
 * slots keep intermediate values between suspensions, and label records progress. When the call
 * resumes, invokeSuspend re-enters searchConversations with this same object, wrapped in a trace
 * section named for the operation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.searchengine.message.MessageSearchEngine", f = "MessageSearchEngine.kt", l = {67, 71, 77}, m = "assembleBusinessData")
public final class AssembleBusinessDataContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object result;
    public final ImSearchDataSource searchDataSource;
    public int label;

    public AssembleBusinessDataContinuation(ImSearchDataSource imSearchDataSource, Continuation<? super AssembleBusinessDataContinuation> continuation) {
        super((Continuation) continuation);
        this.searchDataSource = imSearchDataSource;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MessageSearchEngine@252d.assembleBusinessData$1");
        // Stores the value or failure delivered on resumption so the re-entered method can read
        // it.
        this.result = obj;
        // Under the Kotlin continuation convention, the sign bit of label tells the re-entered
        // method that this object is being resumed rather than newly passed in.
        this.label |= Integer.MIN_VALUE;
        Object searchConversations = this.searchDataSource.searchConversations(null, null, null, this);
        TraceLogger.end("MessageSearchEngine@252d.assembleBusinessData$1");
        return searchConversations;
    }
}
