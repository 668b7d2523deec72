/*
 * Looks up the OpenStateChecker service in the registry, returning null when no registry is
 * available.
 */
package app.ui;

public final class ImServiceLocator2 {
    public static final OpenStateChecker getMessageService() {
        ServiceRegistry17 registry = ServiceRegistry12.getRegistry();
        if (registry != null) {
            return (OpenStateChecker) registry.getService(OpenStateChecker.class);
        }
        return null;
    }
}
