/*
 * Interface for a camera render component: it binds to a record view and lifecycle, controls
 * preview, camera switching and frame fetching, exposes render live data, and sets or reads render
 * config, camera mode and record context.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.bytedance.effectcreatormobile.infrastructure.ve.CameraRenderLiveData;

import X._03KS;

public interface CameraRenderController extends RenderLifecycle {

    void bind(RecordView view, int width, Lifecycle lifecycle);

    void stopPreview();

    void setPreviewView(RecordView view);

    void setCameraMode(CameraMode mode);

    void setSurface(int width, RecordView surface);

    Object fetchFrame(int width, _03KS continuation);

    CameraRenderLiveData getRenderLiveData();

    void switchCamera();

    void setRenderConfig(ResolutionConfig2 config);

    void setRecordContext(RecordContext2 context);

    RecordContext2 getRecordContext();
}
