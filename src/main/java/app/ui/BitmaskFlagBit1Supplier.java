package app.ui;

import kotlin.jvm.functions.Function0;

public final class BitmaskFlagBit1Supplier extends LambdaBase implements Function0<Boolean> {
    public BitmaskFlagBit1Supplier() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        int flags = FeatureFlagBitmask.getFlagValue();
        // Shift binds tighter than &, so this is flags & 2.
        return (flags & 1 << 1) != 0;
    }
}
