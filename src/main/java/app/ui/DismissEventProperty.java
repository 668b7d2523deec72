/*
 * Exposes ExpandableState's dismissEvent as a property accessor through one shared singleton.
 */
package app.ui;

public final class DismissEventProperty extends PropertyAccessor {
   public static final DismissEventProperty INSTANCE = new DismissEventProperty();

   @Override
   public final Object get(Object receiver) {
      // Any receiver other than an ExpandableState throws ClassCastException.
      return ((ExpandableState)receiver).dismissEvent;
   }

   public DismissEventProperty() {
      super(ExpandableState.class, "dismissEvent", "getDismissEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
