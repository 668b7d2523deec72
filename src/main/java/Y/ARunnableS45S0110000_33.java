/*
 * Runs one of five background jobs, chosen by taskId, against a shared target object and flag.
 * Jobs 0, 3 and 4 pass the flag on to a listener or a WebView installer. Job 1 refreshes hybrid
 * settings over the network through updateSettings. Job 2 turns on a boot-protection state
 * machine. Four of the five bodies sit between TraceLogger begin and end calls with the same
 * label; errors that ExceptionFilter marks ignorable are swallowed so the end call still runs, and
 * any other error is rethrown, which skips it.
 */
package Y;

import common.EventReporter;
import common.ExceptionFilter;
import app.ui.ExceptionReporter4;
import app.ui.HttpHeader2;
import common.HybridSettingManager;
import app.ui.Interceptor;
import app.ui.ApiCall;
import app.ui.PageFactoryHolder;
import app.ui.SafeModeLogger;
import app.ui.SafeModeManager;
import app.ui.ServiceLocator38;
import common.SettingResult;
import common.SettingsApplier;
import common.SettingsFetcher;
import app.ui.ToggleCallback3;
import app.ui.AutoDarkView;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;
import app.ui.MonitorLogger4;
import app.ui.OptimizerHelper;
import app.ui.SparkLoadListener4;
import app.ui.WebViewRuntimeConfig;

