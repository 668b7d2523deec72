/*
 * Shared property reference whose get reads the focusEditText event from a receiver that must be a
 * TextStickerState.
 */
package app.ui;

public final class FocusEditTextProperty extends PropertyReference {
   public static final FocusEditTextProperty INSTANCE = new FocusEditTextProperty();

   public FocusEditTextProperty() {
      super(TextStickerState.class, "focusEditText", "getFocusEditText()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerState)receiver).focusEditText;
   }
}
