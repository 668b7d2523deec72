/*
 * Receives the result of the C2PA plugin install. On success it logs, installs and then
 * initializes the plugin on the given Context through AppContextHolder8, and runs the optional
 * success callback. On failure it logs and passes the reason to the optional failure callback.
 * Both paths then report an install_c2pa_plugin event with the elapsed time, success flag and
 * error code.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pluginloader.AppContextHolder8;

public final class C2paPluginInstallCallback implements DfLoadCallback {
    public final IPluginService pluginService;
    public final Function0<Unit> onSuccess;
    /**
     * Must be taken from SystemClock.elapsedRealtime(), because cost_time_millis is computed
     * against that clock; a wall-clock value would give a meaningless duration.
     */
    public final long startTimeMillis;
    public final Context context;
    public final Function1<Integer, Unit> onFailure;

    public C2paPluginInstallCallback(IPluginService pluginService, Function0<Unit> onSuccess, long startTimeMillis, Context context, Function1<? super Integer, Unit> onFailure) {
        this.pluginService = pluginService;
        this.onSuccess = onSuccess;
        this.startTimeMillis = startTimeMillis;
        this.context = context;
        this.onFailure = (Function1<Integer, Unit>) onFailure;
    }

    @Override
    public final void onInstallSuccess(String packageName, boolean flag) {
        ToolsLog.log(C2paLogTag.LOG_CATEGORY, "C2PA_AIGC", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("c2pa plugin install success, packageName is ").append(packageName)));
        PluginHandle pluginHandle = this.pluginService.getPluginHandle();
        Context context = this.context;
        pluginHandle.getClass();
        AppContextHolder8.install(context);
        AppContextHolder8.initialize(context);
        Function0<Unit> function = this.onSuccess;
        // The success callback is optional; when it is null it is skipped, but the event is still
        // reported.
        if (function != null) {
            function.invoke();
        }
        C2paFormatUtils c2paFormatUtils = C2paFormatUtils.instance;
        long costTime = SystemClock.elapsedRealtime() - this.startTimeMillis;
        c2paFormatUtils.getClass();
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putLong(costTime, "cost_time_millis");
        // A successful install sends success=1 and error_code 0. The failure path sends success=0
        // and the install reason as error_code, so both outcomes can be told apart in the same
        // event.
        paramsBuilder.putInt(1, "success");
        paramsBuilder.putInt(0, "error_code");
        EventTracker43.trackEventAll("install_c2pa_plugin", paramsBuilder.params);
    }

    @Override
    public final void onInstallFailed(int reason, String message, boolean flag) {
        ToolsLog.log(C2paLogTag.LOG_CATEGORY, "C2PA_AIGC", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("c2pa plugin install failed, reason = ").append(reason)));
        Function1<Integer, Unit> function = this.onFailure;
        // The failure callback is optional and receives the same reason that is reported as
        // error_code.
        if (function != null) {
            function.invoke(reason);
        }
        C2paFormatUtils c2paFormatUtils = C2paFormatUtils.instance;
        long costTime = SystemClock.elapsedRealtime() - this.startTimeMillis;
        c2paFormatUtils.getClass();
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putLong(costTime, "cost_time_millis");
        paramsBuilder.putInt(0, "success");
        paramsBuilder.putInt(reason, "error_code");
        EventTracker43.trackEventAll("install_c2pa_plugin", paramsBuilder.params);
    }
}
