/*
 * Zero-argument function that reads SkylightFlags.featureA on each invoke and returns it re-boxed;
 * a null value throws on unboxing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyBooleanFlagGetterA extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ((Boolean) SkylightFlags.featureA.getValue()).booleanValue();
    }

    public LazyBooleanFlagGetterA() {
        super(0);
    }
}
