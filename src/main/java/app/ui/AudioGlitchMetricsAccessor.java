package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEMetricsRuntimeController;

/**
 * Audio-glitch metrics accessor: toggles audio-glitch reporting and pulls the
 * accumulated glitch count via {@link NLEMetricsRuntimeController}.
 */
public final class AudioGlitchMetricsAccessor extends NleWrapperBase {

    public AudioGlitchMetricsAccessor(EditorHost host) {
        super(host);
    }

    /** Toggles audio-glitch metrics collection and returns the SDK status code. */
    public final int enableAudioGlitchMetrics(boolean enabled) {
        // The controller comes straight from the host here, with no host lock and no destroyed
        // check in this method.
        NLEMetricsRuntimeController controller = host.getMetricsController();
        if (controller != null) {
            return NLEMediaPublicJniJNI.NLEMetricsRuntimeController_enableAudioGlitchMetrics(controller.LIZ,
                    controller, enabled);
        }
        // Returns -1 when no metrics controller is available.
        return -1;
    }

    /** Returns the accumulated audio-glitch count, or empty when it is unavailable. */
    public final String getAudioGlitchCount() {
        NLEMetricsRuntimeController controller = host.getMetricsController();
        if (controller != null) {
            String result = NLEMediaPublicJniJNI.NLEMetricsRuntimeController_getAudioGlitchCount(controller.LIZ,
                    controller);
            // A null native string becomes an empty one, so callers never receive null from this
            // method.
            return result != null ? result : "";
        }
        return "";
    }
}
