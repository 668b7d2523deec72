/*
 * Works out the microphone state label for a shoot session: no_permission when RECORD_AUDIO is not
 * granted, otherwise on or off depending on the session mode.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class MicPermissionState
{
    public static final String getMicState(final ShortVideoContext shortVideoContext, final String str) {
        if (!PermissionResultUtils.hasPermission("android.permission.RECORD_AUDIO")) {
            return "no_permission";
        }
        // A duet not opened from a draft follows the duet context's default mic setting instead of
        // the mute flag.
        if (!shortVideoContext.mIsFromDraft && shortVideoContext.isDuetMode()) {
            final String s = "on";
            if (shortVideoContext.cameraComponentModel.duetContext.micDefaultState) {
                return s;
            }
            return "off";
        }
        else {
            // Neither reaction nor duet: a non-empty str gives off and an empty one gives on.
            if (!shortVideoContext.isReactionMode() && !shortVideoContext.isDuetMode()) {
                if (StringParser.isNotEmpty(str)) {
                    return "off";
                }
                return "on";
            }
            else {
                // Reaction mode, or a duet opened from a draft, reports on unless the camera model
                // is muted.
                final String s2 = "on";
                if (!shortVideoContext.cameraComponentModel.isMuted) {
                    return s2;
                }
                return "off";
            }
        }
    }
}
