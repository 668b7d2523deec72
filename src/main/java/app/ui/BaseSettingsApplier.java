/*
 * Receives settings updates, stores them, and then lets the subclass act on them through
 * applySettings. When AsyncSettingsApplyConfig is on, SettingsPersistTask runs persistSettings on
 * the shared executor, and PublishDrillConsumer takes the emitted proxy afterwards. Otherwise
 * persistSettings, setting the InitStateHolder flag and applySettings run in that order on the
 * caller's thread. persistSettings starts a SharedPreferences write, either as a callable on an IO
 * scheduler or through ISettingsRequestService, and then forwards the proxy to the external config
 * service.
 */
package app.ui;

import Y.CallableAdapter177;
import Y.ConsumerAdapter106;
import Y.PublishDrillConsumer;

import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.app.SharePrefCache;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.global.config.settings.pojo.IESSettingsProxy;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.settingsrequest.api.ISettingsRequestService;

import java.util.concurrent.ExecutorService;

public abstract class BaseSettingsApplier implements SettingsWatcher {
    public static volatile CommonSettingsState settingsState;
    /**
     * Holds the result of the last inline saveSettings call; the IO-scheduler save path leaves it
     * unchanged.
     */
    public SettingsResult pendingTask;

    public abstract void applySettings(IESSettingsProxy iESSettingsProxy);

    public BaseSettingsApplier() {
        new Gson();
    }

    @Override
    public final void onSettingsUpdated(IESSettingsProxy iESSettingsProxy) {
        // The async branch returns early, so the steps after it run only when the config value is
        // false.
        if (((Boolean) AsyncSettingsApplyConfig.value.getValue()).booleanValue()) {
            boolean onMainThread = true;
            // The thread is sampled before anything is scheduled, to decide whether the result is
            // observed back on the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                onMainThread = false;
            }
            Observable4 source = Observable4.create(new SettingsPersistTask(this, iESSettingsProxy));
            ExecutorService executorService = ExecutorHolder11.getExecutorService();
            TaskScheduler ioScheduler = IoScheduler2.DEFAULT;
            Observable4 subscribed = source.subscribeOn(new ExecutorSchedulerAdapter(executorService));
            // Results are delivered back on the main thread only when the change came from it
            (onMainThread ? subscribed.observeOn(MainThreadSchedulers.mainThread()) : subscribed)
                    .subscribe(new PublishDrillConsumer(this, iESSettingsProxy, 1), new ConsumerAdapter106(3));
            return;
        }
        // On the synchronous path, persisting comes first, so the flag and applySettings are only
        // reached after the save has been started.
        persistSettings(iESSettingsProxy);
        InitStateHolder holder = InitStateHolder.getInstance();
        // The write takes the same class lock used by getInstance, so readers that lock on
        // InitStateHolder.class see the true value.
        synchronized (InitStateHolder.class) {
            holder.initialized = true;
        }
        applySettings(iESSettingsProxy);
    }

    public final void persistSettings(IESSettingsProxy iESSettingsProxy) {
        SharedPreferences.Editor edit = SharePrefCache.inst().getSharePref().edit();
        // The remote flag im_optimize_imconvert, defaulting to false, chooses the save path: true
        // wraps the editor and proxy in a callable on the IO scheduler, and false saves inline and
        // keeps the returned result.
        if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "im_optimize_imconvert", false, false)) {
            ActionSheetBuilder3.fromCallable(new CallableAdapter177(this, edit, iESSettingsProxy, 1)).subscribeOn(IoScheduler2.getInstance()).subscribe();
        } else {
            this.pendingTask = ServiceManager.get().getService(ISettingsRequestService.class).saveSettings(edit, iESSettingsProxy);
        }
        // This runs after either save path has been started, so the external config service
        // receives every update.
        ServiceManager.get().getService(IExternalService.class).configService().updateServerSettings(iESSettingsProxy);
    }
}
