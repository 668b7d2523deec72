/*
 * Subscribes a MessageCallback to two data channel events of the fragment, passing the fragment as
 * the first observe argument. The VideoOrientationChangeChannel observer wraps only the callback,
 * with 29. The GameDualDeviceLoadFullVideoEvent observer wraps both the fragment and the callback,
 * with 1.
 */
package app.ui;

import Y.AObjectS311S0200000_17;
import Y.AObjectS345S0100000_17;

import com.bytedance.android.live.room.GameDualDeviceLoadFullVideoEvent;
import com.bytedance.android.live.room.VideoOrientationChangeChannel;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;

public final class OrientationMessageBinder implements StickerMessageBinder {
    public final PortraitAudienceInteractionFragment fragment;

    public OrientationMessageBinder(PortraitAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void bindMessageHandler(MessageCallback onMessage) {
        AbsAudienceInteractionFragment fragment = this.fragment;
        fragment.dataChannel.observe(fragment, VideoOrientationChangeChannel.class,
                new AObjectS345S0100000_17(onMessage, 29));
        fragment.dataChannel.observe(fragment, GameDualDeviceLoadFullVideoEvent.class,
                new AObjectS311S0200000_17(fragment, onMessage, 1));
    }
}
