/*
 * Looks up the SceneController service, returning null rather than calling getService when the
 * registry is null.
 */
package app.ui;

public final class ConfigServiceProvider {
    public static final SceneController getConfigService() {
        ServiceRegistry17 registry = ServiceRegistry12.getRegistry();
        return registry != null ? (SceneController) registry.getService(SceneController.class) : null;
    }
}
