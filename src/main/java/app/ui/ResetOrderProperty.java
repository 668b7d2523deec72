/*
 * Exposes StatusViewState's resetOrder list as a property accessor through a shared singleton.
 */
package app.ui;

public final class ResetOrderProperty extends PropertyAccessor {
   public static final ResetOrderProperty INSTANCE = new ResetOrderProperty();

   @Override
   public final Object get(Object receiver) {
      // Returns the list field itself, not a copy.
      return ((StatusViewState)receiver).resetOrder;
   }

   public ResetOrderProperty() {
      super(StatusViewState.class, "resetOrder", "getResetOrder()Ljava/util/List;", 0);
   }
}
