/*
 * Holds two logging jobs for deferred execution, selected by lambdaId, and both work only on the
 * two captured strings. Id 0 builds a metric event named by firstValue, shows it to every
 * registered metric listener, logs the name and content, attaches secondValue parsed as JSON, and
 * sends the event. Id 1 reports a draft-cleaning popup display, with firstValue as the entry
 * source and secondValue as the target app id. Both run inside trace sections that swallow
 * throwables that ExceptionFilter accepts as ignorable.
 */
package Y;

import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ExceptionFilter;
import app.ui.LiveEventFactory;
import app.ui.EventLogBuilder;
import app.ui.SdkEventListener;
import app.ui.LiveLogger;

import com.bytedance.android.livesdk.game.multidevicesdk.GameLiveCrossPlatformSdk;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Shared runnable for several deferred callbacks; {@code lambdaId} selects which one runs.
 */
public class ARunnableS3S2000000_19 implements Runnable {
    public final int lambdaId;
    /**
     * Event name for id 0; the enter_from value for id 1.
     */
    public String firstValue;
    /**
     * JSON text of the event parameters for id 0; the outreach target app id for id 1.
     */
    public String secondValue;

    public ARunnableS3S2000000_19(String firstValue, String secondValue, int lambdaId) {
        this.lambdaId = lambdaId;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public static final void onMetricLogTraced(ARunnableS3S2000000_19 runnable) {
        TraceLogger.begin("GameLiveCrossPlatformSdk@70af.sdkCallback$1$onMetricLog$1");
        try {
            runnable.onMetricLog();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("GameLiveCrossPlatformSdk@70af.sdkCallback$1$onMetricLog$1");
    }

    public static final void logM2ShowTraced(ARunnableS3S2000000_19 runnable) {
        TraceLogger.begin("M2StorageCleanImpl@70f0.downloadM2WithStorageClean$2");
        try {
            runnable.logM2Show();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("M2StorageCleanImpl@70f0.downloadM2WithStorageClean$2");
    }

    public final void onMetricLog() {
        EventLogBuilder eventLogBuilder = LiveEventFactory.create(firstValue);
        // Listeners get the builder before the JSON parameters are added. Iterating a
        // CopyOnWriteArrayList walks a snapshot, so listeners added or removed meanwhile don't
        // break the loop.
        for (SdkEventListener listener : (CopyOnWriteArrayList<SdkEventListener>) (CopyOnWriteArrayList) GameLiveCrossPlatformSdk.metricListeners) {
            listener.onEvent(eventLogBuilder);
        }
        LiveLogger.info("VegaSDK", StringBuilderUtils.toStringAndRelease(
                StringBuilderUtils.obtain().append("event:").append(firstValue).append(" content:").append(secondValue)));
        // Unparseable or null content is logged as an error, and the event is still sent, just
        // without those parameters.
        try {
            eventLogBuilder.addParams(new JSONObject(secondValue));
        } catch (Exception e) {
            LiveLogger.error("VegaSDK", StringBuilderUtils.toStringAndRelease(
                    StringBuilderUtils.obtain().append("onMetric Exception:").append(e)));
        }
        eventLogBuilder.send();
    }

    public final void logM2Show() {
        try {
            JSONObject jSONObject = new JSONObject();
            String enterFrom = this.firstValue;
            String appId = this.secondValue;
            jSONObject.put("enter_from", enterFrom);
            jSONObject.put("outreach_key", "popup_cleandrafts");
            jSONObject.put("outreach_intention", "guide_cleandrafts");
            jSONObject.put("outreach_type", "popup");
            jSONObject.put("outreach_to_app_id", appId);
            AppLogNewUtils.onEventV3("guide_user_m2_show", jSONObject);
        } catch (Throwable thrown) {
            // Any failure while building or posting is rethrown unchecked, so the trace wrapper's
            // filter decides whether it escapes.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void run() {
        switch (this.lambdaId) {
            case 0:
                onMetricLogTraced(this);
                return;
            case 1:
                logM2ShowTraced(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.lambdaId + "_" + super.toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
