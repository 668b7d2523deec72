/*
 * Wraps one KClass as a zero-argument Kotlin function, so code that expects a Function0 supplier
 * can be handed a fixed class.
 */
package app.ui;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ConstantProvider extends Lambda implements Function0 {
    public final KClass value;

    public ConstantProvider(KClass value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Every call returns the KClass captured at construction.
        return this.value;
    }
}
