/*
 * Handles the result of a push-setting config update. On success it marks tracer steps and
 * schedules a runnable on PushSheduler carrying the context and the received JSON. When the
 * channel-auth experiments are enabled, it also resets the popup-shown flag and syncs consent info
 * through IPopupInfoService. On failure it records the error on the tracer and flushes it.
 */
package app.ui;

import Y.ARunnableS93S0200000_27;

import android.content.Context;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelAuthEdmAndSmsGuideV3;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelsAuthPushAddNewScenes;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelsAuthRefactorExp;
import com.ss.android.ugc.aweme.unifiedauthapi.service.IPopupInfoService;
import com.ss.android.ugc.awemepushlib.interaction.PushSheduler;

import org.json.JSONObject;

public final class PushConfigCallback implements ConfigUpdateListener {
    public final Context context;

    public PushConfigCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onSuccess(JSONObject config) {
        PushConfigTracer tracer = PushConfigTracer.INSTANCE;
        // The step is marked started and then done back to back, so the tracer records it as
        // finished before the job is scheduled.
        tracer.markStep("updateConfig_add_to_pending_jobs");
        tracer.markStepDone("updateConfig_add_to_pending_jobs");
        Context applied = this.context;
        JSONObject embedded = config;
        // The config is handed to the scheduler inside the runnable instead of being applied on
        // this call; the third argument is passed as given.
        PushSheduler.schedule(new ARunnableS93S0200000_27(applied, embedded, 34));
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateConfig().onSuccess(").append(DelayedExecutor.getActiveCount()).append(", ").append(DelayedExecutor.getPoolSize()).append(')'));
        UniAuthLog.logInfo("tiktok-push-setting");

        // Either experiment being enabled resets the popup-shown flag and marks the new push
        // scenes as added.
        if (ChannelsAuthRefactorExp.INSTANCE.enabled() || ChannelAuthEdmAndSmsGuideV3.INSTANCE.enabled()) {
            IPopupInfoService popupSvc = ServiceManager.get().getService(IPopupInfoService.class);
            popupSvc.setPopupShown(false);
            ChannelsAuthPushAddNewScenes.INSTANCE.added();
        }

        // Under the V3 guide experiment, the four syncs run only while popup info is not yet
        // synced, in this order: SMS consent, EDM consent, EDM subscribe, push auth. The synced
        // mark is set afterwards in both branches.
        if (ChannelAuthEdmAndSmsGuideV3.INSTANCE.enabled()) {
            UniAuthLog.logInfo("tiktok-push-setting");
            IPopupInfoService syncPopup = ServiceManager.get().getService(IPopupInfoService.class);
            boolean synced = syncPopup.isPopupInfoSynced();
            if (!synced) {
                // The service is looked up again through ServiceManager before each sync call.
                IPopupInfoService popupSvc = ServiceManager.get().getService(IPopupInfoService.class);
                popupSvc.syncSmsConsentInfo();
                popupSvc = ServiceManager.get().getService(IPopupInfoService.class);
                popupSvc.syncEdmConsentInfo();
                popupSvc = ServiceManager.get().getService(IPopupInfoService.class);
                popupSvc.syncEdmSubscribeInfo();
                popupSvc = ServiceManager.get().getService(IPopupInfoService.class);
                popupSvc.syncPushAuthInfo();
            } else {
                UniAuthLog.logInfo("tiktok-push-setting");
            }
            IPopupInfoService finalPopup = ServiceManager.get().getService(IPopupInfoService.class);
            finalPopup.markPopupInfoSynced();
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        PushConfigTracer tracer = PushConfigTracer.INSTANCE;
        // Only this failure path flushes the tracer; onSuccess marks steps without flushing.
        tracer.markError("exception_updateConfig", throwable);
        tracer.flush();
    }
}
