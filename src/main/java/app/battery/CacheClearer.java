/*
 * Posts a new ClearTask from the shared SearchFeatureFlags store to PageFactoryHolder, ignores
 * every argument, and returns null.
 */
package app.battery;

import app.ui.PageFactoryHolder;

public final class CacheClearer extends PointerDelta.ServiceStub {
    @Override
    public final Object invoke(long j, int i, String str, Object obj) {
        FeatureFlagStore featureFlagStore = SearchFeatureFlags.store;
        PageFactoryHolder.post(featureFlagStore.new ClearTask());
        return null;
    }
}
