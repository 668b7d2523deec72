/*
 * Supplies the render engine with host facts and actions: the app context, platform name, current
 * room, user id, offline state, camera release, audio sink and owner check. Each call reads the
 * host services at that moment rather than caching values. The one exception is the Context given
 * to the constructor.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class RenderHostEnvironment implements ConnectionState4 {
    public final Context appContext;

    public RenderHostEnvironment(Context context) {
        this.appContext = context;
    }

    @Override
    public final Context context() {
        return this.appContext;
    }

    @Override
    public final String getPlatformName() {
        return PlatformInfo4.getPlatformName();
    }

    @Override
    public final TimingHolder2 getRoomInfo() {
        // Reads the current Room from the global data channel; the result can be null.
        Room room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSetting.class);
        TimingHolder2 roomInfo = new TimingHolder2();
        long j = 0;
        if (room != null) {
            room.getId();
            // The room owner's user id is what ends up in the holder's timestamp field; with no
            // room it stays 0.
            j = room.getOwnerUserId();
        }
        roomInfo.timestamp = j;
        return roomInfo;
    }

    @Override
    public final long getUserId() {
        return UserService.getInstance().user().getCurrentUserId();
    }

    @Override
    public final boolean isOffline() {
        return ServiceLocator26.getService(IHostAppContext.class).isOffline();
    }

    @Override
    public final void releaseCamera() {
        CameraPlayer cameraPlayer = ServiceLocator26.getService(IBroadcastService.class).getKryptonCamera();
        // Nothing is released when no camera is available.
        if (cameraPlayer != null) {
            cameraPlayer.release();
        }
    }

    @Override
    public final LiveAudioSink createAudioSink() {
        // A new sink is created on every call.
        return new LiveAudioSink();
    }

    @Override
    public final boolean isCurrentUserOwner() {
        return LinkMicUtils2.isCurrentUserOwner();
    }
}
