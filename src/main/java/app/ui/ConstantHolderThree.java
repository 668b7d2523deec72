package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns the captured AssemType on every call, with no lookup.
 */
public final class ConstantHolderThree extends Lambda implements Function0 {
    public final AssemType $holder;

    @Override
    public Object invoke() {
        return this.$holder;
    }

    public ConstantHolderThree(AssemType assemType) {
        super(0);
        this.$holder = assemType;
    }
}
