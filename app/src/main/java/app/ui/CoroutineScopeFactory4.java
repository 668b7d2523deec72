/*
 * Creates a new coroutine scope from the shared scope dispatcher plus a fresh parentless job;
 * written as a no-argument function so it can serve as a lazy initializer.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

import kotlin.jvm.functions.Function0;

public final class CoroutineScopeFactory4 extends Lambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new Job is made on each call, so every invocation yields an independent scope whose
        // cancellation affects no other scope.
        return CoroutineScopeKt.CoroutineScope(CoroutineDispatchers.scopeDispatcher.plus(JobKt.Job(null)));
    }

    public CoroutineScopeFactory4() {
        super(0);
    }
}
