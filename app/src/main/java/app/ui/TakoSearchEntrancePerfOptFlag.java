/*
 * Lazy initializer that reads tako_search_entrance_perf_opt as an int for
 * TakoSearchEntranceConfig.perfOpt; provider exceptions are not caught.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TakoSearchEntrancePerfOptFlag extends Lambda implements Function0 {
  public TakoSearchEntrancePerfOptFlag() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "tako_search_entrance_perf_opt", true);
  }
}
