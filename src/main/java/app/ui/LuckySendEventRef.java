/*
 * Read-only property reference that returns the luckySendEvent field of a TakoFragmentState
 * receiver, shared through INSTANCE.
 */
package app.ui;

public final class LuckySendEventRef extends PropertyReference {
   public static final LuckySendEventRef INSTANCE = new LuckySendEventRef();

   @Override
   public final Object get(Object receiver) {
      return ((TakoFragmentState)receiver).luckySendEvent;
   }

   public LuckySendEventRef() {
      super(TakoFragmentState.class, "luckySendEvent", "getLuckySendEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
