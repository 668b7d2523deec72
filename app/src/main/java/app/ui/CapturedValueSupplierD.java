/*
 * Function0 that captures a KClass once and yields that identical reference whenever invoke runs.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function0;

public final class CapturedValueSupplierD extends Lambda implements Function0 {
    public final KClass value;

    public CapturedValueSupplierD(KClass assemType) {
        // Arity 0 given to Lambda matches Function0's no-argument invoke.
        super(0);
        this.value = assemType;
    }

    /**
     * Always returns the KClass captured at construction, unchanged.
     */
    @Override
    public Object invoke() {
        return this.value;
    }
}
