/*
 * Unboxes a deferred Boolean produced by UnconsumedFeedReachBottomProvider; the deferred value is
 * created once, with the class.
 */
package app.ui;

public final class ExperimentGate3 {
  public static final DeferredValue2 enabled = LazyFactory2.create(new UnconsumedFeedReachBottomProvider());

  public static final boolean isEnabled() {
    return ((Boolean) enabled.getValue()).booleanValue();
  }
}
