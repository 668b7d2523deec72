/*
 * Contract for a recording component that exposes a scene state and offers creation, reset, camera
 * and preview controls.
 */
package app.ui;

public interface RecordLifecycleApi extends ComponentMarker {
    ValueState<FloatRect2> getSceneState();

    void onCreated();

    void reset();

    void setCameraEnabled(final boolean p0);

    void setPreviewVisible(final boolean p0);
}
