/*
 * Read-only property reference that returns the keyboardState field of a TakoFragmentState
 * receiver, shared through INSTANCE.
 */
package app.ui;

public final class KeyboardStateRef extends PropertyReference {
   public static final KeyboardStateRef INSTANCE = new KeyboardStateRef();

   @Override
   public final Object get(Object receiver) {
      return ((TakoFragmentState)receiver).keyboardState;
   }

   public KeyboardStateRef() {
      super(TakoFragmentState.class, "keyboardState", "getKeyboardState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
