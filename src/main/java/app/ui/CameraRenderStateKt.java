/*
 * Looks up the camera render service and applies a state change: the current state comes from that
 * service's live data, the block maps it to a new state, and only a changed render config or
 * camera mode is pushed to the given controller.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CameraRenderStateKt {
    public static final CameraRenderController getCameraRenderService() {
        return CommonUtilsKt.findService(CameraRenderController.class);
    }

    public static final void updateRenderState(CameraRenderController controller, Function1<? super CameraRenderState, CameraRenderState> block) {
        CameraRenderController service = getCameraRenderService();
        CameraRenderState oldState = (CameraRenderState) service.getRenderLiveData().getValue();
        // With no current state the block is never run and nothing is pushed.
        if (oldState != null) {
            CameraRenderState newState = block.invoke(oldState);
            ResolutionConfig2 oldResolution = oldState.renderConfig;
            ResolutionConfig2 newResolution = newState.renderConfig;
            // Compared by reference, so an equal but distinct config object still counts as a
            // change.
            if (oldResolution != newResolution) {
                controller.setRenderConfig(newResolution);
            }
            CameraMode oldMode = oldState.cameraMode;
            CameraMode newMode = newState.cameraMode;
            if (oldMode != newMode) {
                controller.setCameraMode(newMode);
            }
        }
    }
}
