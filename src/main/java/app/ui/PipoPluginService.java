/*
 * Plugin service offering an enabled check, a per-module install check, an async install with a
 * callback, and the split installer.
 */
package app.ui;

public interface PipoPluginService extends AppBaseService {
    PipoSplitInstaller getSplitInstaller();

    boolean isPluginEnabled();

    void installPlugin(DFInstallConfig config, PluginInstallCallback callback);

    boolean checkPluginInstalled(String moduleId);
}
