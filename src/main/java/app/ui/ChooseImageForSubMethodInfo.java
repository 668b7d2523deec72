/*
 * Fixes the bridge method name chooseImageForSub and private access; subclasses add only
 * createHolder.
 */
package app.ui;

public abstract class ChooseImageForSubMethodInfo extends SparkJsbHandler {
    /**
     * getName returns the field, not the annotation, so both literals must change together.
     */
    @JsbMethod(
            name = "chooseImageForSub",
            params = "",
            results = ""
    )
    public final String methodName = "chooseImageForSub";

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
