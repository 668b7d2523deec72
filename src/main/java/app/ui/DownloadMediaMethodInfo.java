/*
 * Fixes the bridge method name downloadMediaToSystem and private access; subclasses add only
 * createHolder.
 */
package app.ui;

public abstract class DownloadMediaMethodInfo extends SparkJsbHandler {
    /**
     * getName returns the field, not the annotation, so both literals must change together.
     */
    @JsbMethod(
            name = "downloadMediaToSystem",
            params = "",
            results = ""
    )
    public final String methodName = "downloadMediaToSystem";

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
