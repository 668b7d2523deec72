/*
 * Holds the resumable state for TabCommerceFragmentImpl's suspending retryOrEnter method. Each
 * resume stores the incoming result, flags label and calls retryOrEnter on the fragment again with
 * itself as the continuation, so the method continues from the state kept here rather than
 * starting over.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.showcase.profile.TabCommerceFragmentImpl;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.showcase.profile.TabCommerceFragmentImpl", f = "TabCommerceFragmentImpl.kt", l = {104, 107, 111}, m = "retryOrEnter")
public final class RetryOrEnterContinuation<T> extends SuspendContinuationImpl {
    public Function1 callback;
    public final TabCommerceFragmentImpl impl;
    public int label;
    public Object result;
    public StatusView stateMachine;

    public RetryOrEnterContinuation(TabCommerceFragmentImpl impl, Continuation<? super RetryOrEnterContinuation> continuation) {
        super((Continuation) continuation);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TabCommerceFragmentImpl@8414.retryOrEnter$1");
        TabCommerceFragmentImpl tabCommerceFragmentImpl = this.impl;
        this.result = result;
        // Turns on the sign bit of label and leaves the other bits untouched.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are passed as null on re-entry, and the method's return value
        // goes back to the caller unchanged.
        Object outcome = tabCommerceFragmentImpl.retryOrEnter(null, null, this);
        TraceLogger.end("TabCommerceFragmentImpl@8414.retryOrEnter$1");
        return outcome;
    }
}
