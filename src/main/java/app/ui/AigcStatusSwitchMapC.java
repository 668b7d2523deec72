/*
 * Maps AigcTaskStatus ordinals to case numbers: PROCESSING 1, COMPLETE 2, FAILED 3. NONE and any
 * other constant keep 0, so a switch using this table sends them to its default branch.
 */
package app.ui;

public final class AigcStatusSwitchMapC {
    public static final int[] $SwitchMap$app$ui$AigcTaskStatus;

    static {
        int[] iArr = new int[AigcTaskStatus.values().length];
        try {
            iArr[AigcTaskStatus.PROCESSING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AigcTaskStatus.COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AigcTaskStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$AigcTaskStatus = iArr;
    }
}
