/*
 * Property reference for TextStickerState's clearViewClickable UI event; get casts its receiver,
 * so a receiver of any other type throws ClassCastException.
 */
package app.ui;

public final class ClearViewClickableProperty extends PropertyReference {
   public static final ClearViewClickableProperty INSTANCE = new ClearViewClickableProperty();

   public ClearViewClickableProperty() {
      super(TextStickerState.class, "clearViewClickable", "getClearViewClickable()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerState)receiver).clearViewClickable;
   }
}
