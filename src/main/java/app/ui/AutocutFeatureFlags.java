/*
 * Static checks for the autocut feature. Most read named keys from the primary settings provider,
 * each with the same leading group argument, while the rest combine login state, commerce mode and
 * upload selection data. INSTANCE holds no state, and every member is static.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.UploadSingleSelectData;

public final class AutocutFeatureFlags {

    public static final AutocutFeatureFlags INSTANCE = new AutocutFeatureFlags();

    public static final int getAnchorAlbumStyle() {
        return SettingsManager.getPrimaryProvider().getInt(31744, 0, "autocut_anchor_album_style", true);
    }

    public static final boolean isGuestUser() {
        // A user counts as a guest when the account service reports no login.
        return !AccountProxyService.get().getAccountService().isLogin();
    }

    public static final boolean isAlbumPreExtractEnabled() {
        return SettingsManager.getPrimaryProvider().getBoolean(31744, "enable_album_pre_extract_feature_for_autocut", true, false);
    }

    public static boolean isPreInitInAlbumEnabled() {
        return SettingsManager.getPrimaryProvider().getBoolean(31744, "autocut_pre_init_in_album", true, false);
    }

    public static boolean isUploadSingleSelectEnabled() {
        UploadSingleSelectData uploadSingleSelectData = MvUploadHelper.getUploadSingleSelectData();
        // Without selection data the feature is off; with it, the helper's switch and all three
        // upload options must be true.
        if (uploadSingleSelectData == null) {
            return false;
        }
        return MvUploadHelper.isSingleSelectEnabled() && uploadSingleSelectData.getUploadSingleSelect() && uploadSingleSelectData.getUpload3Columns() && uploadSingleSelectData.getUploadRememberLastChoice();
    }

    public static final boolean isAutocutEnabled() {
        AVServiceHolder.INSTANCE.getAvService();
        // Autocut needs device support, no commerce mode and a user who is not logged in; the
        // checks short-circuit from left to right.
        return AutocutAvailability.isSupported() && !ServiceManager.get().getService(ICommerceMediaService.class).isCommerceMode() && isGuestUser();
    }

    public static final String getFrameUploadType() {
        // The call passes "png" alongside the key.
        return SettingsManager.getPrimaryProvider().getString(31744, "autocut_frame_upload_type", "png", true);
    }
}
