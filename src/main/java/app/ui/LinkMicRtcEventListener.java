/*
 * Declares the callbacks that RustClientCallback and its tasks deliver RTC engine events to:
 * connection, remote users, remote video surfaces or layers, mute state, statistics, messages and
 * errors. Some methods are called directly on the thread that reported the event and others from
 * tasks run on the main thread, so an implementation may be entered from more than one thread.
 */
package app.ui;

import android.view.SurfaceView;

import com.ss.bytertc.engine.type.RemoteStreamStats;

public interface LinkMicRtcEventListener {
    /**
     * muted arrives as null when the engine argument is not a Boolean.
     */
    void onAudioMuteChanged(Boolean muted, String userSessionId);

    void onAudioStart();

    void onConnected();

    void onDisconnected();

    void onEffectMixFinished();

    void onEffectMixStart();

    void onErrorCode(int code, long subCode, Exception exception, String message);

    void onFirstFrame(String userSessionId, String data);

    void onLeave();

    void onLocalError(int code, long subCode, Exception exception, String message);

    /**
     * Width and height are 0 when the engine does not supply them as Integers.
     */
    void onLocalRenderFrame(int width, int height, SurfaceView view, String userSessionId);

    void onMessageReceived(String userSessionId, String message);

    void onMessageSent(int value, int id, String userSessionId);

    void onMultiViewSurface(String userSessionId, SurfaceView surfaceView);

    void onMuteChanged(Boolean muted, String userSessionId);

    void onNetworkStats(long code, long value);

    /**
     * RustClientCallback always passes a non-null state, using a new default DeviceState when none
     * is supplied.
     */
    void onPolicyChanged(DeviceState deviceState);

    void onPrepare();

    void onRemoteLayerReady(String userSessionId);

    void onRemoteRender(String userSessionId, Layer layer);

    void onRemoteRenderStart(String userSessionId, SurfaceView surfaceView);

    void onRemoteStats(RemoteStreamStats remoteStreamStats);

    void onRemoteStreamStart(long code, String userSessionId);

    void onRemoteSurface(String userSessionId, SurfaceView surfaceView);

    void onReset();

    void onRttUpdate(long code, long rtt);

    void onStateChanged(InteractMode2 interactMode);

    /**
     * The three arrays are cast straight from the engine arguments; the int array may be null.
     */
    void onSubscribeResult(String[] userSessionIds, boolean[] booleans, int[] intValues);

    void onSurfaceReady(String userSessionId, SurfaceView surfaceView);

    void onTokenExpired(String token);

    void onUserJoined(String userSessionId);

    void onUserOffline(String userSessionId);

    void onVideoLost(String userSessionId);

    void onWarning(int code, long subCode, Exception exception, String message);
}
