package app.ui;

import kotlin.Lazy;

public final class SearchPhotoModeBugFixGate {
  public static final Lazy enabled = LazyFactory2.create(new SearchPhotoModeBugFixFlag());

  public static boolean isEnabled() {
    // The cast matches SearchPhotoModeBugFixFlag, which always returns a Boolean.
    return ((Boolean) enabled.getValue()).booleanValue();
  }
}
