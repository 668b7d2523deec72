package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

/**
 * Returns the same captured KClass on every call, null included.
 */
public final class AssemHostProviderD extends Lambda implements Function0 {
    public final KClass value;

    @Override
    public Object invoke() {
        return this.value;
    }

    public AssemHostProviderD(KClass value) {
        super(0);
        this.value = value;
    }
}
