package app.ui;

import kotlin.jvm.functions.Function0;

public final class BitmaskFlagBit2Supplier extends LambdaBase implements Function0<Boolean> {
    public BitmaskFlagBit2Supplier() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        int flags = FeatureFlagBitmask.getFlagValue();
        // Shift binds tighter than &, so this is flags & 4.
        return (flags & 1 << 2) != 0;
    }
}
