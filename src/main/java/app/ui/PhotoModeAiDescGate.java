/*
 * Returns the photo_mode_enable_ai_desc int setting when the user is logged in, the model has no
 * editPostModel and enable_photo_mode_ai_desc_user is on, and 0 otherwise; the model is read only
 * after the login check passes.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class PhotoModeAiDescGate {
    public static int getAiDescMode(VideoPublishEditModel videoPublishEditModel) {
        return ServiceLocator30.getLocator().getAccountService().isLogin() && videoPublishEditModel.creativeModel.editPostModel == null
                && SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "enable_photo_mode_ai_desc_user", true, false)
                ? SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "photo_mode_enable_ai_desc", true)
                : 0;
    }
}
