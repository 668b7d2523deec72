/*
 * Holds a default entrance config model and three deferred values from ArrayLookup. Only
 * entranceConfig and excludedPriorityIds are read here, and both are resolved when
 * shouldUseNewPriorityRule runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.EcSearchEntranceDataConfigModel;

import java.util.Set;

public final class EcSearchEntranceConfigHolder {

  public static final EcSearchEntranceDataConfigModel defaultConfig = new EcSearchEntranceDataConfigModel(0, 0, null, null, 15, null);

  public static final DeferredValue2 entranceConfig = LazyFactory2.createLazy(
      ArrayLookup.get(27)
  );
  public static final DeferredValue2 entranceConfigAlt = LazyFactory2.createLazy(
      ArrayLookup.get(25)
  );
  public static final DeferredValue2 excludedPriorityIds = LazyFactory2.createLazy(
      ArrayLookup.get(26)
  );

  public static boolean shouldUseNewPriorityRule(int priority) {
    EcSearchEntranceDataConfigModel config =
        (EcSearchEntranceDataConfigModel)
            entranceConfig.getValue();
    // Returns true only if the flag equals exactly 1 and the priority is not excluded. With
    // excluded set {2}, priority 2 gives false and 5 gives true.
    return config.enableNewPriorityRule == 1
        && !((Set<Integer>) excludedPriorityIds.getValue()).contains(priority);
  }
}
