/*
 * Base class for SMB feature groups: subclasses supply a map of tracked keys, and registerOnce
 * subscribes the group to the host subscription service at most once per instance. Writes and
 * increments go to SmbFeatureRegistry.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostSubscription;

import java.util.List;
import java.util.Map;

/**
 * Base for SMB feature groups whose values are kept in the live decision service.
 */
public abstract class LiveCounter {
    /**
     * Same shared registry instance as the registry field; increments go through this one.
     */
    public final SmbFeatureRegistry featureStore = SmbFeatureRegistry.instance;

    public final SmbFeatureRegistry registry;
    public boolean registered;

    public LiveCounter() {
        SmbFeatureRegistry smbFeatureRegistry = SmbFeatureRegistry.instance;
        this.registry = smbFeatureRegistry;
    }

    public final void incrementFeature(int i, String str) {
        SmbFeatureRegistry smbFeatureRegistry = featureStore;
        smbFeatureRegistry.incrementFeature(i, str);
    }

    public abstract Map<String, List<String>> getTrackedKeys();

    public final void registerOnce() {
        Map<String, List<String>> trackedKeys = getTrackedKeys();
        // An empty tracked-key map skips subscription and leaves registered false, so a later call
        // checks again.
        if (!trackedKeys.isEmpty()) {
            if (!this.registered) {
                // The flag is set before subscribing, so repeated calls add only one
                // FeatureSubscriber.
                this.registered = true;
                IHostSubscription subscription = ServiceLocator26.get(IHostSubscription.class);
                IHostSubscription iHostSubscription = subscription;

                iHostSubscription.addFeatureSubscriber(new FeatureSubscriber(this));
            }
        }
    }

    public final void setFeature(String str, Object obj) {
        SmbFeatureRegistry.putFeature(str, obj);
    }
}
