/*
 * Builds one table when the class loads, mapping each RelaunchType ordinal to a case number:
 * RELAUNCH_TASK gives 1, RELAUNCH_POPUP gives 2, and any other constant gives 0.
 */
package app.ui;

public final class RelaunchTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$RelaunchType;

    static {
        int[] iArr = new int[RelaunchType.values().length];
        try {
            iArr[RelaunchType.RELAUNCH_TASK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RelaunchType.RELAUNCH_POPUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RelaunchType = iArr;
    }
}
