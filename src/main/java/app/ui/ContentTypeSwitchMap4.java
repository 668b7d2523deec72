/*
 * Table indexed by ContentType ordinal: TEMPLATE gives 1, AIGC gives 2, and any other constant
 * keeps the array default 0.
 */
package app.ui;

// Maps ContentType ordinals to switch case indices.
public final class ContentTypeSwitchMap4 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ContentType.values().length];
        try {
            iArr[ContentType.TEMPLATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ContentType.AIGC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
