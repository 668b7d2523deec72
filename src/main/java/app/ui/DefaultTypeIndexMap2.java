/*
 * Maps DefaultType ordinals to case numbers, DOUBLE to 1, LONG to 2 and INT to 3, with unlisted
 * constants staying 0.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;

public final class DefaultTypeIndexMap2 {
    public static final int[] $SwitchMap$com$bytedance$sdk$xbridge$registry$core$annotation$DefaultType;

    static {
        // The array is sized to every DefaultType constant. Each catch leaves a slot at 0 if its
        // constant is missing at runtime.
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
