/*
 * Lookup table from CheckState ordinals to switch case numbers: DISABLED gives 1, CHECKLIST_FAILED
 * gives 2, any other constant 0.
 */
package app.ui;

public final class CheckStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$CheckState;

    static {
        int[] map = new int[CheckState.values().length];
        try {
            // Catching NoSuchFieldError lets a constant absent at run time leave its slot 0
            // instead of failing class loading.
            map[CheckState.DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[CheckState.CHECKLIST_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$CheckState = map;
    }
}
