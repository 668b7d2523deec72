/*
 * Builds a lookup table from each WorkBenchLoadStatus ordinal to a case number from 1 to 4, so a
 * switch can branch on the status through this array.
 */
package app.ui;

public final class LoadStatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$WorkBenchLoadStatus;

    static {
        // The table is sized by the live enum, so any status not listed maps to 0; each try/catch
        // lets a missing constant leave its slot at 0 instead of failing class setup.
        int[] iArr = new int[WorkBenchLoadStatus.values().length];
        try {
            iArr[WorkBenchLoadStatus.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[WorkBenchLoadStatus.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[WorkBenchLoadStatus.EMPTY_RESULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[WorkBenchLoadStatus.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$WorkBenchLoadStatus = iArr;
    }
}
