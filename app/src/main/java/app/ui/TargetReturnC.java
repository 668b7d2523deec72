/*
 * Returns the KClass given to the constructor, unchanged, on each call.
 */
package app.ui;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class TargetReturnC extends Lambda implements Function0 {
    public final KClass $target;

    public TargetReturnC(KClass assemType) {
        super(0);
        this.$target = assemType;
    }

    @Override
    public final Object invoke() {
        return this.$target;
    }
}
