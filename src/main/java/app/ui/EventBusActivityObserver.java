/*
 * Registers each created activity with the default greenrobot EventBus and unregisters it on
 * destruction, both gated by a feature flag read lazily through FeatureEnabledLambda. The base
 * class keeps an activity reference, which is cleared when an activity is destroyed.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.ies.foundation.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public final class EventBusActivityObserver extends ActivityRefHolder {
    public final LazyValue eventBusEnabled = LazyFactory2.lazy(new FeatureEnabledLambda(this));

    @Override
    public void onActivityCreated(BaseActivity activity, Bundle bundle) {
        super.onActivityCreated(activity, bundle);
        EventBus bus = EventBus.getDefault();
        // EventBus throws on a second registration of the same subscriber, so an
        // already-registered activity is skipped, as is every activity while the flag is false.
        if (bus.isRegistered(activity) || !((Boolean) this.eventBusEnabled.getValue()).booleanValue()) {
            return;
        }
        bus.register(activity);
    }

    @Override
    public void onActivityDestroyed(BaseActivity activity) {
        // Cleared before unregistering, even when the flag is off.
        activityRef = null;
        EventBus bus = EventBus.getDefault();
        // The isRegistered check also covers activities that never got registered, for example
        // because they were already registered elsewhere.
        if (((Boolean) this.eventBusEnabled.getValue()).booleanValue() && bus.isRegistered(activity)) {
            bus.unregister(activity);
        }
    }
}
