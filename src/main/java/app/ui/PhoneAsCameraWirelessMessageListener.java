/*
 * Handles text messages from the cast link for the phone-as-camera strategy. Each message is
 * parsed by CastChannelHelper and dispatched by its runtime type to the owner's DataChannel or
 * link. A connect message with startMirror 1 raises the surface-created event and reports success.
 * Every connect message echoes its startMirror value back through the linker as JSON. Live-state
 * messages store the room id, and flip-camera messages raise the flip event. Unrecognised message
 * types are only logged.
 */
package app.ui;

import com.byted.cast.common.source.IMessageListener;
import com.byted.cast.common.source.ServiceInfo;
import com.bytedance.android.livesdk.dataChannel.LiveDualDeviceFlipCameraClickMockChannel;
import com.bytedance.android.livesdk.dataChannel.LivePhoneAsCameraSurfaceCreatedEvent;
import com.bytedance.android.livesdk.game.broadcast.mirror.message.DualLiveStateMessage;
import com.bytedance.android.livesdk.game.broadcast.mirror.message.PhoneAsCameraConnectMsg;
import com.bytedance.android.livesdk.game.broadcast.mirror.message.PhoneAsCameraSinkFlipCameraMsg;
import com.bytedance.android.livesdk.game.multidevicesdk.dualdevice.CastLinkerWrapper;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import org.json.JSONObject;

public final class PhoneAsCameraWirelessMessageListener implements IMessageListener {
    /**
     * Supplies dataChannel, link and enterFrom, which are read afresh on each message. dataChannel
     * and link may be null and are checked before use.
     */
    public final PhoneAsCameraStrategy owner;
    public PhoneAsCameraWirelessMessageListener(PhoneAsCameraStrategy owner) {
        super();
        this.owner = owner;
    }
    public final void onMessage(ServiceInfo serviceInfo, String message) {
        try {
            CastChannelHelper.INSTANCE.getClass();
            CastMessage msg = CastChannelHelper.parseMessage(message);
            Logger26.debug("PhoneAsCameraWirelessStrategy", String.valueOf(msg));
            if (msg instanceof PhoneAsCameraConnectMsg) {
                PhoneAsCameraConnectMsg connectMsg = (PhoneAsCameraConnectMsg) msg;
                // The surface event and success report happen only when startMirror is 1. Other
                // values skip them but are still echoed to the linker below.
                if (connectMsg.startMirror == 1) {
                    DataChannel channel = this.owner.dataChannel;
                    if (channel != null) {
                        channel.bG2(LivePhoneAsCameraSurfaceCreatedEvent.class);
                    }
                    CastReporter.reportConnectResult(CameraStateProvider.WIRELESS, "success", CastDataChannelUtils.getRoomId(this.owner.dataChannel), this.owner.enterFrom, null);
                }
                DualDeviceSourceLink link = this.owner.link;
                if (link != null) {
                    JSONObject result = new JSONObject();
                    // The echo payload looks like {"result":0,"reason":""} for a refused request.
                    // It is sent only when both link and its linker are non-null.
                    result.put("result", connectMsg.startMirror);
                    result.put("reason", "");
                    CastLinkerWrapper linker = link.linker;
                    if (linker != null) {
                        linker.onRevMirrorRequestMsg(ViewUtils5.toGsonJson(result));
                    }
                }
            } else if (msg instanceof DualLiveStateMessage) {
                PhoneAsCameraStrategy strategy = this.owner;
                String roomId = ((DualLiveStateMessage) msg).roomId;
                strategy.getClass();
                DataChannel channel = this.owner.dataChannel;
                if (channel != null) {
                    // Stores the live room id under ZeroStringKey. With a null dataChannel the id
                    // is dropped.
                    channel.SS0(ZeroStringKey.class, roomId);
                }
            } else if (msg instanceof PhoneAsCameraSinkFlipCameraMsg) {
                DataChannel channel = this.owner.dataChannel;
                if (channel != null) {
                    channel.bG2(LiveDualDeviceFlipCameraClickMockChannel.class);
                }
            }
        }
        catch(Throwable e) {
            // sneakyThrow always throws, so this throw is never reached. It only lets the catch
            // block end without a return value.
            throw sneakyThrow(e);
        }
    }
    /**
     * Echoes the incoming message behind a fixed prefix, without parsing it or changing any state.
     */
    public final String onMessageSync(String message) {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("test onMessageSync from source:").append(message));
    }

    // Rethrows the original exception unchanged, without wrapping checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
