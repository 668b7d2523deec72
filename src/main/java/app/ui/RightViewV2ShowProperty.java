/*
 * Property reference for rightViewV2Show on TextStickerState; get casts its receiver and returns
 * that event field.
 */
package app.ui;

public final class RightViewV2ShowProperty extends PropertyReference {
   public static final RightViewV2ShowProperty INSTANCE = new RightViewV2ShowProperty();

   public RightViewV2ShowProperty() {
      super(TextStickerState.class, "rightViewV2Show", "getRightViewV2Show()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerState)receiver).rightViewV2Show;
   }
}
