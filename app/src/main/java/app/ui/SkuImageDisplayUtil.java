/*
 * Returns the ecom_sku_image_display setting only when the argument is 2; null or any other value
 * returns false without reading settings.
 */
package app.ui;

public final class SkuImageDisplayUtil {
    public static final int DEFAULT_TYPE = 0;

    public static boolean isImageDisplayEnabled(Integer num) {
        if (num != null && num.intValue() == 2) {
            return SettingsManager2.getPrimaryProvider().getBoolean(31744, "ecom_sku_image_display", true, false);
        }
        return false;
    }
}
