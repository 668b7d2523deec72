package app.ui;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Returns the captured KClass on every call, with no lookup.
 */
public final class ConstantHolderTwo extends Lambda implements Function0 {
    public final KClass $holder;

    @Override
    public Object invoke() {
        return this.$holder;
    }

    public ConstantHolderTwo(KClass assemType) {
        super(0);
        this.$holder = assemType;
    }
}
