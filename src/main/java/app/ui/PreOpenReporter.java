/*
 * Logs pre-open timing through a bridge call. It checks for a positive start_time and a non-empty
 * scene, then measures how long ago each LoadMetrics milestone happened relative to now. The
 * durations and the last recorded state are sent as rd_mixmall_pre_open through EventLogger, and
 * then success is reported.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class PreOpenReporter implements BridgeMethodHandler4 {
    public final MixMallPreOpenHandler handler;

    public PreOpenReporter(MixMallPreOpenHandler preOpenHandler) {
        this.handler = preOpenHandler;
    }

    @Override
    public final void handle(Map params, Map extras, BridgeCallback6 callback) {
        try {
            Long startTime;
            Object currentVcState;
            Object obj = params.get("start_time");
            if (obj != null) {
                // A null result from ObjectToLongConverter is treated like a missing start_time.
                startTime = ObjectToLongConverter.toLong(obj);
            } else {
                startTime = null;
            }
            Object sceneObj = params.get("scene");
            String scene = sceneObj instanceof String ? (String) sceneObj : null;
            // Zero and negative times fail with the same message as a missing one.
            if (startTime == null || startTime.longValue() <= 0) {
                callback.onResult(0, "start_time should not be null or negative number", null);
                return;
            }
            if (scene == null || scene.length() == 0) {
                callback.onResult(0, "scene should not be null", null);
                return;
            }
            LoadMetrics metrics = this.handler.getHost().getPageData().loadMetrics;
            long currentTimeMillis = System.currentTimeMillis();
            // click_to_now is always logged. For example, start_time 1000 and a current time of
            // 1500 give 500.
            long clickToNow = currentTimeMillis - startTime.longValue();
            long cacheStartTime = metrics.vcCreateTime;
            // A milestone time of 0 or less counts as not reached, and its duration stays null.
            Long vcCreateToNow = cacheStartTime > 0 ? Long.valueOf(currentTimeMillis - cacheStartTime) : null;
            long preloadCostTime = metrics.netEndTime;
            Long netEndToNow = preloadCostTime > 0 ? Long.valueOf(currentTimeMillis - preloadCostTime) : null;
            Long cacheRenderEndToNow = metrics.cacheRenderEndTime > 0 ? Long.valueOf(currentTimeMillis - metrics.cacheRenderEndTime) : null;
            Long onlineRenderEndToNow = metrics.onlineRenderEndTime > 0 ? Long.valueOf(currentTimeMillis - metrics.onlineRenderEndTime) : null;
            // The last entry of vcStates is used, or an empty string when the list has none.
            Object lastVcState = ListUtils17.lastOrNull(metrics.vcStates);
            JSONObject json = new JSONObject();
            json.put("scene", scene);
            if (lastVcState == null) {
                currentVcState = "";
            } else {
                currentVcState = lastVcState;
            }
            json.put("current_vc_state", currentVcState);
            json.put("click_to_now", clickToNow);
            // Unlike the other durations, this one is put even when null, and org.json's put with
            // a null value removes the key, so the key is left out.
            json.put("vc_create_to_now", vcCreateToNow);
            if (netEndToNow != null) {
                netEndToNow.longValue();
                json.put("net_end_to_now", netEndToNow.longValue());
            }
            if (cacheRenderEndToNow != null) {
                cacheRenderEndToNow.longValue();
                json.put("cache_render_end_to_now", cacheRenderEndToNow.longValue());
            }
            if (onlineRenderEndToNow != null) {
                onlineRenderEndToNow.longValue();
                json.put("online_data_render_end_to_now", onlineRenderEndToNow.longValue());
            }
            EventLogger.log("rd_mixmall_pre_open", json);
            callback.onResult(1, "success", null);
        } catch (Throwable throwable) {
            // Failures propagate to the bridge caller rather than reaching the callback as an
            // error.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
