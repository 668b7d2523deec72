/*
 * Lazy value around ClearCacheSwitchLoader; LightInteractionExitCache reads it to decide whether
 * to clear its repo.
 */
package app.ui;

public final class LightInteractionFlags {
    public static final LazyValue clearCacheSwitch = LazyFactory.create(new ClearCacheSwitchLoader());
}
