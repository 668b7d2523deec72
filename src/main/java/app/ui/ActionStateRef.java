/*
 * Read-only property reference that returns the actionState field of a TakoMultipleSelectState
 * receiver, shared through the singleton INSTANCE.
 */
package app.ui;

public final class ActionStateRef extends PropertyReference {
   public static final ActionStateRef INSTANCE = new ActionStateRef();

   @Override
   public final Object get(Object receiver) {
      return ((TakoMultipleSelectState)receiver).actionState;
   }

   public ActionStateRef() {
      super(TakoMultipleSelectState.class, "actionState", "getActionState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
