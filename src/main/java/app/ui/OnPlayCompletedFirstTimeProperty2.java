/*
 * A second singleton reference to the same CellEvents.onPlayCompletedFirstTime field, with the
 * same name and getter signature; get casts the receiver and returns it.
 */
package app.ui;

public final class OnPlayCompletedFirstTimeProperty2 extends PropertyAccessor {
   public static final OnPlayCompletedFirstTimeProperty2 INSTANCE = new OnPlayCompletedFirstTimeProperty2();

   @Override
   public final Object get(Object receiver) {
      return ((CellEvents)receiver).onPlayCompletedFirstTime;
   }

   public OnPlayCompletedFirstTimeProperty2() {
      super(CellEvents.class, "onPlayCompletedFirstTime", "getOnPlayCompletedFirstTime()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
