/*
 * Exposes ExpandableState's expandEvent as a property accessor through one shared singleton.
 */
package app.ui;

public final class ExpandEventProperty2 extends PropertyAccessor {
   public static final ExpandEventProperty2 INSTANCE = new ExpandEventProperty2();

   @Override
   public final Object get(Object receiver) {
      // The receiver is cast to ExpandableState, unlike ExpandEventSecondProperty, which reads
      // DismissState.
      return ((ExpandableState)receiver).expandEvent;
   }

   public ExpandEventProperty2() {
      super(ExpandableState.class, "expandEvent", "getExpandEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
