/*
 * Registers a fragment with the default EventBus when it becomes visible and unregisters it when
 * it stops. Both happen only while the registry's first EventBusConfig has enable set.
 */
package app.ui;

import com.bytedance.ies.foundation.fragment.BaseFragment;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public final class FragmentEventBusRegistrar extends FragmentRefHolder {

    /**
     * Scans the registry on every call, so a change to the config takes effect at the fragment's
     * next visible or stopped event.
     */
    public final boolean isFeatureEnabled() {
        Iterator iterator = getRegistry().getItems().iterator();
        Object candidate = null;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!(candidate instanceof EventBusConfig));
        EventBusConfig eventBusConfig = (EventBusConfig) (candidate instanceof EventBusConfig ? candidate : null);
        return eventBusConfig != null && eventBusConfig.enable;
    }

    @Override
    public final void onFragmentStopped(BaseFragment fragment) {
        EventBus eventBus = EventBus.getDefault();
        if (isFeatureEnabled() && eventBus.isRegistered(fragment)) {
            eventBus.unregister(fragment);
        }
    }

    @Override
    public final void onFragmentVisible(BaseFragment fragment) {
        EventBus eventBus = EventBus.getDefault();
        // The isRegistered check stops a fragment that is already registered from being registered
        // twice, which EventBus rejects.
        if (!eventBus.isRegistered(fragment) && isFeatureEnabled()) {
            eventBus.register(fragment);
        }
    }
}
