package app.ui;

/**
 * Reads ecom_image_blurhash_switch once at class initialization; the value stays fixed afterwards.
 */
public final class EcomImageBlurhashSwitch {
    public final static boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBool(31744, "ecom_image_blurhash_switch", true, false);
    }
}
