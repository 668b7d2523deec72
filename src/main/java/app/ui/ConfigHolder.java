/*
 * Holds one shared deferred value created by LazyFactory2 in LazyMode.NONE from an ArrayLookup
 * entry.
 */
package app.ui;

public final class ConfigHolder {
  public static final DeferredValue2 lazyConfig = LazyFactory2.create(
      LazyMode.NONE,
      ArrayLookup.get(160)
  );
}
