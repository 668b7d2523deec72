/*
 * Caches the boolean for im_screenshot_feedback_enabled, fetched once from getBooleanValue when
 * the class first initializes.
 */
package app.ui;

public final class ImScreenshotFeedbackEnabled {
    public static final boolean imScreenshotFeedbackEnabled;

    static {
        imScreenshotFeedbackEnabled =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "im_screenshot_feedback_enabled", true, false);
    }
}
