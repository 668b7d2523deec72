package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

/**
 * Supplies the KClass captured at construction, returning the same reference on every call.
 */
public final class KlassLambda7 extends Lambda implements Function0 {
    public final KClass klass;

    public KlassLambda7(KClass assemType) {
        super(0);
        this.klass = assemType;
    }

    @Override
    public final Object invoke() {
        return this.klass;
    }
}
