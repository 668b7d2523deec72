package app.ui;

import Y.SwitchingConsumer3;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdkapi.user.ApplyLivePermission;
import com.bytedance.android.livesdkapi.user.DetailLivePermission;

import java.util.Map;

/**
 * Handles the outcome of a live permission query for a PlaybookAnchorView. On success it records
 * the video permission on the host, then looks up the interact session for the host's roomId. If
 * that session has an api call, it subscribes to it and keeps the subscription in the host's
 * disposables. On failure it logs and disables the host's buttons.
 */
public final class PlaybookLivePermissionCallback implements LivePermissionCallback2 {
    public final PlaybookAnchorView host;

    public PlaybookLivePermissionCallback(PlaybookAnchorView playbookAnchorView) {
        this.host = playbookAnchorView;
    }

    @Override
    public final void onPermissionLoaded(Boolean bool, DetailLivePermission detailLivePermission, ApplyLivePermission applyLivePermission, Boolean bool2, TryModeExperiment tryModeExperiment, Map<String, String> map) {
        // A missing detail permission passes null to LiveUtilsKt.isTrue rather than calling
        // getVideoPermission.
        this.host.videoPermission = LiveUtilsKt.isTrue(detailLivePermission != null ? Boolean.valueOf(detailLivePermission.getVideoPermission()) : null);
        InteractSession2 session = ServiceLocator26.getService(IInteractService.class).getSession(this.host.roomId);
        if (session != null) {
            ApiCall2 apiCall = session.getApiCall();
            if (apiCall != null) {
                // The subscription is kept in host.disposables so the host can dispose it later.
                Disposable disposable = new ObservableWrapper2<>(apiCall.withConsumer(new SwitchingConsumer3(this.host, 91)).withSchedulers(PlaybookPermissionErrorLogger.INSTANCE)).build().subscribe();
                this.host.disposables.add(disposable);
            }
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        Logger26.error("PlaybookDetailCustomPreviewFootView", "query Live permission failed");
        // Buttons are turned off because no permission result is available.
        this.host.updateButtons(false);
    }
}
