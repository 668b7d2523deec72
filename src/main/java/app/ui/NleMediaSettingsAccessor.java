/*
 * Exposes media-level settings on the editor's NLEMediaSettingsController through native JNI
 * calls, each guarded by getController so no native call is made once the editor is absent or
 * destroyed. Every method fetches the controller afresh and passes the controller's LIZ field
 * together with the controller to the native function. Methods returning int yield the native
 * status, or -1 when no controller is available. Some methods hold the host's monitor around
 * lookup and call, so they cannot interleave with other code synchronizing on the same host; the
 * rest run unlocked.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEMediaSettingsController;

/**
 * Accessor around {@link NLEMediaSettingsController}: media-level runtime
 * settings (loop, DLE, preview FPS, image resize, surface redraw, etc.).
 */
public final class NleMediaSettingsAccessor extends NleWrapperBase {

    public NleMediaSettingsAccessor(EditorHost host) {
        super(host);
    }

    /** Returns the settings controller, or null when the editor is missing or destroyed. */
    public final NLEMediaSettingsController getController() {
        // The check runs on every call, so callers get null once destroyed is set or editor is
        // cleared.
        EditorHost editorHost = host;
        if (editorHost.editor != null && !editorHost.destroyed.get()) {
            // mediaSettingsController is read through getValue() only after both checks pass.
            return (NLEMediaSettingsController) editorHost.mediaSettingsController.getValue();
        }
        return null;
    }

    public final int enableEffect(boolean enable) {
        NLEMediaSettingsController controller = getController();
        if (controller != null) {
            return NLEMediaPublicJniJNI.NLEMediaSettingsController_enableEffect(controller.LIZ, controller, enable);
        }
        return -1;
    }

    /**
     * Always passes true; this accessor offers no way to disable the image editor.
     */
    public final void enableImageEditor() {
        NLEMediaSettingsController controller = getController();
        if (controller != null) {
            NLEMediaPublicJniJNI.NLEMediaSettingsController_enableImageEditor(controller.LIZ, controller, true);
        }
    }

    public final void enableSimpleProcessor(boolean enable) {
        // Locks host so the controller lookup and the native call run as one step relative to
        // other host-synchronized code.
        synchronized (host) {
            NLEMediaSettingsController controller = getController();
            if (controller != null) {
                NLEMediaPublicJniJNI.NLEMediaSettingsController_enableSimpleProcessor(controller.LIZ, controller,
                        enable);
            }
        }
    }

    public final int getPageMode() {
        // Starts at -1 so callers see -1 when no controller exists.
        int modeValue = -1;
        synchronized (host) {
            NLEMediaSettingsController controller = getController();
            if (controller != null) {
                modeValue = NLEMediaPublicJniJNI.NLEMediaSettingsController_getPageMode(controller.LIZ, controller);
            }
        }
        return modeValue;
    }

    /**
     * Calls the native setDestroyVersion with a fixed true and returns its status, or -1 without a
     * controller.
     */
    public final int enableDestroyVersion() {
        int result = -1;
        NLEMediaSettingsController controller = getController();
        if (controller != null) {
            result = NLEMediaPublicJniJNI.NLEMediaSettingsController_setDestroyVersion(controller.LIZ, controller,
                    true);
        }
        return result;
    }

    /**
     * Same locking pattern as the other host-synchronized setters; enable is passed straight to
     * native code.
     */
    public final void setDleEnabled(boolean enable) {
        synchronized (host) {
            NLEMediaSettingsController controller = getController();
            if (controller != null) {
                NLEMediaPublicJniJNI.NLEMediaSettingsController_setDleEnabled(controller.LIZ, controller, enable);
            }
        }
    }

    /**
     * Mirrors setDleEnabled but calls the preview-specific native setter.
     */
    public final void setDleEnabledPreview(boolean enable) {
        synchronized (host) {
            NLEMediaSettingsController controller = getController();
            if (controller != null) {
                NLEMediaPublicJniJNI.NLEMediaSettingsController_setDleEnabledPreview(controller.LIZ, controller,
                        enable);
            }
        }
    }

