/*
 * Fixes the bridge method name chooseImage and private access; subclasses add only createHolder.
 */
package app.ui;

public abstract class ChooseImageMethodInfo extends SparkJsbHandler {
    /**
     * getName returns the field, not the annotation, so both literals must change together.
     */
    @JsbMethod(
            name = "chooseImage",
            params = "",
            results = ""
    )
    public final String methodName = "chooseImage";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return methodName;
    }
}
