/*
 * LivePlayerController that does nothing. Setters, preview, pause and release ignore their input,
 * and queries return fixed values: null live mode, player state and data channel, camera type 0,
 * and not living.
 */
package app.ui;

import android.view.SurfaceView;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.UUID;

public final class NoOpLiveRoomDelegate implements LivePlayerController {

    @Override
    public final LiveMode getLiveMode() {
        return null;
    }

    @Override
    public final void stopPreview() {
    }

    @Override
    public final void setSurfaceView(SurfaceView surfaceView) {
    }

    @Override
    public final void setRoomInfo(VideoRecorderListener videoRecorderListener) {
    }

    @Override
    public final void setCameraFacing(int i) {
    }

    @Override
    public final void setVideoSize(int i, int i2) {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void setPlayerState(CameraController cameraController) {
    }

    /**
     * Returns null even after setPlayerState, because the setter stores nothing.
     */
    @Override
    public final CameraController getPlayerState() {
        return null;
    }

    @Override
    public final void pauseLive() {
    }

    @Override
    public final void setAudioEnabled(Boolean bool) {
    }

    @Override
    public final void setListener(LifecycleReceiver lifecycleReceiver) {
    }

    @Override
    public final void bindSession(UUID uuid, CameraHandle cameraHandle) {
    }

    @Override
    public final int getCameraType() {
        return 0;
    }

    /**
     * Callers get null here, so they must check it before using the channel.
     */
    @Override
    public final DataChannel getDataChannel() {
        return null;
    }

    @Override
    public final boolean isLiving() {
        return false;
    }

    @Override
    public final void setBeautyLevel(float f) {
    }

    /**
     * Returns a new empty Fragment on each call, so two calls never return the same instance.
     */
    @Override
    public final Fragment getFragment() {
        return new Fragment();
    }

    /**
     * Returning false reports the back press as not consumed.
     */
    @Override
    public final boolean onBackPressed() {
        return false;
    }
}
