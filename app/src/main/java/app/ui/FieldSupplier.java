package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

/**
 * Returns the same KClass reference given at construction, on every call.
 */
public final class FieldSupplier extends Lambda implements Function0 {
    public final KClass assemType;

    public FieldSupplier(KClass as) {
        super(0);
        assemType = as;
    }

    @Override
    public Object invoke() {
        return assemType;
    }
}
