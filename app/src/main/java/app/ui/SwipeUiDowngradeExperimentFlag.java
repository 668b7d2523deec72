/*
 * Lazy initializer that reads swipe_ui_downgrade_experiment from the ab_repo_cold_boot Keva
 * repository, passing 0 as the default, and boxes the result as an Integer.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SwipeUiDowngradeExperimentFlag extends Lambda implements Function0 {
  public SwipeUiDowngradeExperimentFlag() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return Keva.getRepo("ab_repo_cold_boot").getInt("swipe_ui_downgrade_experiment", 0);
  }
}
