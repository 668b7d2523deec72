/*
 * Runs one of three background tasks that share one string. Index 0 reads that key from
 * AbLocalKeys.store and returns the value if it is a k, otherwise null. Index 1 logs an
 * "earphone_status" event with the current headset state and returns Unit.INSTANCE. Index 2
 * returns a Boolean from LanguageFileChecker.uncompressApk for that string.
 */
package Y;

import app.ui.AbLocalKeys;
import app.ui.AppContextHolder20;
import app.ui.AudioRouteUtils;
import app.ui.EventTracker43;
import app.ui.LanguageFileChecker;
import app.ui.ParamsBuilder;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.TraceLogger;

import com.bytedance.keva.Keva;
import com.google.gson.k;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS23S1000000_4 implements Callable {
    public final int dispatchIndex;
    /**
     * Used as the store key in case 0, the plugin_type value in case 1, and the string passed to
     * uncompressApk in case 2.
     */
    public String key;

    /**
     * Fixes the key to "video_play".
     */
    public ACallableS23S1000000_4(int i) {
        this.dispatchIndex = i;
        this.key = "video_play";
    }

    public ACallableS23S1000000_4(String key, int i) {
        this.dispatchIndex = i;
        // Both branches assign the same value, so the index does not change the key.
        if (i != 0) {
            this.key = key;
        } else {
            this.key = key;
        }
    }

    public static final Object readHybridKitConfig(ACallableS23S1000000_4 callable) {
        TraceLogger.begin("HybridKitConfigTask@bec7.run$7$8$2$1$1$1");
        String str = callable.key;
        Object outcome;
        try {
            // Any Throwable from the store, not only an Exception, is captured as a ResultFailure
            // instead of leaving call().
            Object value = AbLocalKeys.store.getValue(str, false);
            // A value of any other type becomes null rather than a failure.
            outcome = value instanceof k ? (k) value : null;
            Result2.constructor_impl(outcome);
        } catch (Throwable e) {
            outcome = new ResultFailure(e);
            Result2.constructor_impl(outcome);
        }
        // A failed lookup yields null instead of the failure.
        Object config = !Result2.isFailure_impl(outcome) ? outcome : null;
        TraceLogger.end("HybridKitConfigTask@bec7.run$7$8$2$1$1$1");
        return config;
    }

    public static final Object logEarPhoneStatus(ACallableS23S1000000_4 callable) {
        TraceLogger.begin("EarPhoneUnplugHelper@65ff.logEarPhoneStatus$1");
        AppContextHolder20.INSTANCE.getClass();
        // The headset state is read when the task runs and reduced to "on" or "off".
        String str = AudioRouteUtils.hasHeadsetConnected(AppContextHolder20.getContext()) ? "on" : "off";
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // When built with the one-argument constructor, plugin_type is "video_play".
        paramsBuilder.putSanitized("plugin_type", callable.key);
        paramsBuilder.putSanitized("to_status", str);
        EventTracker43.trackEventAll("earphone_status", paramsBuilder.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EarPhoneUnplugHelper@65ff.logEarPhoneStatus$1");
        return unit;
    }

    public static final Object unCompressLanguageApk(ACallableS23S1000000_4 callable) {
        String str = callable.key;
        TraceLogger.begin("DynamicLanguageInstaller@1504.unCompressLanguageApkFile$1L");
        Keva keva = LanguageFileChecker.keva;
        AppContextHolder20.INSTANCE.getClass();
        // Boxed as a Boolean so call() can return it as an Object.
        Boolean uncompressed = Boolean.valueOf(LanguageFileChecker.uncompressApk(AppContextHolder20.getContext(), str, false));
        TraceLogger.end("DynamicLanguageInstaller@1504.unCompressLanguageApkFile$1L");
        return uncompressed;
    }

    // Runs the task chosen by the index given at construction.
    @Override
    public final Object call() {
        switch (dispatchIndex) {
            case 0: return readHybridKitConfig(ACallableS23S1000000_4.this);
            case 1: return logEarPhoneStatus(ACallableS23S1000000_4.this);
            case 2: return unCompressLanguageApk(ACallableS23S1000000_4.this);
            default: return null;
        }
    }
}
