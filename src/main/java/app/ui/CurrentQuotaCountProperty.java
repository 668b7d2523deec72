/*
 * Exposes ItemFilterState's integer currentQuotaCount as a property accessor through a shared
 * singleton.
 */
package app.ui;

public final class CurrentQuotaCountProperty extends PropertyAccessor {
   public static final CurrentQuotaCountProperty INSTANCE = new CurrentQuotaCountProperty();

   @Override
   public final Object get(Object receiver) {
      // The int field is returned boxed as an Integer.
      return ((ItemFilterState)receiver).currentQuotaCount;
   }

   public CurrentQuotaCountProperty() {
      super(ItemFilterState.class, "currentQuotaCount", "getCurrentQuotaCount()I", 0);
   }
}
