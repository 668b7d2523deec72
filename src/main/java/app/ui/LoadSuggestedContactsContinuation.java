/*
 * Resume hook for ShareUserSource.loadSuggestedContacts that saves the result it is given, flags
 * label, and re-enters the method with itself as the continuation, returning whatever the method
 * returns.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.vm.suggested.EditShareSuggestedDataSource", f = "EditShareSuggestedDataSource.kt", l = 84, m = "loadSuggestedContacts")
public final class LoadSuggestedContactsContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final ShareUserSource source;

    public LoadSuggestedContactsContinuation(ShareUserSource source, Continuation<? super LoadSuggestedContactsContinuation> continuation) {
        this.source = source;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EditShareSuggestedDataSource@8e47.loadSuggestedContacts$1");
        this.result = (Object) result;
        // Only the top bit is set; for example label 1 becomes 0x80000001, a negative int with the
        // same low 31 bits.
        this.label = (int) (this.label | 0x80000000);
        Object returnValue = source.loadSuggestedContacts(this);
        TraceLogger.end("EditShareSuggestedDataSource@8e47.loadSuggestedContacts$1");
        return returnValue;
    }
}
