/*
 * Lookup table from DefaultType ordinal to case number: 1 for DOUBLE, 2 for LONG, 3 for INT, and 0
 * otherwise.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;

public final class DefaultTypeIndexMap4 {
    public static final int[] $SwitchMap$com$bytedance$sdk$xbridge$registry$core$annotation$DefaultType;

    static {
        // The swallowed NoSuchFieldError keeps class loading going when a constant is absent,
        // leaving its entry at 0.
        int[] ordinals = new int[DefaultType.values().length];
        try {
            ordinals[DefaultType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DefaultType.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DefaultType.INT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bytedance$sdk$xbridge$registry$core$annotation$DefaultType = ordinals;
    }
}
