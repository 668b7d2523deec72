/*
 * Read-only property reference that returns the cancelSupportedEvent field of a TakoShareState
 * receiver; the cast fails for any other receiver type.
 */
package app.ui;

public final class CancelSupportedEventRef extends PropertyReference {
   public static final CancelSupportedEventRef INSTANCE = new CancelSupportedEventRef();

   @Override
   public final Object get(Object receiver) {
      return ((TakoShareState)receiver).cancelSupportedEvent;
   }

   public CancelSupportedEventRef() {
      super(TakoShareState.class, "cancelSupportedEvent", "getCancelSupportedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
