/*
 * Implements PrefabDataSource by forwarding each call to the PrefabRemoteService looked up from
 * ResourceConfigProvider at call time; with no service, reset does nothing and both fetches return
 * null.
 */
package app.ui;

public final class PrefabDataSourceDelegate implements PrefabDataSource {
    @Override
    public final void reset() {
        PrefabRemoteService resourceConfig = ResourceConfigProvider.getResourceConfig();
        if (resourceConfig != null) {
            resourceConfig.reset();
        }
    }

    @Override
    public final Object fetchAssets(_03KS continuation) {
        PrefabRemoteService resourceConfig = ResourceConfigProvider.getResourceConfig();
        if (resourceConfig != null) {
            // Always asks for assets with the flag set to true.
            return resourceConfig.fetchAssets(true, continuation);
        }
        return null;
    }

    @Override
    public final Object fetchPanelPage(int i, String str, String str2, _03KS continuation) {
        PrefabRemoteService resourceConfig = ResourceConfigProvider.getResourceConfig();
        if (resourceConfig != null) {
            return resourceConfig.fetchPanelPage(i, str, str2, continuation);
        }
        return null;
    }
}
