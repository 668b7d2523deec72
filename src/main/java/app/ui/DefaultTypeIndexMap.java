/*
 * Builds a table from DefaultType ordinals to case numbers: DOUBLE to 1, LONG to 2, INT to 3, and
 * every other constant left at 0.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;

public final class DefaultTypeIndexMap {
    public static final int[] $SwitchMap$com$bytedance$sdk$xbridge$registry$core$annotation$DefaultType;

    static {
        // Each NoSuchFieldError catch lets the class load even if that constant is absent from the
        // runtime enum.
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
