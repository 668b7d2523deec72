/*
 * Lazy initializer for the search_photo_mode_bug_fix boolean. An Exception from the provider
 * yields false, and the result is autoboxed to a Boolean for the lazy holder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchPhotoModeBugFixFlag extends Lambda implements Function0 {
  public SearchPhotoModeBugFixFlag() {
    super(0);
  }

  @Override
  public final Object invoke() {
    boolean value = false;
    try {
      boolean result = SettingsManager2.getPrimaryProvider().getBoolean(31744, "search_photo_mode_bug_fix", true, false);
      value = result;
    } catch (Exception ignored) {
    }
    return value;
  }
}
