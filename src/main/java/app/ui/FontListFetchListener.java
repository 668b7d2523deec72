/*
 * Receives the outcome of a font effect channel fetch and logs the time elapsed since startTime as
 * a performance event on both paths. On failure it logs the error message and reports a failed
 * fetch result. On success it hands the response to FontStyleManager, sets a persistent flag for
 * the language text font panel, and passes a snapshot of the manager's instances to the optional
 * callback.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.ArrayList;
import java.util.Objects;

public final class FontListFetchListener implements IFetchEffectChannelListener {
    public final FontStyleManager fontStyleManager;
    /**
     * Fetch start time, compared against System.currentTimeMillis() to get the elapsed time.
     */
    public final long startTime;
    public final Boolean forceRefresh;
    public final ResultCallback callback;

    public FontListFetchListener(FontStyleManager fontStyleManager, long startTime, Boolean forceRefresh,
            ResultCallback callback) {
        this.fontStyleManager = fontStyleManager;
        this.startTime = startTime;
        this.forceRefresh = forceRefresh;
        this.callback = callback;
    }

    @Override
    public void onFail(ExceptionResult result) {
        EventParams params = new EventParams();
        params.putString("type", "tool_performance_edit_font_list_fetch_time");
        // Elapsed milliseconds; for example, a fetch started at 1000 and finishing at 1450 reports
        // 450 under "totaltime".
        params.putLong(System.currentTimeMillis() - startTime, "totaltime");
        EventLogger.trackEventAll("tool_performance_operation_cost_time", params.params);

        EditorLogger.log(fontStyleManager.panelName, "prefetch fail err:" + result.getMsg());
        FontEffectReporter.INSTANCE.reportFetchResult("text", "", "", false);
    }

    @Override
    public void onSuccess(Object o) {
        EffectChannelResponse response = (EffectChannelResponse) o;
        EventParams params = new EventParams();
        params.putString("type", "tool_performance_edit_font_list_fetch_time");
        params.putLong(System.currentTimeMillis() - startTime, "totaltime");
        EventLogger.trackEventAll("tool_performance_operation_cost_time", params.params);

        EditorLogger.log(fontStyleManager.panelName, "fetch success");

        // Only the language text font panel stores this Keva flag, which persists that its font
        // list has been requested.
        if (Objects.equals(fontStyleManager.panelName, "language_text_font")) {
            EditorLogger.log(fontStyleManager.panelName, "update request from LanguageTextFont");
            ((Keva) FontPrefsHolder.keva.getValue()).storeBoolean("key_has_request_language_text_font", true);
        }

        // The manager is updated first because the callback below reads
        // fontStyleManager.instances, which must already reflect this response.
        fontStyleManager.onPrefetchSuccess(response, forceRefresh);
        if (callback != null) {
            // A new ArrayList copies the instance values, so the callback's list is not backed by
            // the manager's map.
            callback.accept(new ArrayList<>(fontStyleManager.instances.values()));
        }
    }
}
