/*
 * Reports whether the mute UI is enabled, reading the host setting for hosts and the audience
 * setting otherwise.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.LiveUserInfoMuteUIAudienceOpt;
import com.bytedance.android.livesdk.livesetting.LiveUserInfoMuteUIHostOpt;

public final class MuteUiOptions {

    public static final boolean isMuteUiEnabled(boolean isHost) {
        return isHost ? LiveUserInfoMuteUIHostOpt.enable() : LiveUserInfoMuteUIAudienceOpt.enable();
    }
}
