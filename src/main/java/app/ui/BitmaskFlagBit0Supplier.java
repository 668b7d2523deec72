package app.ui;

import kotlin.jvm.functions.Function0;

public final class BitmaskFlagBit0Supplier extends LambdaBase implements Function0<Boolean> {
    public BitmaskFlagBit0Supplier() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        int flags = FeatureFlagBitmask.getFlagValue();
        // Shift binds tighter than &, so this is flags & 1.
        return (flags & 1 << 0) != 0;
    }
}
