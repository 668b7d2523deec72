/*
 * Reports whether pro account detail info is to be displayed; only a display value of 2 counts.
 */
package app.ui;

public final class ProAccountDisplayCheckHelper {

    public static boolean isProAccountDisplayed() {
        try {
            Integer isProaccountDisplay = SettingsProvider.INSTANCE.settings.getProAccountEnableDetailInfo().getIsProaccountDisplay();
            // Null or any other value gives false, for example 1; any exception from the settings
            // chain is logged and also treated as false.
            return isProaccountDisplay != null && isProaccountDisplay == 2;
        } catch (Exception e) {
            ViewUtils5.logException(e);
            return false;
        }
    }

}
