/*
 * Exposes DismissState's expandEvent as a property accessor through one shared singleton.
 */
package app.ui;

public final class ExpandEventSecondProperty extends PropertyAccessor {
   public static final ExpandEventSecondProperty INSTANCE = new ExpandEventSecondProperty();

   @Override
   public final Object get(Object receiver) {
      // Same field name as ExpandEventProperty2 reads, but the receiver here must be a
      // DismissState.
      return ((DismissState)receiver).expandEvent;
   }

   public ExpandEventSecondProperty() {
      super(DismissState.class, "expandEvent", "getExpandEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
