package app.ui;

import android.os.Bundle;

/**
 * Frame callback — when the avatar player is running and push mode is 4, pushes the
 * texture to the live stream core via pushTextureWithExtra with the avatar push flag.
 */
public final class AvatarPushCallback implements FrameCallback5 {

    public final VirtualAvatarInterPlayer streamHolder;
    public final LiveStreamBuilder2 builder;

    public AvatarPushCallback(VirtualAvatarInterPlayer streamHolder,
                              LiveStreamBuilder2 builder) {
        this.streamHolder = streamHolder;
        this.builder = builder;
    }

    @Override
    public final void onFrame(int texId, int width, int height, long timestamp) {
        VirtualAvatarInterPlayer holder = this.streamHolder;
        // Frames are pushed only while the player runs and push mode is 4. Any other frame is
        // dropped.
        if (holder.running && builder.getPushMode() == 4) {
            Bundle extras = new Bundle();
            extras.putBoolean("isAvaterPush", true);
            // holder.liveCore must be non-null and a LiveCoreImpl, otherwise the cast or the field
            // access throws.
            LiveStreamCore streamCore = ((LiveCoreImpl) holder.liveCore).liveStreamCore;
            if (streamCore != null) {
                streamCore.pushTextureWithExtra(texId, false, width, height, 0, null, timestamp, extras);
            }
        }
    }

}
