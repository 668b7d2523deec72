/*
 * Maps each AigcTaskStatus ordinal to a case number for switch use: NONE 1, PROCESSING 2, FAILED
 * 3, COMPLETE 4; any other constant keeps 0.
 */
package app.ui;

public final class AigcStatusSwitchMapA {
    public static final int[] $SwitchMap$app$ui$AigcTaskStatus;

    static {
        // Sized from values() so every constant has a slot; each NoSuchFieldError is caught so a
        // constant absent at run time leaves its slot 0 instead of failing initialization.
        int[] iArr = new int[AigcTaskStatus.values().length];
        try {
            iArr[AigcTaskStatus.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AigcTaskStatus.PROCESSING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AigcTaskStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AigcTaskStatus.COMPLETE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$AigcTaskStatus = iArr;
    }
}
