/*
 * Maps each PreviewStatus ordinal to a case number: PLAYING 1, STOP 2, INTERRUPT_STOP 3, and every
 * other status 0. A NoSuchFieldError for a missing constant is caught and leaves that slot at 0.
 */
package app.ui;

public final class PullStateOrdinalMap {
    public static final int[] $SwitchMap$app$ui$PreviewStatus;

    static {
        int[] iArr = new int[PreviewStatus.values().length];
        try {
            iArr[PreviewStatus.PLAYING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PreviewStatus.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PreviewStatus.INTERRUPT_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$ui$PreviewStatus = iArr;
    }
}
