/*
 * Property reference that reads the isVisible field of MaterialListState; its getter descriptor
 * declares a primitive boolean.
 */
package app.ui;

public final class IsVisibleProperty5 extends PropertyReference3 {
   public static final IsVisibleProperty5 INSTANCE = new IsVisibleProperty5();

   @Override
   public final Object get(Object state) {
      return ((MaterialListState) state).isVisible;
   }

   public IsVisibleProperty5() {
      super(MaterialListState.class, "isVisible", "isVisible()Z", 0);
   }
}
