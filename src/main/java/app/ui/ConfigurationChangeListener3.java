/*
 * Handles configuration changes for a RecordingContainerScene, which registers this listener on
 * its root scene in onCreate. When the scene's cameraReady flag is set, it reposts the preview
 * update. Otherwise, and only when StartupGate2 is enabled, it asks the surface handler to update
 * against the current preview view and camera view.
 */
package app.ui;

import android.content.res.Configuration;

public final class ConfigurationChangeListener3 implements ConfigChangeListener4 {
    public final RecordingContainerScene scene;

    public ConfigurationChangeListener3(RecordingContainerScene recordingContainerScene) {
        this.scene = recordingContainerScene;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        if (this.scene.cameraReady) {
            this.scene.updatePreviewView();
        } else if (StartupGate2.isEnabled()) {
            PreviewSurfaceHandler surfaceSizeAdapter = this.scene.getSurfaceSizeAdapter();
            // The surface handler comes from a provideOrNull delegate, so it may be absent; in
            // that case nothing happens.
            if (surfaceSizeAdapter != null) {
                surfaceSizeAdapter.updateSurface(null, this.scene.getCameraApiComponent().getPreviewView(), this.scene.getCameraApiComponent().getCameraViewProvider().getViewFunction().getView(), true);
            }
        }
    }
}
