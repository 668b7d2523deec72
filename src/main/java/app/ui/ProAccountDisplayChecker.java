/*
 * Checks the pro account display setting and answers true only for the value 2.
 */
package app.ui;

public final class ProAccountDisplayChecker {

    public static boolean isProAccountDisplayed() {
        try {
            Integer isProaccountDisplay = SettingsProvider.INSTANCE.settings.getProAccountEnableDetailInfo().getIsProaccountDisplay();
            // A null value, any other number, or an exception (which is logged) all yield false.
            return isProaccountDisplay != null && isProaccountDisplay == 2;
        } catch (Exception e) {
            ViewUtils5.logException(e);
            return false;
        }
    }

}
