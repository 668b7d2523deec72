package app.ui;

import kotlin.Lazy;

public final class SearchXmPreloadGate {
  public static final Lazy enabled = LazyFactory2.create(new SearchXmPreloadFlag());

  /**
   * The cast matches SearchXmPreloadFlag, which always returns a Boolean.
   */
  public static boolean isEnabled() {
    return ((Boolean) enabled.getValue()).booleanValue();
  }
}
