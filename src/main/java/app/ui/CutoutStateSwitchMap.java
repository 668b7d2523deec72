/*
 * Maps EditState ordinals to case numbers: CUTOUT_SUCCESS 1, EDIT 2, CUTOUT_IN_PROGRESS 3. Any
 * other constant, or one missing at runtime, stays 0. This numbering differs from
 * EditStateSwitchMap's.
 */
package app.ui;

public final class CutoutStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$EditState;

    static {
        int[] stateMap = new int[EditState.values().length];
        try {
            stateMap[EditState.CUTOUT_SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[EditState.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[EditState.CUTOUT_IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EditState = stateMap;
    }
}
