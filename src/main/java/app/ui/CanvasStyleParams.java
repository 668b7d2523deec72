/*
 * Builds a JSON string describing a canvas style for the given work-show and mask types. It adds
 * the type field of a CanvasStyle constructed with argument 8.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.experiment.CanvasStyle;

import org.json.JSONObject;

public final class CanvasStyleParams {
    public static final int defaultType = 0;

    public static final String buildParams(int workShowType, int maskType) {
        try {
            CanvasStyle canvasType = new CanvasStyle(8);
            JSONObject json = new JSONObject();
            json.put("iType", canvasType.type);
            json.put("workShowType", workShowType);
            json.put("maskType", maskType);
            return ViewUtils5.toJsonString(json);
        } catch (Throwable thrown) {
            // put can throw the checked JSONException. sneakyThrow rethrows it unchanged although
            // buildParams declares nothing.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
