/*
 * Read-only property reference that returns the notSupportedEvent field of a TakoShareState
 * receiver, shared through INSTANCE.
 */
package app.ui;

public final class NotSupportedEventRef extends PropertyReference {
   public static final NotSupportedEventRef INSTANCE = new NotSupportedEventRef();

   @Override
   public final Object get(Object receiver) {
      return ((TakoShareState)receiver).notSupportedEvent;
   }

   public NotSupportedEventRef() {
      super(TakoShareState.class, "notSupportedEvent", "getNotSupportedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
