package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftSelfDiagnosisSetting;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for gift self-diagnosis handlers. Holds a {@link JSONObject} of
 * extras and the {@link LiveGiftSelfDiagnosisSetting.LiveGiftSelfDiagnosis}
 * thresholds, and sends issue reports through {@link #report}.
 *
 * <p>Subclasses ({@link PanelDiagnosis}, {@link TrayDiagnosis},
 * {@link SelfEffectDiagnosis}) override {@link #handleEvent} for
 * per-event accumulation and {@link #flush} to turn the counters into
 * reports.
 */
public abstract class GiftDiagnosisHandler {
    /** Extras attached to every report. */
    public final JSONObject extraInfo;

    /** Default model name written into reports. */
    public final String tag;

    /** Thresholds, resolved once when the handler is created. */
    public final LiveGiftSelfDiagnosisSetting.LiveGiftSelfDiagnosis setting;

    public GiftDiagnosisHandler() {
        this.extraInfo = new JSONObject();
        // config() is read once per handler here, not once per report.
        this.setting = LiveGiftSelfDiagnosisSetting.INSTANCE.config();
        // This name is used only when getTag is not overridden; SelfEffectDiagnosis keeps it.
        this.tag = "GiftDiagnosis";
    }

    /** Model name written into each report. */
    public String getTag() {
        return tag;
    }

    /** Evaluates and resets the accumulated counters. Default: no-op. */
    public void flush() throws JSONException {
    }

    /** Per-event accumulation. Default: no-op (concrete handlers override). */
    public void handleEvent(GiftDiagnosisEvent event) throws JSONException {
    }

    /** Emit an issue report under the event name "ttlive_gift_self_disgnosis". */
    public final void report(int issueType, String info) throws JSONException {
        // The model comes from getTag(), so a subclass override changes it in every report.
        JSONObject metric = new JSONObject();
        metric.put("type", issueType);
        metric.put("model", getTag());
        JSONObject payload = new JSONObject();
        payload.put("info", info);
        // The same extraInfo object is passed with every report from this handler.
        ErrorReporter18.report("ttlive_gift_self_disgnosis", metric, extraInfo, payload);
    }

    public void onEvent(GiftDiagnosisEvent event) throws JSONException {
        // Boundary events flush pending counters; everything else accumulates.
        if (event instanceof GiftWidgetLoadedEvent ||
                event instanceof GiftWidgetUnloadEvent) {
            // A boundary event is never passed to handleEvent, so it is not counted.
            flush();
        } else {
            handleEvent(event);
        }
    }
}
