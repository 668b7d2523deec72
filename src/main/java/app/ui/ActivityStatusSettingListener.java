/*
 * Reacts to a privacy callback result. It drops the cached activity-status entry, reads the host
 * API's cached flag, and launches ActivityStatusSettingChangeJob with that flag on an
 * IO-dispatcher scope.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi;

public final class ActivityStatusSettingListener implements PrivacyCallback2 {
    public final ActivityStatusController2 this$0;

    public ActivityStatusSettingListener(ActivityStatusController2 controller) {
        this.this$0 = controller;
    }

    @Override
    public final void onResult(Object obj) {
        // The entry is removed first, so isMessageAllowedCached falls back to the live setting.
        ActivityStatusCache2.removeCacheEntry(ActivityStatusKey.getActivityStatusKey());
        IMHostApi api = ImHostApiHolder.getImHostApi();
        PrivacySettingsDelegate vtg;
        Boolean cachedFlag;
        boolean booleanValue;
        // A missing API, a missing stats object or a null flag all count as false.
        if (api != null && (vtg = api.getImStats()) != null && (cachedFlag = vtg.getCachedFlag()) != null) {
            booleanValue = cachedFlag;
        } else {
            booleanValue = false;
        }
        CoroutineLauncher6.launch$default(CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher), null, null, new ActivityStatusSettingChangeJob(this.this$0, booleanValue, null), 3);
    }
}
