/*
 * Looks up the EditPageFeatureConfig service from the shared registry and casts it to that type.
 */
package app.ui;

public final class CacheServiceProvider {
    public static final EditPageFeatureConfig getCacheService() {
        return (EditPageFeatureConfig) ServiceRegistry12.getRegistry().getService(EditPageFeatureConfig.class);
    }
}
