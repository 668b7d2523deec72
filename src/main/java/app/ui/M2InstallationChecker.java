/*
 * A Runnable that reports one app installation. run wraps reportInstallation in begin and end
 * trace markers and swallows errors that ExceptionFilter counts as ignorable. reportInstallation
 * emits an "app_installed" event to the strategy center with the app key and any outreach type and
 * key, then logs the last and current install status. When outreach_key is set, it also sends a
 * "guide_user_download_ready" event with the outreach params, keeping only FORWARDED_KEYS and keys
 * that start with "outreach".
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

import java.util.Iterator;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class M2InstallationChecker implements Runnable {
    public final String appKey;
    public final JSONObject outreachParams;
    public final boolean lastStatus;
    public final BooleanHolder currentStatus;

    public final void reportInstallation() {
        try {
            JSONObject eventData = new JSONObject();
            eventData.put("app_key", this.appKey);
            JSONObject json = this.outreachParams;
            
            Object opt = json.opt("outreach_type");
            // opt returns null for an absent key, so missing outreach fields are left out of the
            // event rather than written in.
            if (opt != null) {
                eventData.put("trigger_outreach_type", opt);
            }
            Object opt2 = json.opt("outreach_key");
            if (opt2 != null) {
                eventData.put("trigger_outreach_key", opt2);
            }
            
            TTMStrategyCenterManager.asyncEmitEventToGlobalStrategyEventStream("app_installed", eventData, null);
            
            FeedScene2 logger = M2InstallationLogger.logger;
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("nowTriggerPspTiming--app_installed : ");
            sb.append(this.appKey);
            sb.append(" + laststatus: ");
            sb.append(this.lastStatus);
            sb.append(" + curstatus: ");
            sb.append(this.currentStatus.element);
            
            M2InstallationLogger.log(StringBuilderUtils.release(sb));
            
            M2InstallationPollingTool guideConfig = M2InstallationPollingTool.INSTANCE;
            // getClass only dereferences INSTANCE; nothing from it is used.
            guideConfig.getClass();
            
            // isNull is true both for a missing key and for an explicit JSON null, and either one
            // skips the download-ready event.
            if (!this.outreachParams.isNull("outreach_key")) {
                // Forward only the known keys and those starting with "outreach"
                JSONObject trackData = new JSONObject();
                JSONObject sourceJson = this.outreachParams;
                Iterator<String> keys = sourceJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Null or empty keys are never forwarded.
                    if (key != null && key.length() != 0) {
                        if (M2InstallationPollingTool.FORWARDED_KEYS.contains(key) || StringsKt.startsWith(key, "outreach", false)) {
                            trackData.putOpt(key, sourceJson.opt(key));
                        }
                    }
                }
                EventTracker43.trackText2ImageJson("guide_user_download_ready", trackData);
            }
        } catch (Throwable error) {
            // Checked exceptions such as JSONException leave through the rethrow helper without
            // being wrapped.
            throw rethrow(error);
        }
    }

    @Override
    public final void run() {
        String traceId = "M2InstallationPollingTool@fd3e.checkM2Installation$1";
        TraceLogger.begin(traceId);
        try {
            reportInstallation();
        } catch (Throwable th) {
            // An error that is rethrown leaves before TraceLogger.end; only runs that finish or
            // are ignored reach the end marker.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end(traceId);
    }

    /**
     * The status holder itself is kept, so its element is read when the log line is built, not
     * when the checker is created.
     */
    public M2InstallationChecker(String str, JSONObject jSONObject, boolean z, BooleanHolder booleanHolder) {
        this.appKey = str;
        this.outreachParams = jSONObject;
        this.lastStatus = z;
        this.currentStatus = booleanHolder;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
