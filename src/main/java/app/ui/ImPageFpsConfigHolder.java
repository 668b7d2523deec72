/*
 * When the class is initialized, it builds a config with 0.1f, creates a deferred value and reads
 * uploadRatio from it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.setting.IMPageFpsConfig;

public final class ImPageFpsConfigHolder {
  public static final IMPageFpsConfig imPageFpsConfig;
  public static final DeferredValue2 imPageFpsConfigLazy;
  public static final float uploadRatio;

  static {
    imPageFpsConfig = new IMPageFpsConfig(0.1f);
    imPageFpsConfigLazy = LazyFactory2.create(ArrayLookup.get(299));
    // getValue runs during static initialization, so uploadRatio is fixed once this class is first
    // used.
    uploadRatio = ((IMPageFpsConfig) imPageFpsConfigLazy.getValue()).uploadRatio;
  }
}
