/*
 * Resumption object for SubscriptionCountEmitter.emitWhileSubscribed. When a suspended call inside
 * that routine completes, invokeSuspend records the result, flags the label and calls the routine
 * again, which continues from the state held here. Trace markers bracket each re-entry.
 */
package app.ui;

/* compiled from: TextWatcherViewModel.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.edittext.TextWatcherViewModelKt", f = "TextWatcherViewModel.kt", l = {45, 48, 49}, m = "emitWhenSubscribedTo")
public final class EmitWhenSubscribedContinuation<T> extends SuspendContinuationImpl {
    // L$0 and L$1 hold values the routine saves before suspending and reads back after it resumes.
    public EventSubject L$0;
    public Object L$1;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TextWatcherViewModelKt@569d.emitWhenSubscribedTo$1");
        this.result = obj;
        // Flag the label so the suspend method resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        Object objEmitWhileSubscribed = SubscriptionCountEmitter.emitWhileSubscribed(null, null, this);
        TraceLogger.end("TextWatcherViewModelKt@569d.emitWhenSubscribedTo$1");
        return objEmitWhileSubscribed;
    }

    public EmitWhenSubscribedContinuation(Continuation<? super EmitWhenSubscribedContinuation> continuation) {
        super((Continuation) continuation);
    }
}
