/*
 * Exposes the editor's native 2D brush controller through int-returning methods for strokes, touch
 * events, undo, redo and mask saving. Each method first resolves the controller through
 * getController, which reads the shared EditorHost. It then passes that controller and its own
 * arguments straight to a SWIG-generated JNI entry and returns the native result code. The String
 * each method takes goes through unchanged as the first native argument. Callback registration
 * wraps app callbacks in native-facing wrapper objects and keeps the latest wrapper of each kind
 * in a field.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.ies.nle.editor_jni.NLEBrushRuntimeController;
import com.bytedance.ies.nle.editor_jni.NLEBrushSaveCallbackWrapper;
import com.bytedance.ies.nle.editor_jni.NLEBrushStateCallbackWrapper;
import com.bytedance.ies.nle.editor_jni.NLEBrushStickerState;
import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI;
import com.bytedance.ies.nle.editor_jni.NLERectF;

// Every call returns -1 when the editor has no live brush controller.
public final class NleBrushWrapper extends BaseSession implements BrushRuntime {
    /**
     * Latest wrapper passed to the native state-callback registration; setStickerStateCallback
     * replaces it each time it finds a controller.
     */
    public NleBrushStateCallback stateCallback;
    /**
     * Latest wrapper passed to saveStickerBrushMask; each save that finds a controller replaces it
     * with a new one.
     */
    public NleBrushSaveCallback saveCallback;

    public NleBrushWrapper(EditorHost editorHost) {
        super(editorHost);
    }

    /**
     * Adds a stroke from a bitmap placed in the given rectangle, using the first SWIG overload;
     * rect is dereferenced for its LIZ field, so a null rect throws NullPointerException once a
     * controller exists.
     */
    public int addBrushStickerStrokeBitmap(String str, Bitmap bitmap, NLERectF rect) {
        NLEBrushRuntimeController controller = getController();
        if (controller == null) {
            return -1;
        }
        return NLEMediaPublicJniJNI.NLEBrushRuntimeController_addBrushStickerStroke__SWIG_0(controller.LIZ,
                controller, str, bitmap, rect.LIZ, rect);
    }

    public int addBrushStickerStrokeWithStrings(Long l, String str, String str2, String str3) {
        // Unboxing happens before the controller check, so a null l throws NullPointerException
        // even when no controller exists.
        long longValue = l;
        NLEBrushRuntimeController controller = getController();
        if (controller == null) {
            return -1;
        }
        // Second SWIG overload: three strings plus the unboxed long take the place of a bitmap and
        // rectangle.
        return NLEMediaPublicJniJNI.NLEBrushRuntimeController_addBrushStickerStroke__SWIG_1(controller.LIZ,
                controller, str, str2, str3, longValue);
    }

    public int beginBrush(String str) {
        NLEBrushRuntimeController controller = getController();
        if (controller == null) {
            return -1;
        }
        return NLEMediaPublicJniJNI.NLEBrushRuntimeController_begin2DBrush(controller.LIZ, controller, str);
    }

    public int clearBrush(String str) {
        NLEBrushRuntimeController controller = getController();
        if (controller == null) {
            return -1;
        }
        return NLEMediaPublicJniJNI.NLEBrushRuntimeController_clear2DBrush(controller.LIZ, controller, str);
    }

    public int endBrush(String str) {
        NLEBrushRuntimeController controller = getController();
        if (controller == null) {
            return -1;
        }
        return NLEMediaPublicJniJNI.NLEBrushRuntimeController_end2DBrush(controller.LIZ, controller, str);
    }

    // Returns null while the editor has no handle or after it was released.
    public final NLEBrushRuntimeController getController() {
        EditorHost editorHost = this.host;
        // Because released is checked as well as handle, a host that still holds a handle but has
        // been released also yields null.
        if (editorHost.handle == null || editorHost.released.get()) {
            return null;
        }
        return (NLEBrushRuntimeController) this.host.brushController.getValue();
    }

    public NLEBrushStickerState getBrushStickerState(String str) {
        NLEBrushRuntimeController controller = getController();
        if (controller != null) {
            long statePtr = NLEMediaPublicJniJNI.NLEBrushRuntimeController_getBrushStickerOutState(controller.LIZ,
                    controller, str, true);
            // A zero pointer means the native side reported no state; in that case, and when there
            // is no controller, a fresh default NLEBrushStickerState is returned rather than null
            // or -1.
            if (statePtr != 0L) {
                return new NLEBrushStickerState(statePtr);
            }
        }
        return new NLEBrushStickerState();
    }

    public int processPanEvent(String str, float f, float f2) {
        NLEBrushRuntimeController controller = getController();
        if (controller == null) {
            return -1;
        }
        // The three trailing arguments are fixed at 0.0f here, as in the touch-down and touch-up
        // calls below; only the coordinates f and f2 vary.
        return NLEMediaPublicJniJNI.NLEBrushRuntimeController_processPanEvent(controller.LIZ, controller, str, f, f2,
                0.0f, 0.0f, 0.0f);
    }

    public int processTouchDown(String str, float f, float f2) {
        NLEBrushRuntimeController controller = getController();
        if (controller == null) {
            return -1;
        }
        return NLEMediaPublicJniJNI.NLEBrushRuntimeController_processTouchDownEvent(controller.LIZ, controller, str,
                f, f2, 0.0f, 0.0f, 0.0f);
    }

    public int processTouchUp(String str, float f, float f2) {
        NLEBrushRuntimeController controller = getController();
        if (controller == null) {
            return -1;
        }
        return NLEMediaPublicJniJNI.NLEBrushRuntimeController_processTouchUpEvent(controller.LIZ, controller, str, f,
                f2, 0.0f, 0.0f, 0.0f);
    }

    public int processTouchUpWithFlag(String str, float f, float f2) {
        NLEBrushRuntimeController controller = getController();
        if (controller == null) {
            return -1;
        }
        // Differs from processTouchUp only in calling the second touch-up entry with an extra true
        // argument.
        return NLEMediaPublicJniJNI.NLEBrushRuntimeController_processTouchUpEvent2(controller.LIZ, controller, str, f,
                f2, 0.0f, 0.0f, 0.0f, true);
    }

    public int redoBrush(String str) {
        NLEBrushRuntimeController controller = getController();
        if (controller == null) {
            return -1;
        }
        return NLEMediaPublicJniJNI.NLEBrushRuntimeController_redo2DBrush(controller.LIZ, controller, str);
    }

    public int reverseBrush(String str) {
        NLEBrushRuntimeController controller = getController();
        if (controller == null) {
            return -1;
        }
        return NLEMediaPublicJniJNI.NLEBrushRuntimeController_reverse2DBrush(controller.LIZ, controller, str);
    }

    public int saveStickerBrushMask(String str, String str2, SaveCallback2 saveCallback2) {
        NLEBrushRuntimeController controller = getController();
        if (controller == null) {
            return -1;
        }
        // The wrapper is built only after a controller is found, so a -1 return leaves
        // saveCallback untouched and saveCallback2 is not wrapped or registered.
        NleBrushSaveCallback callback = new NleBrushSaveCallback(saveCallback2);
        // Kept in a field so the native side's callback object stays reachable.
        this.saveCallback = callback;
        return NLEMediaPublicJniJNI.NLEBrushRuntimeController_saveStickerBrushMask(controller.LIZ, controller, str,
                str2, NLEBrushSaveCallbackWrapper.getCPtr(callback), callback);
    }

    public int setStickerStateCallback(String str, BrushStickerStateCallback brushStickerStateCallback) {
        NLEBrushRuntimeController controller = getController();
        if (controller == null) {
            return -1;
        }
        NleBrushStateCallback callback = new NleBrushStateCallback(brushStickerStateCallback);
        // Only the newest wrapper stays referenced here, even when the String argument differs
        // between registrations.
        this.stateCallback = callback;
        return NLEMediaPublicJniJNI.NLEBrushRuntimeController_setBrushStickerOutStateCallback(controller.LIZ,
                controller, str, NLEBrushStateCallbackWrapper.getCPtr(callback), callback);
    }

    public int undoBrush(String str) {
        NLEBrushRuntimeController controller = getController();
        if (controller == null) {
            return -1;
        }
        return NLEMediaPublicJniJNI.NLEBrushRuntimeController_undo2DBrush(controller.LIZ, controller, str);
    }
}
