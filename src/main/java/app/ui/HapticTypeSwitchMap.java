/*
 * Builds a table indexed by HapticType ordinal in which VIBRATE_IMPACT_LIGHT gives 1,
 * VIBRATE_NOTIFICATION_ERROR gives 2, and any other constant stays 0.
 */
package app.ui;

public final class HapticTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$HapticType = new int[HapticType.values().length];

    static {
        try { $SwitchMap$app$ui$HapticType[HapticType.VIBRATE_IMPACT_LIGHT.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$HapticType[HapticType.VIBRATE_NOTIFICATION_ERROR.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
    }
}
