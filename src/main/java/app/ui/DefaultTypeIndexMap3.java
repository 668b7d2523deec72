/*
 * Builds an ordinal-to-case table for DefaultType: DOUBLE gives 1, LONG gives 2, INT gives 3, and
 * all else gives 0.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;

public final class DefaultTypeIndexMap3 {
    public static final int[] $SwitchMap$com$bytedance$sdk$xbridge$registry$core$annotation$DefaultType;

    static {
        // If a named constant does not exist at runtime, its NoSuchFieldError is swallowed and
        // loading continues with the slot at 0.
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
