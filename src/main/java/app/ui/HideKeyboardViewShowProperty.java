/*
 * Property reference to TextStickerState's hideKeyboardViewShow event; get requires a
 * TextStickerState receiver and returns the field, with INSTANCE shared by callers.
 */
package app.ui;

public final class HideKeyboardViewShowProperty extends PropertyReference {
   public static final HideKeyboardViewShowProperty INSTANCE = new HideKeyboardViewShowProperty();

   public HideKeyboardViewShowProperty() {
      super(TextStickerState.class, "hideKeyboardViewShow", "getHideKeyboardViewShow()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerState)receiver).hideKeyboardViewShow;
   }
}
