/*
 * Sets the operation panel's visibility opposite to a fade: on fade-in it sets the panel view to
 * GONE (8) and on fade-out to VISIBLE (0). Both only act while the scene has a view model whose
 * short-video context exists and is not ready.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.live.RecordLiveViewModel;

import liverecord.RecordLiveScene;

public final class PanelVisibilityListener2 implements FadeListener2 {
    public final RecordLiveScene scene;
    public final RecordingOperationPanelApi panel;

    public PanelVisibilityListener2(RecordLiveScene scene, RecordingOperationPanelApi recordingOperationPanelApi) {
        this.scene = scene;
        this.panel = recordingOperationPanelApi;
    }

    @Override
    public final void onFadeIn() {
        RecordLiveViewModel recordLiveViewModel = this.scene.recordLiveViewModel;
        // With no view model on the scene, fade events are ignored.
        if (recordLiveViewModel == null) {
            return;
        }
        if (recordLiveViewModel.shortVideoContext != null) {
            if (!recordLiveViewModel.shortVideoContext.isReady()) {
                RecordingOperationPanelApi recordingOperationPanelApi = this.panel;
                // getPanelView may return null, as it does for NoopLiveOperationPanel, in which
                // case nothing changes.
                if (recordingOperationPanelApi.getPanelView() != null) {
                    ViewUtils5.setVisibility(8, recordingOperationPanelApi.getPanelView());
                }
            }
        }
    }

    @Override
    public final void onFadeOut() {
        RecordLiveViewModel recordLiveViewModel = this.scene.recordLiveViewModel;
        if (recordLiveViewModel == null) {
            return;
        }
        if (recordLiveViewModel.shortVideoContext != null) {
            if (!recordLiveViewModel.shortVideoContext.isReady()) {
                RecordingOperationPanelApi recordingOperationPanelApi = this.panel;
                if (recordingOperationPanelApi.getPanelView() != null) {
                    // Restores the panel view hidden during fade-in, under the same not-ready
                    // condition.
                    ViewUtils5.setVisibility(0, recordingOperationPanelApi.getPanelView());
                }
            }
        }
    }
}
