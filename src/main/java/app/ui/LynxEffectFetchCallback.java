/*
 * Handles the end of the batch fetch of cross-screen Lynx effects. On success it puts the
 * collected path list into the request's Lynx initial data. On failure it records error code
 * 10008. In both cases it lets the renderer proceed.
 */
package app.ui;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LynxEffectFetchCallback extends DefaultDownloadCallback {
    public final JSONArray effectPaths;
    public final LynxGiftRenderer renderer;
    public final RenderEngineContext task;

    public LynxEffectFetchCallback(RenderEngineContext task, LynxGiftRenderer renderer, JSONArray effectPaths) {
        super();
        this.task = task;
        this.renderer = renderer;
        this.effectPaths = effectPaths;
    }

    @Override
    public final void onFetchSuccess() {
        try {
            // The array is the same one the per-effect callbacks fill, so it holds whatever
            // entries arrived before this runs. If there is no Lynx info or no initial data, the
            // list is not stored anywhere.
            LynxInfo2 lynxInfo = this.task.requestBuilder.lynxInfo;
            if (lynxInfo != null) {
                JSONObject jSONObject = lynxInfo.initialData;
                if (jSONObject != null) {
                    jSONObject.put("effect_file_path_list", this.effectPaths);
                }
            }
            this.renderer.proceed();
        } catch (Throwable th) {
            // Checked exceptions from the JSON put are rethrown unchanged instead of being
            // wrapped.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        this.renderer.logError("FetchResourceNode_ttlive_gift_render", "fetchLynxResource overall onFailed, biz will trigger downgrade", th);
        this.task.requestBuilder.errorCode = 10008;
        this.renderer.proceed();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
