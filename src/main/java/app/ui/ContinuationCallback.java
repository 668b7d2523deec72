/*
 * Bridges a success or cancel callback to the continuation created in
 * SuspendInterceptor.intercept: onCancel resumes it with NO_OP and onSuccess resumes it with
 * PassOutcome.
 */
package app.ui;

import X._03KS;
import X._0nBu;

public final class ContinuationCallback implements MediaCallback {
    public final _03KS<InterceptOutcome<? extends InterceptResultBase>> continuation;

    @Override
    public final void onCancel() {
        // NO_OP reaches the chain as this interceptor's result in place of PassOutcome.
        _03KS<InterceptOutcome<? extends InterceptResultBase>> cont = this.continuation;
        NoOpOutcome noOpOutcome = InterceptResultBase.NO_OP;
        Result2.constructor_impl(noOpOutcome);
        cont.resumeWith(noOpOutcome);
    }

    @Override
    public final void onSuccess() {
        _03KS<InterceptOutcome<? extends InterceptResultBase>> cont = this.continuation;
        // PassOutcome becomes the value that the suspended SuspendInterceptor.intercept call hands
        // back to the chain.
        PassOutcome passOutcome = PassOutcome.INSTANCE;
        Result2.constructor_impl(passOutcome);
        cont.resumeWith(passOutcome);
    }

    public ContinuationCallback(_0nBu continuation) {
        this.continuation = continuation;
    }
}
