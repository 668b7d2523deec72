/*
 * Lookup table from StageB ordinals to switch case numbers 1 to 4, in stage order. A stage missing
 * at runtime is skipped through the caught NoSuchFieldError, and its slot stays 0.
 */
package app.ui;

public final class RefreshStageSwitchMap {
    public static final int[] $SwitchMap$app$ui$StageB;

    static {
        int[] iArr = new int[StageB.values().length];
        try {
            iArr[StageB.NOT_ENTERED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StageB.FIRST_REFRESH_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StageB.SECOND_REFRESH_RENDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StageB.SECOND_REFRESH_DONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$StageB = iArr;
    }
}
