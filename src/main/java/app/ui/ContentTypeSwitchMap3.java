/*
 * Builds one table when the class loads, mapping each ContentType ordinal to a case number:
 * Dynamic gives 1, Single gives 2, and any other constant gives 0.
 */
package app.ui;

public final class ContentTypeSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$ContentType;

    static {
        int[] iArr = new int[ContentType.values().length];
        try {
            iArr[ContentType.Dynamic.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ContentType.Single.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ContentType = iArr;
    }
}
