/*
 * Exposes a boolean flag held by a lazy value from ArrayLookup; isEnabled unboxes it.
 */
package app.ui;

public final class FeatureFlagHolder {

   public static final LazyValue enabledLazy = LazyFactory.lazy(ArrayLookup.get(157));


   public static boolean isEnabled() {
      return ((Boolean)enabledLazy.getValue()).booleanValue();
   }
}
