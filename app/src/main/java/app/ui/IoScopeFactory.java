/*
 * Function0 that returns a new coroutine scope on the I/O dispatcher, backed by its own Job, each
 * time it is invoked.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

import kotlin.jvm.functions.Function0;

public final class IoScopeFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return CoroutineScopeKt.CoroutineScope(CoroutineDispatchers.ioDispatcher.plus(JobKt.Job(null)));
    }

    public IoScopeFactory() {
        super(0);
    }
}
