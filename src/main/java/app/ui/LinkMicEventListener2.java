/*
 * Callback contract for link-mic media and lifecycle events; the Function0 actions in this package
 * call it on InteractStreamer.mixStreamHelper, each after a null check.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RTCClientData;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage;

public interface LinkMicEventListener2 {
    void onFirstFrame(String streamId, SurfaceView view);

    void onFrameRendered(String streamId, SurfaceView view);

    void onFirstFrameDropped(String streamId, SurfaceView view);

    void onStatsUpdate(int first, int second, int third);

    void onChannelInfo(String channelId, String info);

    void onRemoteStream(String streamId, Layer layer);

    void onRoomInfo(String roomId, String info);

    void onCustomMessage(String userId, String message);

    /**
     * LinkMicVolumeAction forwards its three captured arrays unchanged.
     */
    void onVolumes(String[] userIds, boolean[] speaking, int[] volumes);

    void onTimestamp(String streamId, long timestamp);

    /**
     * Parameter order is width, height, view, then streamId; LinkMicVideoSizeAction passes them in
     * that order.
     */
    void onVideoSizeChanged(int width, int height, SurfaceView view,
                            String streamId);

    void onReady();

    void onStopped();

    void onRemoteView(String streamId, SurfaceView view);

    void onScale(String streamId, float scaleX, float scaleY);

    void onRecovered();

    void onCleared();

    void onReset();

    /**
     * Receives plain event names, such as EndSuccess and rust_error from the end-success and error
     * actions.
     */
    void onEvent(String event);

    void onPaused();

    void onCodeEvent(int code, int subCode, String message);

    void onStart();

    void onEnd(String reason);

    /**
     * The only member returning a value; every other method here returns void.
     */
    RTCClientData getClientData();

    void onStartResult(RtcStartResultMessage result);

    /**
     * LinkMicEndSuccessAction passes (true, null) and LinkMicErrorAction passes (false, error).
     */
    void onFinished(boolean success, LinkCoreError error);

    void onInit();

    void onUserMuted(String userId, boolean muted);

    void onDestroy();

    void onUserStateChanged(String userId, boolean state);

    void onCompleted();

    void onCleanup();

    void onLinkError(LinkCoreError error);

    void onUserJoined(String userId);
}
