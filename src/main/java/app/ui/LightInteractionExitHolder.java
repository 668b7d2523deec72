/*
 * Default exit settings built with 0, and a deferred value resolved by
 * LightInteractionExitSupplier.
 */
package app.ui;

public final class LightInteractionExitHolder {
    public static final TtimLightInteractionExitSettings defaultSettings = new TtimLightInteractionExitSettings(0);
    public static final DeferredValue lightInteractionExitLazy = LazyFactory.create(new LightInteractionExitSupplier());
}
