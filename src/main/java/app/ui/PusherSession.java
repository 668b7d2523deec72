/*
 * Holds the state of one pusher instance and builds it from two optional strings. The constructor
 * first does native and reflective platform setup. It then converts the settings string into
 * LiveSdkSetting and the fourth argument into PushStreamData, using default objects when either
 * string is empty. liveSdkSetting is assigned last. reportErrorChain sends the causes of an
 * exception to eventListener as JSON events when debug logging is enabled.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.s;
import com.ss.pusher.core.engine.MediaEngineFactory;
import com.ss.pusher.core.params.LiveSdkSetting;
import com.ss.pusher.core.params.PushStreamData;
import com.ss.pusher.core.utils.AVLog;
import com.ss.pusher.core.utils.GsonHolder;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public final class PusherSession {
    public final Context context;
    public final NamedFlag namedFlag;
    public final String settingsJson;
    public final PusherFactory pusherFactory;
    public String lastErrorMessage;
    public boolean isRunning;
    public boolean isStarted;
    public boolean isMuted;
    public PusherCallback pusherCallback;
    public final LiveSdkSetting liveSdkSetting;
    public LiveType2 liveType;
    public PushStreamData pushStreamData;
    public ResponseHandler eventListener;
    public JSONObject extraInfo;
    public String streamKey;
    public String ingestUrl;

    // 开启调试日志时，逐层上报异常链（最多 10 层）
    public final void reportErrorChain(Throwable throwable) throws JSONException {
        if (!this.liveSdkSetting.mPushBase.enableCreateDebugLog) return;

        int depth = 0;
        // The depth cap also ends the walk if the cause chain loops back on itself.
        while(throwable != null && depth < 10) {
            String stackTrace = ExceptionFormatter.format(throwable);
            String message = throwable.getMessage();
            if (message == null) {
                message = "";
            }
            int depth_copy = depth;
            // put can throw JSONException, which ends the method at the current level.
            JSONObject jsonData = new JSONObject()
                    .put("event_key", "pusher_create_debug_log")
                    .put("message", message)
                    .put("stack_trace", stackTrace)
                    .put("depth", depth_copy);
            ResponseHandler eventListener = this.eventListener;
            // Without a listener the loop still walks the chain but posts nothing.
            if (eventListener != null) {
                eventListener.onJsonResult(jsonData);
            }

            throwable = throwable.getCause();
            depth = depth_copy + 1;
        }
    }

    public PusherSession(Context args, NamedFlag namedFlag, String inputConfig, String outputDir) {
        this.context = args;
        this.namedFlag = namedFlag;
        this.settingsJson = inputConfig;
        PusherFactory f = new ReflectivePusherFactory();
        pusherFactory = f;
        // These strings start empty rather than null.
        this.lastErrorMessage = "";
        this.ingestUrl = "";
        this.streamKey = "";
        this.liveType = LiveType2.VeLivePusherLiveType_Stage;
        MediaEngineFactory.nativeSetupClassLoader();
        // Set before the reflective calls, which read the context back from this static field.
        AppContextHolder13.appContext = args;
        // 通过反射初始化 ttquic 的 Context 与 ClassLoader
        try {
            Method method = Class.forName("com.ss.videoarch.live.ttquic.ContextUtils")
                    .getMethod("initApplicationContext", Context.class);
            method.setAccessible(true);
            method.invoke(null, ViewUtils5.toApplicationContext(AppContextHolder13.appContext));
            method = Class.forName("com.ss.videoarch.live.ttquic.JNIUtils")
                    .getMethod("setClassLoader", ClassLoader.class);
            method.setAccessible(true);
            method.invoke(null, AppContextHolder13.appContext.getClassLoader());
        } catch (Exception e2) {
            ViewUtils5.logError(e2);
            AVLog.logKibana(6, "TransprotContextUtils", "initContext", e2);
        }
        // The default object is used when the string is null or empty, or when the conversion
        // fails outside strict mode.
        LiveSdkSetting liveSdkSetting = new LiveSdkSetting();
        try {
            if (inputConfig != null && inputConfig.length() != 0) {
                liveSdkSetting = GsonProtectorUtils.fromJson(GsonHolder.LIZ, inputConfig, LiveSdkSetting.class);
            }
        } catch (s e) {
            // strictMode on the flag decides whether a failure of this type ends construction.
            if (namedFlag.strictMode) {
                throw e;
            }
        }
        // Called on whichever settings object remains, converted or default.
        liveSdkSetting.LIZIZ();
        String str = outputDir;
        // A null or empty fourth argument gives a fresh PushStreamData instead of a conversion.
        if (str != null && str.length() != 0) {
            PushStreamData parsed = PushStreamDataParser.parsePushStreamData(str);
            this.pushStreamData = parsed;
        } else {
            PushStreamData pushStreamData = new PushStreamData();
            this.pushStreamData = pushStreamData;
        }
        // The final field is assigned only after the settings object has been chosen above.
        this.liveSdkSetting = liveSdkSetting;
    }
}
