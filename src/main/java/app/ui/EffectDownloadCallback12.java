/*
 * Download callback that, on success, stores the collected path array in the context's extraJson
 * under effect_file_path_list and resumes the waiting collector with 1. On failure it logs through
 * GiftRenderLog and still resumes with 1, so the waiting flow continues either way and reads the
 * outcome from extraJson rather than from the value.
 */
package app.ui;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EffectDownloadCallback12 extends DefaultDownloadCallback {
    public final LynxCrossScreenGiftDownloadAssetTask task;
    public final JSONArray pathArray;
    public final ValueErrorCollector<Integer> collector;
    public final GiftRenderContext renderContext;

    public EffectDownloadCallback12(GiftRenderContext renderContext, CancellableContinuation3 cancellableContinuation, JSONArray array, LynxCrossScreenGiftDownloadAssetTask task) {
        this.renderContext = renderContext;
        // The continuation passed in is kept as the value collector that both callbacks resume.
        this.collector = cancellableContinuation;
        this.pathArray = array;
        this.task = task;
    }

    @Override
    public final void onSuccess() {
        try {
            JSONObject json = renderContext.extraJson;
            JSONArray arr = pathArray;
            json.put("effect_file_path_list", arr);
            collector.acceptValue(Integer.valueOf(1));
        } catch (Throwable t) {
            // JSONObject.put declares a checked exception, and sneakyThrow rethrows it unchanged
            // without wrapping it.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void onFailed(Throwable e) {
        LynxCrossScreenGiftDownloadAssetTask step = this.task;
        // getClass() fails fast with NullPointerException if the task reference is null.
        step.getClass();
        GiftRenderLog.log(step, "onFailed, biz will trigger downgrade", e);

        GiftRenderContext ctx = this.renderContext;
        ctx.getClass();

        collector.acceptValue(Integer.valueOf(1));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
