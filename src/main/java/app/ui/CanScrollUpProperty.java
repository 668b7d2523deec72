/*
 * Exposes ContactSelectorState's canScrollUp flag as a property accessor through a shared
 * singleton.
 */
package app.ui;

public final class CanScrollUpProperty extends PropertyAccessor {
   public static final CanScrollUpProperty INSTANCE = new CanScrollUpProperty();

   @Override
   public final Object get(Object receiver) {
      // Non-ContactSelectorState receivers throw ClassCastException.
      return ((ContactSelectorState)receiver).canScrollUp;
   }

   public CanScrollUpProperty() {
      super(ContactSelectorState.class, "canScrollUp", "getCanScrollUp()Z", 0);
   }
}
