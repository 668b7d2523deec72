/*
 * Reads the deeplink_3p_h5_whitelist setting as a Deeplink3pH5WhitelistModel and falls back to one
 * shared default instance.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.utils.Deeplink3pH5WhitelistModel;

public final class Deeplink3pWhitelistConfig {
    /**
     * The same instance serves as the fallback passed to getValue and as the answer when the
     * lookup returns null.
     */
    public static final Deeplink3pH5WhitelistModel defaultWhitelist = new Deeplink3pH5WhitelistModel(false, false, false, false, null, 31, null);

    public static final Deeplink3pH5WhitelistModel getWhitelist() {
        Deeplink3pH5WhitelistModel deeplink3pH5WhitelistModel = (Deeplink3pH5WhitelistModel) SettingsManager.getInstance().getValue("deeplink_3p_h5_whitelist", Deeplink3pH5WhitelistModel.class, defaultWhitelist);
        // A null from the settings lookup is replaced, so getWhitelist never returns null.
        if (deeplink3pH5WhitelistModel != null) {
            return deeplink3pH5WhitelistModel;
        }
        return defaultWhitelist;
    }
}
