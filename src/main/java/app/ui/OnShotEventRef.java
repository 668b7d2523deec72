/*
 * Read-only property reference that returns the onShot field of a TakoFragmentState receiver.
 */
package app.ui;

public final class OnShotEventRef extends PropertyReference {
   public static final OnShotEventRef INSTANCE = new OnShotEventRef();

   @Override
   public final Object get(Object receiver) {
      return ((TakoFragmentState)receiver).onShot;
   }

   public OnShotEventRef() {
      super(TakoFragmentState.class, "onShot", "getOnShot()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
