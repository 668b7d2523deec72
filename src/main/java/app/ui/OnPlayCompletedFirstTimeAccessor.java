/*
 * Singleton property reference to CellEvents.onPlayCompletedFirstTime; get casts the receiver to
 * CellEvents, so any other receiver throws ClassCastException.
 */
package app.ui;

public final class OnPlayCompletedFirstTimeAccessor extends PropertyAccessor {
   public static final OnPlayCompletedFirstTimeAccessor INSTANCE = new OnPlayCompletedFirstTimeAccessor();

   @Override
   public final Object get(Object receiver) {
      return ((CellEvents)receiver).onPlayCompletedFirstTime;
   }

   public OnPlayCompletedFirstTimeAccessor() {
      super(CellEvents.class, "onPlayCompletedFirstTime", "getOnPlayCompletedFirstTime()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