import com.bytedance.android.monitorV2.net.MonitorNetApi;
import com.bytedance.ies.safemode.SmartProtected.state.SmartProtectedStateMachine;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.google.gson.n;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ARunnableS45S0110000_33 implements Runnable {
    /**
     * Picks the branch in run; any value outside 0 to 4 makes run return without doing anything.
     */
    public final int taskId;
    /**
     * The branch casts this to its own type: AutoDarkView for 0, HybridSettingManager for 1,
     * SafeModeManager for 2, and SparkLoadListener4 for 3 and 4. A mismatched pairing fails with
     * ClassCastException inside the branch.
     */
    public Object target;
    /**
     * The meaning depends on the branch: the value sent to the listener (0), whether a startup
     * event is reported (1), lazyLoadData (2), or the first install argument (3 and 4).
     */
    public boolean flag;
    /**
     * Sets flag to true, so with taskId 2 the lazyLoadData path is taken and the service reset
     * before enabling is skipped.
     */
    public ARunnableS45S0110000_33(SafeModeManager manager, int i) {
        this.taskId = i;
        this.target = manager;
        this.flag = true;
    }

    public ARunnableS45S0110000_33(Object target, boolean flag, int i) {
        this.taskId = i;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Sends flag to the view's auto-dark listener; when no listener is set, it only records the
     * trace.
     */
    public static final void run$0(ARunnableS45S0110000_33 task) {
        TraceLogger.begin("AutoDarkDetectView@ab33.extractMainColorAsync$1$1$2");
        try {
            ToggleCallback3 autoDarkListener = ((AutoDarkView) task.target).getAutoDarkListener();
            if (autoDarkListener != null) {
                autoDarkListener.onChanged(task.flag);
            }
        } catch (Throwable e) {
            // A non-ignorable error leaves this method before TraceLogger.end, so the trace stays
            // open.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("AutoDarkDetectView@ab33.extractMainColorAsync$1$1$2");
    }

    public static final void run$1(ARunnableS45S0110000_33 task) {
        TraceLogger.begin("HybridSettingManagerImpl@106a.loopUpdate$1");
        try {
            task.updateSettings();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("HybridSettingManagerImpl@106a.loopUpdate$1");
    }

    public static final void run$2(ARunnableS45S0110000_33 task) {
        final SafeModeManager boot = (SafeModeManager) task.target;
        final boolean lazyLoadData = task.flag;
        TraceLogger.begin("BootProtector@bc63.startCheckAppBoot$1L");
        SafeModeLogger.log(ViewUtils5.format("begin startCheckAppBoot lazyLoadData %b", new Object[]{Boolean.valueOf(lazyLoadData)}));
        // Gets the state machine on first use and caches it on the manager; later runs reuse it.
        if (boot.battleStarted == null) {
            boot.battleStarted = SmartProtectedStateMachine.getInstance(boot.context);
        }
        SmartProtectedStateMachine battleStarted = boot.battleStarted;
        // getInstance can give null; in that case the trace is closed and the method returns
        // before touching the machine.
        if (battleStarted == null) {
            SafeModeLogger.log(ViewUtils5.format("machine is null, lazyLoadData %b", new Object[]{Boolean.valueOf(lazyLoadData)}));
            TraceLogger.end("BootProtector@bc63.startCheckAppBoot$1L");
            return;
        }
        // Enables the machine only once. When data is not lazily loaded, ServiceLocator38.service
        // is reset before enable is called.
        if (!battleStarted.enabled) {
            if (!lazyLoadData) {
                ServiceLocator38.service.reset();
            }
            boot.battleStarted.enable();
            SafeModeLogger.log(ViewUtils5.format("startCheckAppBoot isEnable %b", new Object[]{Boolean.valueOf(true)}));
        }
        if (!boot.isChecking) {
            System.currentTimeMillis();
            boot.isChecking = false;
            synchronized (boot.executor) {
                if (boot.isChecking) {
                    boot.executor.shutdown();
                }
            }
        }
        SafeModeLogger.log(ViewUtils5.format("end startCheckAppBoot lazyLoadData %b", new Object[]{Boolean.valueOf(lazyLoadData)}));
        TraceLogger.end("BootProtector@bc63.startCheckAppBoot$1L");
    }

    public static final void run$3(ARunnableS45S0110000_33 task) {
        TraceLogger.begin("TTWebViewInstaller@1071.installTTWebView$1$1");
        try {
            // run$3 and run$4 make this same install call and differ only in their trace label.
            WebViewRuntimeConfig.instance.install(task.flag, (SparkLoadListener4) task.target);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("TTWebViewInstaller@1071.installTTWebView$1$1");
    }

    public static final void run$4(ARunnableS45S0110000_33 task) {
        TraceLogger.begin("TTWebViewInstaller@1071.installTTWebView$1$2");
        try {
            WebViewRuntimeConfig.instance.install(task.flag, (SparkLoadListener4) task.target);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("TTWebViewInstaller@1071.installTTWebView$1$2");
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                run$0(this);
                break;
            case 1:
                run$1(this);
                break;
            case 2:
                run$2(this);
                break;
            case 3:
                run$3(this);
                break;
            case 4:
                run$4(this);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the manager to prepare, posts a settings request and parses the reply. It stores the
     * result or sets status 600 on failure, may then replace the setting with a cached one and
     * apply it, and, when flag is true, reports a startup event.
     */
    public final void updateSettings() {
        ((HybridSettingManager) this.target).prepare();
        SettingsFetcher settingsFetcher = ((HybridSettingManager) this.target).settingsFetcher;
        // The recording decision is taken once before the request and controls the flushes on both
        // the error path and the normal path.
        boolean shouldRecord = MethodIDManager.shouldRecord(137652);
        SettingResult result = null;
        try {
            n buildRequestBody = settingsFetcher.buildRequestBody();
            String serviceName = settingsFetcher.config.serviceName;
            CopyOnWriteArrayList<Interceptor> interceptors = PageFactoryHolder.interceptors;
            MonitorNetApi monitorNetApi;
            // The service lookup, keyed by the fetcher's configured service name, runs under the
            // PageFactoryHolder class lock.
            synchronized (PageFactoryHolder.class) {
                monitorNetApi = (MonitorNetApi) PageFactoryHolder.getService(PageFactoryHolder.buildKey(serviceName), MonitorNetApi.class);
            }
            List<HttpHeader2> headers = new ArrayList<>();
            ApiCall<String> call = null;
            try {
                // The request goes out with an empty header list and the body built by the
                // fetcher.
                call = monitorNetApi.doPost(headers, buildRequestBody);
                // Runs the call synchronously and parses its data string; any failure is reported
                // and leaves result null.
                result = settingsFetcher.parseSetting((String) call.execute().data);
            } catch (Throwable th) {
                // if reporting itself fails, release the call and the recording before passing the error on
                try {
                    ExceptionReporter4.report(th);
                } catch (Throwable reportError) {
                    if (call != null) {
                        call.cancel();
                    }
                    if (shouldRecord) {
                        MethodIDManager.flush();
                    }
                    throw reportError;
                }
            }
            // The call is cancelled once it is finished, even after a successful parse.
            if (call != null) {
                call.cancel();
            }
        } catch (Throwable th) {
            ExceptionReporter4.report(th);
            result = null;
        }
        if (shouldRecord) {
            MethodIDManager.flush();
        }
        int regionValue = OptimizerHelper.blackDenseRegionValue;
        // On success the manager's status comes from the parsed setting; on failure it is the
        // fixed code 600.
        if (result != null) {
            HybridSettingManager manager = (HybridSettingManager) this.target;
            manager.setting = result;
            MonitorLogger4.info("SettingsParseManager", "highPriorityTaskDone");
            MonitorLogger4.debug("HybridSettingRequestService_update", "monitor setting update succeeded");
            manager.setStatus(manager.setting.status);
        } else {
            MonitorLogger4.error("HybridSettingRequestService_update", "monitor setting update failed");
            ((HybridSettingManager) this.target).setStatus(600);
        }
        // When the manager is not marked as updating, a cached setting from the fetcher replaces
        // the stored one if it is non-null. SettingsApplier.apply then runs either way.
        if (!((HybridSettingManager) this.target).isUpdating) {
            SettingResult cachedSetting = ((HybridSettingManager) this.target).settingsFetcher.loadCachedSetting();
            if (cachedSetting != null) {
                ((HybridSettingManager) this.target).setting = cachedSetting;
            }
            SettingsApplier.apply();
        }
        if (this.flag) {
            // Reports "startup_init" with the current settingId as a string, read after any
            // replacement by the cached setting.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("setting_id", String.valueOf(((HybridSettingManager) this.target).setting.settingId));
            EventReporter.report(null, "startup_init", hashMap, null);
        }
    }


    @Override
    public String toString() {
        // For example, taskId 1 gives "1_" followed by Object's default class@hash text.
        return String.valueOf(this.taskId) + "_" + ARunnableS45S0110000_33.super.toString();
    }
}
