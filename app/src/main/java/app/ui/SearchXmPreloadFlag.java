/*
 * Lazy initializer that is true only when search_xm_preload_exp equals 1; any other value, such as
 * 2, gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchXmPreloadFlag extends Lambda implements Function0 {
  public SearchXmPreloadFlag() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_xm_preload_exp", true) == 1;
  }
}
