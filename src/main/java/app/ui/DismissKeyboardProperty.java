/*
 * Property reference bound to TextStickerState.dismissKeyboard; get casts its receiver to
 * TextStickerState and returns that UI event field.
 */
package app.ui;

public final class DismissKeyboardProperty extends PropertyReference {
   public static final DismissKeyboardProperty INSTANCE = new DismissKeyboardProperty();

   public DismissKeyboardProperty() {
      super(TextStickerState.class, "dismissKeyboard", "getDismissKeyboard()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerState)receiver).dismissKeyboard;
   }
}
