/*
 * Singleton subscriber that, when subscribed, sets the other_channel push private setting to 1
 * through the setting service. It passes that call's result to the emitter's onSuccess, then asks
 * the update delegate to record the same setting with value 1.
 */
package app.ui;

import X._04AJ;
import X._0Hrr;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.setting.services.ISettingService;

public final class OtherChannelSubscriber<T> implements _04AJ {
    public static final OtherChannelSubscriber INSTANCE = new OtherChannelSubscriber<>();

    @Override
    public final void subscribe(_0Hrr emitter) {
        emitter.onSuccess(ServiceManager.get().getService(ISettingService.class).setPushPrivateSettingItem("other_channel", 1));
        // Runs only after onSuccess returns. If the setting service call throws, neither onSuccess
        // nor this update runs.
        UpdateSettingServiceDelegate.instance.updatePushSetting(1, "other_channel");
    }
}
