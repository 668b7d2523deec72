/*
 * isEnabled unwraps a LazyValue built over FeatureFlagSupplier, and its value must be a Boolean.
 */
package app.ui;

public final class CacheFeatureGate {
    public static final LazyValue lazyFlag =
        LazyFactory.create(new FeatureFlagSupplier());

    public static boolean isEnabled() {
        return ((Boolean) lazyFlag.getValue()).booleanValue();
    }
}
