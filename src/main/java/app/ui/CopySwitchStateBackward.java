/*
 * Merge function that copies the audio switch, video switch, audio-occupied flag and user type
 * from the first LinkUser onto the second and returns the second. When the second is null, it
 * returns the first instead.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import kotlin.jvm.functions.Function2;

public final class CopySwitchStateBackward implements Function2 {
    public CopySwitchStateBackward() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LinkUser rsUser = (LinkUser) obj;
        LinkUser apiUser = (LinkUser) obj2;
        if (apiUser != null) {
            apiUser.setAudioSwitchOn(rsUser.getAudioSwitchOn());
            apiUser.setVideoSwitchOn(rsUser.getVideoSwitchOn());
            apiUser.setAudioOccupied(rsUser.getAudioOccupied());
            apiUser.setLinkUserType(rsUser.getLinkUserType());
            return apiUser;
        }
        return rsUser;
    }
}
