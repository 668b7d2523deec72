/*
 * Exposes PhotoPickState's keyboardVisible flag as a property accessor through a shared singleton.
 */
package app.ui;

public final class KeyboardVisibleProperty extends PropertyAccessor {
   public static final KeyboardVisibleProperty INSTANCE = new KeyboardVisibleProperty();

   @Override
   public final Object get(Object receiver) {
      // The boolean field is returned boxed as a Boolean.
      return ((PhotoPickState)receiver).keyboardVisible;
   }

   public KeyboardVisibleProperty() {
      super(PhotoPickState.class, "keyboardVisible", "getKeyboardVisible()Z", 0);
   }
}
