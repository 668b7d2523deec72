/*
 * Maps a login check and an integer setting to support levels: 2 or 3 counts as supported, and
 * only 3 counts as full support.
 */
package app.ui;

public final class AigcEffectSupport {
    public static final boolean isFullySupported() {
        return getSupportLevel() == 3;
    }

    public static final boolean isSupported() {
        return getSupportLevel() == 2 || getSupportLevel() == 3;
    }

    public static int getSupportLevel() {
        // While logged out, the level is 0, so both checks are false.
        if (!ServiceLocator.get().getAccountService().isLogin()) {
            return 0;
        }
        // The setting defaults to 0, so a logged-in user without it is not supported.
        return SettingsManager.getInstance().getIntValue(31744, 0, "album_photo_support_applying_aigceffect", true);
    }
}
