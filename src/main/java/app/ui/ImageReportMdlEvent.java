/*
 * True only if getIntValue returns 1 for image_report_mdl_event, read once.
 */
package app.ui;

public final class ImageReportMdlEvent {
    public static final boolean imageReportMdlEvent;

    static {
        imageReportMdlEvent =
                ExperimentManager.getInstance().getIntValue(31744, 0, "image_report_mdl_event", true) == 1;
    }
}
