/*
 * True only when image_enable_mdl_download reads exactly 1 from getIntValue; other ints give
 * false.
 */
package app.ui;

public final class ImageEnableMdlDownload {
    public static final boolean imageEnableMdlDownload;

    static {
        imageEnableMdlDownload =
                ExperimentManager.getInstance().getIntValue(31744, 0, "image_enable_mdl_download", true) == 1;
    }
}
