/*
 * Listens for a template download and finishes a waiting coroutine with the downloaded template
 * model, or with null on error or when no model arrives. On success it stores the model's
 * serialized form in a shared per-celebration-type map in MaterialKevaHolder and caches a deep
 * clone by template id. It then writes that type's whole map to Keva as JSON, and only after that
 * resumes the waiter and reports timing. Both paths report a download_template perf event measured
 * from startTime.
 */
package app.ui;

import com.bytedance.ies.cutsame.cut_android.NLEPrepareListener;
import com.bytedance.ies.nle.editor_jni.NLETemplateModel;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.CelebrationTemplateNLEData;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import X._025v;
import X._0nBu;
import kotlin.coroutines.Continuation;

public final class CelebrationTemplateDownloadCallback implements NLEPrepareListener {
    public final int celebrationType;
    public final String templateId;
    public final long startTime;
    public final String scene;
    public final _025v callback;
    public final Continuation<NLETemplateModel> continuation;
    public final String templateUrl;

    /**
     * The _0nBu argument becomes the continuation that notifyTemplateResult resumes, and the _025v
     * argument is passed along with it.
     */
    public CelebrationTemplateDownloadCallback(int i, String str, long j, String str2, _025v booleanRef, _0nBu cancellableContinuation, String str3) {
        this.celebrationType = i;
        this.templateId = str;
        this.startTime = j;
        this.scene = str2;
        this.callback = booleanRef;
        this.continuation = cancellableContinuation;
        this.templateUrl = str3;
    }

    @Override
    public void onError(int errorCode, String message) {
        CelebrationLogTag tag = CelebrationLogTag.DEFAULT;
        StringBuilder sb = StringBuilderUtils.obtain().append("CeleTemplate, onError: message = ");
        CelebrationLogger.log(tag, StringBuilderUtils.toStringAndRelease(sb.append(message)));
        MaterialKevaHolder.notifyTemplateResult(this.callback, this.continuation, null);
        // errorText is followed directly by "templateId = " with no separator, so message
        // "timeout" gives "timeouttemplateId = ..." in the error report.
        String errorText = message == null ? "downloadError" : message;

        String errorMessage = StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append(errorText)
                .append("templateId = ").append(this.templateId).append(", url = ").append(this.templateUrl));
        // Mask 256 clears none of the optional fields, so the code, message and templateId all
        // reach the event.
        CelebrationMonitor.reportCreationPerf(
                CelebrationMonitor.INSTANCE,
                this.celebrationType,
                "download_template",
                0,
                true,
                System.currentTimeMillis() - this.startTime,
                0,
                this.scene,
                String.valueOf(errorCode),
                message != null ? message : "downloadError",
                this.templateId,
                256
        );
        ErrorReporter19.report(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain()
                .append("templateDownloadFail, code = ").append(errorCode).append(", message = ").append(errorMessage)));
    }

    /**
     * Pre-success and progress callbacks are ignored; only onSuccess and onError resume the
     * waiter.
     */
    @Override
    public void onPreSuccess(NLETemplateModel model) {
    }

    @Override
    public void onProgress(float progress, String message) {
    }

    @Override
    public void onSuccess(NLETemplateModel model) {
        int sessionId = this.celebrationType;
        // A null model resumes the waiter with null and returns without reporting anything.
        if (model == null) {
            MaterialKevaHolder.notifyTemplateResult(this.callback, this.continuation, null);
            return;
        }

        String modelString = model.store();
        ConcurrentHashMap<Integer, HashMap<String, String>> sessionMap = (ConcurrentHashMap<Integer, HashMap<String, String>>) MaterialKevaHolder.nleMapCache;

        HashMap<String, String> templateMap = sessionMap.get(Integer.valueOf(sessionId));

        if (templateMap == null) {

            HashMap<String, String> newMap = new HashMap<>();

            // putIfAbsent makes concurrent callbacks for the same type share one inner map,
            // whichever was stored first.
            HashMap<String, String> existingMap = sessionMap.putIfAbsent(Integer.valueOf(sessionId), newMap);

            templateMap = (existingMap != null) ? existingMap : newMap;
        }

        // The inner HashMap is not thread-safe, so both this write and the later JSON
        // serialization lock on it.
        synchronized (templateMap) {
            templateMap.put(this.templateId, modelString);
        }

        // nleTemplateModelCache holds a deep clone, not the model handed to the waiter.
        NLETemplateModel clonedModel = model.deepClone();
        NLETemplateModel dynamicModel = NLETemplateModel.dynamicCast(clonedModel);
        MaterialKevaHolder.nleTemplateModelCache.put(this.templateId, dynamicModel);

        CelebrationLogger.log(CelebrationLogTag.DEFAULT, "CeleTemplate, download template model success");
        // Re-read by the same type key, so the stored JSON covers every template id saved for this
        // type, stamped with the current time.
        HashMap<String, String> currentTemplateMap = (HashMap<String, String>) sessionMap.get(Integer.valueOf(this.celebrationType));

        CelebrationTemplateNLEData templateData = new CelebrationTemplateNLEData(currentTemplateMap, System.currentTimeMillis());
        Keva keva = (Keva) MaterialKevaHolder.kevaLazy.getValue();
        String kevaKey = String.valueOf(this.celebrationType);
        // Serializing under the same lock keeps another callback's put from changing the map
        // mid-serialization.
        synchronized (templateMap) {
            String jsonString = JsonKt.toJsonString(templateData);

            keva.storeString(kevaKey, jsonString);
        }

        // The waiter resumes only after both caches and Keva are written, so it can already find
        // this template there.
        MaterialKevaHolder.notifyTemplateResult(this.callback, this.continuation, model);

        // Mask 896 clears errorCode and errorMsg and keeps templateId.
        CelebrationMonitor.reportCreationPerf(CelebrationMonitor.INSTANCE, this.celebrationType, "download_template", 0, false,
                System.currentTimeMillis() - this.startTime, 0, this.scene, null, null, this.templateId, 896);

    }

}
