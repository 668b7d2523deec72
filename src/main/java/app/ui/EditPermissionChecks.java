/*
 * Gate checks that decide what the edit page may offer.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class EditPermissionChecks {
    /**
     * True only when the footer gate is on, the model is neither an MV theme video nor a canvas
     * video, and the account is logged in and not blocked.
     */
    public static final boolean canPublishDirectly(VideoPublishEditModel videoPublishEditModel) {
        if (!FooterFeatureGate.isEnabled() || videoPublishEditModel.isMvThemeVideoType() || videoPublishEditModel.getCanvasVideoData() != null || ServiceLocator30.get().getAccountService().isBlocked() || !ServiceLocator30.get().getAccountService().isLogin()) {
            return false;
        }
        return true;
    }

    /**
     * True when either the header gate or the footer gate is enabled.
     */
    public static final boolean isAnyFeatureEnabled() {
        return HeaderFeatureGate.isEnabled() || FooterFeatureGate.isEnabled();
    }
}
