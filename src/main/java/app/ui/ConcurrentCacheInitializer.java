/*
 * Zero-arity function object that returns a new, empty ConcurrentCache3 on every invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConcurrentCacheInitializer extends LambdaBase implements Function0 {

    public ConcurrentCacheInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentCache3<>();
    }
}
