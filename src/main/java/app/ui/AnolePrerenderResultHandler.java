/*
 * Handles the result of a component prerender. It reports an "anole_component_render_result" event
 * with the total time, error code, success flag and the stage times from the component's
 * AnoleStageTimer, then updates the component. On success the rendered view becomes the
 * component's content view and is handed to the optional attach callback. On failure the component
 * returns to idle and keeps the error code.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class AnolePrerenderResultHandler implements AnolePrerenderCallback {
    public final long startTime;
    public final UgenComponent component;
    public final AnoleViewAttachCallback viewAttachCallback;

    public AnolePrerenderResultHandler(long startTime, UgenComponent component, AnoleViewAttachCallback callback) {
        this.startTime = startTime;
        this.component = component;
        this.viewAttachCallback = callback;
    }

    @Override
    public final void onPrerenderResult(AnolePrerenderResult result) {
        // Wall-clock milliseconds since this handler was created; created at 5000 and called at
        // 5300 gives 300.
        long duration = System.currentTimeMillis() - this.startTime;
        int errorCode = result.errorCode;
        boolean isSuccess = errorCode == 0;
        UgenComponent component = this.component;
        String errorCodeText = String.valueOf(errorCode);
        AnoleComponentModel model = component.model;
        AnoleHost host = component.host;
        String tag = (String) component.tagLazy.getValue();
        String label = (String) component.labelLazy.getValue();
        // LinkedHashMap keeps insertion order, so the report lists the three summary fields before
        // the stage times.
        HashMap<String, Object> params = new LinkedHashMap<>();
        params.put("total_duration", duration);
        params.put("error_code", errorCodeText);
        params.put("is_success", isSuccess ? "1" : "0");
        HashMap<String, Object> timings = new LinkedHashMap<>();
        timings.put("template_parse_start", component.getStageTimer().templateParseStart);
        timings.put("template_parse_end", component.getStageTimer().templateParseEnd);
        timings.put("render_start", component.getStageTimer().renderStart);
        timings.put("render_end", component.getStageTimer().renderEnd);
        timings.put("download_start", component.getStageTimer().downloadStart);
        timings.put("download_end", component.getStageTimer().downloadEnd);
        // Each duration is a stage's end minus its start. With parsing from 1000 to 1040 and
        // rendering from 1050 to 1200, parse is 40, render is 150 and template_render is 200
        // (parse start to render end). A mark that was never taken stays 0 and is used as 0.
        timings.put("template_parse_duration", component.getStageTimer().templateParseEnd - component.getStageTimer().templateParseStart);
        timings.put("render_duration", component.getStageTimer().renderEnd - component.getStageTimer().renderStart);
        timings.put("template_render_duration", component.getStageTimer().renderEnd - component.getStageTimer().templateParseStart);
        timings.put("download_duration", component.getStageTimer().downloadEnd - component.getStageTimer().downloadStart);
        params.putAll(timings);
        // The report is sent before the render state changes, for both outcomes.
        AnoleComponentInfo.reportComponentEvent("anole_component_render_result", tag, label, model, host, params);
        if (isSuccess) {
            this.component.setRenderState(StatusSuccess.INSTANCE);
            // On success renderOutput is read without a null check, so a success result must carry
            // one.
            View view = result.renderOutput.view;
            StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("AnoleUgenPrerender onResult(), contentView = ").append(view));
            this.component.contentView = view;
            AnoleViewAttachCallback callback = this.viewAttachCallback;
            if (callback != null) {
                // Without a callback, the view is only stored on the component.
                callback.attachView(this.component.contentView);
            }
            return;
        }
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("AnoleUgenPrerender onResult(), failed, errorMsg = ").append(result.errorMsg).append(",errorCode = ").append(result.errorCode));
        // Failure resets the component to idle, and widgetIndex keeps the error code as text, so
        // code 3 becomes "3".
        this.component.setRenderState(StatusIdle.INSTANCE);
        this.component.widgetIndex = String.valueOf(result.errorCode);
    }
}
