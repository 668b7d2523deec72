/*
 * Read-only property reference that returns the onPicDisplayItemCountChanged field of a
 * TakoFragmentState receiver; the cast fails for any other receiver type.
 */
package app.ui;

public final class OnPicDisplayItemCountChangedRef extends PropertyReference {
   public static final OnPicDisplayItemCountChangedRef INSTANCE = new OnPicDisplayItemCountChangedRef();

   @Override
   public final Object get(Object receiver) {
      return ((TakoFragmentState)receiver).onPicDisplayItemCountChanged;
   }

   public OnPicDisplayItemCountChangedRef() {
      super(TakoFragmentState.class, "onPicDisplayItemCountChanged", "getOnPicDisplayItemCountChanged()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
