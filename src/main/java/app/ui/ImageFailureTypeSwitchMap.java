/*
 * Builds one table when the class loads, mapping each ImageFailureType ordinal to a case number:
 * no face gives 1, headshot needed gives 2, not neutral gives 3, and others give 0.
 */
package app.ui;

final public class ImageFailureTypeSwitchMap  {
    public static final int[] $SwitchMap$app$ui$ImageFailureType;

    static {
        int[] iArr = new int[ImageFailureType.values().length];
        // A missing constant throws NoSuchFieldError, which is caught so the remaining entries
        // still fill.
        try {
            iArr[ImageFailureType.FAILURE_IMAGE_NO_FACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ImageFailureType.FAILURE_IMAGE_HEADSHOT_NEEDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ImageFailureType.FAILURE_IMAGE_NOT_NEUTRAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ImageFailureType = iArr;
    }
}
