/*
 * Reports true only when gateValue, created from FeedSmallScreenSizeProvider, yields 1 and
 * FeatureFlags136.enabled is also true; either one failing gives false.
 */
package app.ui;

public final class ReverseGateA {
   public static final DeferredValue2 gateValue = LazyFactory2.create(new FeedSmallScreenSizeProvider());

   public static final boolean isEnabled() {
      int mode = ((Number)gateValue.getValue()).intValue();
      boolean enabled = true;
      if (mode != 1 || !FeatureFlags136.enabled) {
         enabled = false;
      }

      return enabled;
   }
}
