/*
 * Zero-argument function that creates a fresh CoroutineScope on CoroutineDispatchers.IO each time
 * it is invoked, so every caller gets its own scope.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ServiceSupplier extends Lambda implements Function0 {
    public ServiceSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CoroutineScopeKt.CoroutineScope(CoroutineDispatchers.IO);
    }
}
