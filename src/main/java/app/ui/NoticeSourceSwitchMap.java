/*
 * Maps each NoticeSource ordinal to a case number: COLD_LAUNCH to 1, RED_DOT to 2, and any other
 * constant to 0.
 */
package app.ui;

public final class NoticeSourceSwitchMap {

    public static final int[] $SwitchMap$app$ui$NoticeSource;

    static {
        int[] iArr = new int[NoticeSource.values().length];
        try {
            // If the constant is missing at runtime, its slot stays 0 and class initialization
            // still succeeds.
            iArr[NoticeSource.COLD_LAUNCH.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[NoticeSource.RED_DOT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$ui$NoticeSource = iArr;
    }
}
