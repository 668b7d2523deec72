/*
 * Read-only property reference that returns the bottomDisclaimerShow field of a TakoFragmentState
 * receiver; the cast fails for any other receiver type.
 */
package app.ui;

public final class BottomDisclaimerShowRef extends PropertyReference {
   public static final BottomDisclaimerShowRef INSTANCE = new BottomDisclaimerShowRef();

   @Override
   public final Object get(Object receiver) {
      return ((TakoFragmentState)receiver).bottomDisclaimerShow;
   }

   public BottomDisclaimerShowRef() {
      super(TakoFragmentState.class, "bottomDisclaimerShow", "getBottomDisclaimerShow()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
