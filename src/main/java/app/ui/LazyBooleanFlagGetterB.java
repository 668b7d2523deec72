/*
 * Zero-argument function that returns SkylightFlags.featureB's current Boolean on every call; a
 * null value fails during unboxing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyBooleanFlagGetterB extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ((Boolean) SkylightFlags.featureB.getValue()).booleanValue();
    }

    public LazyBooleanFlagGetterB() {
        super(0);
    }
}
