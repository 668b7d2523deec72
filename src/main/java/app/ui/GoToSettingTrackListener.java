/*
 * Dialog click handler that only logs go_to_setting_action with its entry source and a fixed
 * social_avatar shoot way. Unlike AppSettingsClickListener, it opens no screen and catches no
 * exceptions.
 */
package app.ui;

import android.content.DialogInterface;

public final class GoToSettingTrackListener implements DialogInterface.OnClickListener {
    public final String enterFrom;

    public GoToSettingTrackListener(String str) {
        this.enterFrom = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SocialAvatarEventLogger sid = SocialAvatarEventLogger.instance;
        String str = this.enterFrom;
        sid.getClass();
        ParamsBuilder f = new ParamsBuilder();
        f.putSanitized("enter_from", str);
        f.putSanitized("shoot_way", "social_avatar");
        EventTracker43.trackEventAll("go_to_setting_action", f.params);
    }
}
