/*
 * Merge function that copies the audio and video switch, audio-occupied flag and user type from
 * the second LinkUser onto the first. It always returns the first, which is left unchanged when
 * the second is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import kotlin.jvm.functions.Function2;

public final class CopySwitchStateForward extends LambdaBase implements Function2 {
    public CopySwitchStateForward() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LinkUser left = (LinkUser) obj;
        LinkUser right = (LinkUser) obj2;
        if (right != null) {
            left.setAudioSwitchOn(right.getAudioSwitchOn());
            left.setVideoSwitchOn(right.getVideoSwitchOn());
            left.setAudioOccupied(right.getAudioOccupied());
            left.setLinkUserType(right.getLinkUserType());
        }
        return left;
    }
}
