package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConstantProvider extends Lambda implements Function0 {
    public final AssemType value;

    public ConstantProvider(AssemType value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Every call returns the AssemType captured at construction.
        return this.value;
    }
}
