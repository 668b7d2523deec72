/*
 * Returns a new wrapper around a new zero-length object array on each call, so no instance is
 * shared between callers.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyArrayProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new ObjectArrayWrapper(new Object[0]);
    }

    public EmptyArrayProvider() {
        super(0);
    }
}
