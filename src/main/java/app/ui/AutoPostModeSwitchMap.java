/*
 * Builds a table indexed by AutoPostMode ordinal: AUTO_FIRST_POST gives 1, AUTO_PHASE_OUT 2 and
 * AUTO_CLICK_NOT_POST 3, and any other constant stays 0.
 */
package app.ui;

public final class AutoPostModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$AutoPostMode = new int[AutoPostMode.values().length];

    static {
        try { $SwitchMap$app$ui$AutoPostMode[AutoPostMode.AUTO_FIRST_POST.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$AutoPostMode[AutoPostMode.AUTO_PHASE_OUT.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$AutoPostMode[AutoPostMode.AUTO_CLICK_NOT_POST.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
    }
}
