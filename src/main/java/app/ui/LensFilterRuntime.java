/*
 * Thin wrapper over the NLE filter runtime's native calls. Each operation first gets the
 * controller through getFilterRuntimeController, which yields null when the shared config has no
 * editor or is marked released. Otherwise the controller and its LIZ value go to the matching
 * NLEMediaPublicJniJNI function; without a controller each call falls back to a neutral result.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEFilterRuntimeController;
import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class LensFilterRuntime extends NleWrapperBase {

    public final int detectLensOneKey() {
        // The config monitor covers both the availability check and the native detection call, so
        // they run under one lock; -1 signals that no controller was available.
        synchronized (config) {
            NLEFilterRuntimeController filterRuntimeController = getFilterRuntimeController();
            if (filterRuntimeController != null) {
                return NLEMediaPublicJniJNI.NLEFilterRuntimeController_doLensOneKeyDetect(
                        filterRuntimeController.LIZ, filterRuntimeController);
            }
            return -1;
        }
    }

    public final float getColorFilterIntensity(String str) {
        NLEFilterRuntimeController filterRuntimeController = getFilterRuntimeController();
        if (filterRuntimeController != null) {
            return NLEMediaPublicJniJNI.NLEFilterRuntimeController_getColorFilterIntensity(
                    filterRuntimeController.LIZ, filterRuntimeController, str);
        }
        // 0.0f doubles as the answer when the runtime is unavailable.
        return 0.0f;
    }

    public final NLEFilterRuntimeController getFilterRuntimeController() {
        if (config.editor == null || config.released.get()) {
            return null;
        }
        return (NLEFilterRuntimeController) config.filterRuntimeController.getValue();
    }

    public final void updateMultiComposerNodes(NLETrackSlot nLETrackSlot, NLETrackSlot nLETrackSlot2) {
        NLEFilterRuntimeController filterRuntimeController = getFilterRuntimeController();
        if (filterRuntimeController != null) {
            NLEMediaPublicJniJNI.NLEFilterRuntimeController_updateMultiComposerNodesInSwing(
                    filterRuntimeController.LIZ, filterRuntimeController,
                    NLETrackSlot.LJIILL(nLETrackSlot), nLETrackSlot,
                    NLETrackSlot.LJIILL(nLETrackSlot2), nLETrackSlot2);
        }
    }

    public LensFilterRuntime(NleWrapperConfig nleWrapperConfig) {
        super(nleWrapperConfig);
    }
}
