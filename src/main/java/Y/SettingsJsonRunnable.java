/*
 * Runs one of six jobs on a single string, chosen by `type` when `run()` executes. Type 0 removes
 * that string as a key from `MonitorListenerManager.registry`. Type 1 parses it as settings JSON
 * and stores it in `TTSettingManager`. Types 2 to 5 pass it to an `IntentionMatcher` handler.
 * Types 1 to 5 run between `TraceLogger.begin` and `end` and rethrow any throwable unless
 * `ExceptionFilter.isHandled` accepts it.
 */
package Y;

import X.ExceptionFilter;
import X.IntentionMatcher;
import X.MonitorListenerManager;
import X.TTSettingCallbacks;
import X.TTSettingManager;
import X.TraceLogger;
import X.ViewUtils5;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.ugc.aweme.ttsetting.model.TTSettingData;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

public class SettingsJsonRunnable implements Runnable {

    public final int type;

    /**
     * Holds a registry key for type 0, settings JSON for type 1, and the handler argument for
     * types 2 to 5.
     */
    public String json;

    /**
     * Both branches store the same value, so `type` does not change how `json` is kept.
     */
    public SettingsJsonRunnable(String json, int type) {
        this.type = type;
        if (type == 0) {
            this.json = json;
        } else {
            this.json = json;
        }
    }

    /**
     * Has no try/catch, so an exception from `remove` propagates and skips `TraceLogger.end`.
     * Removing an absent key changes nothing.
     */
    public static final void runUnregisterMonitorListener(SettingsJsonRunnable original) {
        SettingsJsonRunnable settingsJsonRunnable = original;

        String monitor = settingsJsonRunnable.json;
        TraceLogger.begin("MonitorListenerManager@618b.unregisterMonitorListener$1L");
        ((HashMap) MonitorListenerManager.registry).remove(monitor);
        TraceLogger.end("MonitorListenerManager@618b.unregisterMonitorListener$1L");
    }

    /**
     * A handled throwable is swallowed here, so settings that fail to parse leave the manager's
     * previous state in place.
     */
    public static final void runApplySettingsJson(SettingsJsonRunnable original) {
        SettingsJsonRunnable settingsJsonRunnable = original;

        TraceLogger.begin("TTSettingDataManager@a031.loadFromLocal$1");
        try {
            settingsJsonRunnable.applySettingsJson();
        } catch (Throwable th2) {
            if (!ExceptionFilter.isHandled(th2)) {
                throw th2;
            }
        }
        TraceLogger.end("TTSettingDataManager@a031.loadFromLocal$1");
    }

    public static final void runHandleAfMediaSource(SettingsJsonRunnable original) {
        SettingsJsonRunnable settingsJsonRunnable = original;

        TraceLogger.begin("NewUserIntentionMarker@77.onGetAFMediaSource$1");
        try {
            IntentionMatcher.handleAfMediaSource(settingsJsonRunnable.json);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("NewUserIntentionMarker@77.onGetAFMediaSource$1");
    }

    public static final void runHandleLink(SettingsJsonRunnable original) {
        SettingsJsonRunnable settingsJsonRunnable = original;

        TraceLogger.begin("NewUserIntentionMarker@77.onGetLink$1");
        try {
            IntentionMatcher.handleLink(settingsJsonRunnable.json);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("NewUserIntentionMarker@77.onGetLink$1");
    }

    public static final void runHandlePaidAdsApi(SettingsJsonRunnable original) {
        SettingsJsonRunnable settingsJsonRunnable = original;

        TraceLogger.begin("NewUserIntentionMarker@77.onGetPaidAdsApi$1");
        try {
            IntentionMatcher.handlePaidAdsApi(settingsJsonRunnable.json);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("NewUserIntentionMarker@77.onGetPaidAdsApi$1");
    }

    public static final void runMatchPushClickLabel(SettingsJsonRunnable original) {
        SettingsJsonRunnable settingsJsonRunnable = original;

        TraceLogger.begin("NewUserIntentionMarker@77.onPushClick$1");
        try {
            IntentionMatcher.matchPushClickLabel(settingsJsonRunnable.json);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("NewUserIntentionMarker@77.onPushClick$1");
    }

    /**
     * Parses through Gson into `TTSettingData`, then stores the raw text as a `JSONObject`.
     * Malformed text makes either step throw before anything is stored.
     */
    public final void applySettingsJson() {
        try {
            GsonProtectorUtils.fromJson(new Gson(), json, TTSettingData.class);
            TTSettingManager.settingsJson = new JSONObject(json);
            // If the manager is ready, it refreshes right away; otherwise
            // `TTSettingCallbacks.INSTANCE` is posted to a handler on the main looper.
            if (TTSettingManager.isReady) {
                TTSettingManager.instance.getClass();
                TTSettingManager.refresh();
                return;
            }
            ViewUtils5.postRunnable(new BPEAHandler(Looper.getMainLooper()), TTSettingCallbacks.INSTANCE);
        } catch (Throwable th) {
            // `sneakyThrow` never returns; its `RuntimeException` return type only lets this line
            // use `throw`, and the original throwable, checked or not, reaches
            // `runApplySettingsJson`.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void run() {
        // Any `type` outside 0 to 5 makes this do nothing.
        switch (type) {
            case 0: {
                runUnregisterMonitorListener(this);
                break;
            }
            case 1: {
                runApplySettingsJson(this);
                break;
            }
            case 2: {
                runHandleAfMediaSource(this);
                break;
            }
            case 3: {
                runHandleLink(this);
                break;
            }
            case 4: {
                runHandlePaidAdsApi(this);
                break;
            }
            case 5: {
                runMatchPushClickLabel(this);
                break;
            }
        }
    }

    @Override
    public String toString() {
        return type + "_" + super.toString();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to `T` is erased, so no `ClassCastException` occurs and the given throwable
        // itself is thrown.
        throw (T) thrown;
    }

}
