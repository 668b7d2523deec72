/*
 * A no-argument function that returns the KClass fixed at construction, so a constant class can be
 * given where a provider is expected.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class PassThroughGetterA extends Lambda implements Function0 {
    public final KClass value;

    @Override
    public Object invoke() {
        return this.value;
    }

    public PassThroughGetterA(KClass value) {
        super(0);
        this.value = value;
    }
}
