/*
 * Read-only property reference that returns the keyboardPositionEvent field of a TakoFragmentState
 * receiver; the cast fails for any other receiver type.
 */
package app.ui;

public final class KeyboardPositionEventRef extends PropertyReference {
   public static final KeyboardPositionEventRef INSTANCE = new KeyboardPositionEventRef();

   @Override
   public final Object get(Object receiver) {
      return ((TakoFragmentState)receiver).keyboardPositionEvent;
   }

   public KeyboardPositionEventRef() {
      super(TakoFragmentState.class, "keyboardPositionEvent", "getKeyboardPositionEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
