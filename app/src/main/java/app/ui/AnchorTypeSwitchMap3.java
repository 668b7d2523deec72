/*
 * Builds one table when the class loads, mapping each AnchorType ordinal to a case number:
 * VIDEO_ANCHOR gives 1, COMMENT_ANCHOR gives 2, and any other constant gives 0.
 */
package app.ui;

public final class AnchorTypeSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$AnchorType;

    static {
        int[] iArr = new int[AnchorType.values().length];
        try {
            iArr[AnchorType.VIDEO_ANCHOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AnchorType.COMMENT_ANCHOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AnchorType = iArr;
    }
}
