/*
 * Reports whether the integer setting "ad_autofill_content_type" equals 1, reading it on every
 * call with no caching; any exception during the read yields false.
 */
package app.ui;

public final class AdAutofillContentTypeGate {
    public static final boolean isAutofillContentType() {
        try {
            int axbApiSwitch = SettingsManager2.getPrimaryProvider()
                    .getInt(0x7C00, 0, "ad_autofill_content_type", true);
            return axbApiSwitch == 1;
        } catch (Exception e) {
            return false;
        }
    }
}
