package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class ModelProviderA extends Lambda implements Function0 {

    public final KClass model;

    public ModelProviderA(KClass assemType) {
        super(0);
        model = assemType;
    }

    @Override
    public final Object invoke() {
        // Returns the same KClass that was passed to the constructor.
        return model;
    }
}
