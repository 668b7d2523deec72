package app.ui;

import kotlin.jvm.functions.Function0;

public final class BitmaskFlagBit3Supplier extends LambdaBase implements Function0<Boolean> {
    public BitmaskFlagBit3Supplier() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        int flags = FeatureFlagBitmask.getFlagValue();
        // Shift binds tighter than &, so this is flags & 8.
        return (flags & 1 << 3) != 0;
    }
}
