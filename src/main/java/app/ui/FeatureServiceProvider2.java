/*
 * Looks up the AssetsRepository service, returning null without a lookup when the registry is
 * null.
 */
package app.ui;

public final class FeatureServiceProvider2 {
    public static final AssetsRepository getFeatureService() {
        ServiceRegistry17 registry = ServiceRegistry12.getRegistry();
        return registry != null ? (AssetsRepository) registry.getService(AssetsRepository.class) : null;
    }
}
