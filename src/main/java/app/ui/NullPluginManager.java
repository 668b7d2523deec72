/*
 * Plugin service that reports plugins as disabled and none as installed, ignores install requests,
 * and hands out a split installer that does nothing.
 */
package app.ui;

public final class NullPluginManager implements PipoPluginService {
    @Override
    public boolean isPluginEnabled() {
        return false;
    }

    @Override
    public void installPlugin(DFInstallConfig config, PluginInstallCallback callback) {
    }

    @Override
    public boolean checkPluginInstalled(String bundleName) {
        return false;
    }

    @Override
    public PipoSplitInstaller getSplitInstaller() {
        // Returns a new stateless instance on every call.
        return new NullSplitInstaller();
    }
}
