/*
 * A Function0 that, on each invoke, combines a JobFactory.create() result with
 * CoroutineDispatchers.SHARED and returns what CoroutineScopeFactory2.create builds from that
 * context.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoroutineScopeProvider
extends Lambda implements Function0 {

    public CoroutineScopeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CoroutineScopeFactory2.create(
            CoroutineContexts.combine(JobFactory.create(), CoroutineDispatchers.SHARED));
            
    }
}
