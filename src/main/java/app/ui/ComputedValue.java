package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComputedValue<T> extends ValueProvider8<T> {
    /**
     * ModifierLocalLookup invokes this provider as the fallback value when no slot matches.
     */
    public ComputedValue(Function0<? extends T> provider) {
        super(provider);
    }
}