    public final int setDropFrameParam(int intValue, long longValue) {
        int result = -1;
        synchronized (host) {
            NLEMediaSettingsController controller = getController();
            if (controller != null) {
                // The native call takes the long value before the int value.
                boolean enabled = true;
                // The flag is fixed true: setDropFrameParam(3, 500L) passes true, 500L, 3 to
                // native code.
                result = NLEMediaPublicJniJNI.NLEMediaSettingsController_setDropFrameParam(controller.LIZ, controller,
                        enabled, longValue, intValue);
            }
        }
        return result;
    }

    public final void setImageResizeInfo(int width, int height, ResizeMode mode, ResizeFilter filter) {
        synchronized (host) {
            NLEMediaSettingsController controller = getController();
            if (controller != null) {
                // When a controller exists, mode and filter are converted with swigValue(), so a
                // null enum throws before the native call is reached.
                NLEMediaPublicJniJNI.NLEMediaSettingsController_setImageResizeInfo(controller.LIZ, controller, width,
                        height, mode.swigValue(), filter.swigValue());
            }
        }
    }

    /**
     * Runs without the host lock, unlike setPageMode and the DLE setters.
     */
    public final void setLoopPlay(boolean enable) {
        NLEMediaSettingsController controller = getController();
        if (controller != null) {
            NLEMediaPublicJniJNI.NLEMediaSettingsController_setLoopPlay(controller.LIZ, controller, enable);
        }
    }

    public final void setPageMode(int pageMode) {
        synchronized (host) {
            NLEMediaSettingsController controller = getController();
            if (controller != null) {
                NLEMediaPublicJniJNI.NLEMediaSettingsController_setPageMode(controller.LIZ, controller, pageMode);
            }
        }
    }

    public final int setPreviewFps(int fps) {
        int result = -1;
        NLEMediaSettingsController controller = getController();
        if (controller != null) {
            // Uses the single-value native overload; setPreviewFpsForced uses the overload that
            // also takes the forced flag.
            result = NLEMediaPublicJniJNI.NLEMediaSettingsController_setPreviewFps__SWIG_1(controller.LIZ, controller,
                    fps);
        }
        return result;
    }

    public final int setPreviewFpsForced(int fps, boolean forced) {
        int result = -1;
        NLEMediaSettingsController controller = getController();
        if (controller != null) {
            // Both values go to the two-argument native overload, even when forced is false.
            result = NLEMediaPublicJniJNI.NLEMediaSettingsController_setPreviewFps__SWIG_0(controller.LIZ, controller,
                    fps, forced);
        }
        return result;
    }

    public final int setPreviewMaxFps(int maxFps) {
        int result = -1;
        NLEMediaSettingsController controller = getController();
        if (controller != null) {
            result = NLEMediaPublicJniJNI.NLEMediaSettingsController_setPreviewMaxFps(controller.LIZ, controller,
                    maxFps);
        }
        return result;
    }

    public final int setSrcMaxHwRatio() {
        int result = -1;
        synchronized (host) {
            NLEMediaSettingsController controller = getController();
            if (controller != null) {
                // The ratio is fixed at 2.4f; callers cannot choose it.
                float ratio = (float) 2.4;
                result = NLEMediaPublicJniJNI.NLEMediaSettingsController_setSrcMaxHWRatio(controller.LIZ, controller,
                        ratio);
            }
        }
        return result;
    }

    /**
     * Sends a fixed true under the host lock; there is no variant taking false.
     */
    public final void setSurfaceReDraw() {
        synchronized (host) {
            NLEMediaSettingsController controller = getController();
            if (controller != null) {
                NLEMediaPublicJniJNI.NLEMediaSettingsController_setSurfaceReDraw(controller.LIZ, controller, true);
            }
        }
    }
}
