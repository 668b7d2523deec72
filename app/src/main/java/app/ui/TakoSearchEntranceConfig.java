/*
 * Holds three lazy values: the tako_search_entrance_perf_opt mode and two booleans derived from
 * it. Both derived flags call getMode, so whichever runs first also loads the mode. Mode 2 makes
 * both derived flags true.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TakoSearchEntranceConfig {
  public static final Lazy perfOpt = LazyKt.lazy(new TakoSearchEntrancePerfOptFlag());

  public static final Lazy modeOneOrTwoFlag = LazyKt.lazy(new TakoSearchModeOneOrTwoFlag());

  public static final Lazy modeTwoOrThreeFlag = LazyKt.lazy(new TakoSearchModeTwoOrThreeFlag());

  public static boolean isModeTwoOrThree() {
    return ((Boolean) modeTwoOrThreeFlag.getValue()).booleanValue();
  }

  public static int getMode() {
    return ((Number) perfOpt.getValue()).intValue();
  }
}
