/*
 * Holds a table from AIGroupShotActionType ordinals to switch case numbers; only SCHEMA maps to 1,
 * and every other constant stays 0.
 */
package app.ui;

public final class ActionSwitchMapHolderB {
    public static final int[] $SwitchMap$app$ui$AIGroupShotActionType;

    static {
        int[] map = new int[AIGroupShotActionType.values().length];
        try {
            map[AIGroupShotActionType.SCHEMA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        $SwitchMap$app$ui$AIGroupShotActionType = map;
    }
}
