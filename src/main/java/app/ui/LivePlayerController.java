/*
 * Contract for a controller that joins live playback with camera control. Callers give it the
 * surface, video size, scale, render mode, mute state and recorder listener, and they start, stop
 * and release playback through it. It also exposes its fragment, data channel, live mode and
 * camera type.
 */
package app.ui;

import android.view.SurfaceView;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.UUID;

public interface LivePlayerController {
    void addLifecycleReceiver(LifecycleReceiver lifecycleReceiver);

    CameraController getCameraControl();

    int getCameraType();

    DataChannel getDataChannel();

    Fragment getFragment();

    LiveMode getLiveMode();

    boolean isLive();

    boolean onBackPressed();

    void release();

    void setCameraControl(CameraController cameraController);

    /**
     * setMuted takes a boxed Boolean, so implementations may receive null.
     */
    void setMuted(Boolean muted);

    void setRecorderListener(VideoRecorderListener videoRecorderListener);

    void setRenderMode(int i);

    void setScale(float f);

    void setSurfaceView(SurfaceView surfaceView);

    void setVideoSize(int i, int i2);

    void startPlayback();

    void stopPlayback();

    void bindCamera(UUID uuid, CameraHandle cameraHandle);
}
