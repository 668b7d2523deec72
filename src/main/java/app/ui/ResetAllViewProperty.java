/*
 * Shared reference whose get returns the resetAllView UI event of a TextStickerState receiver.
 */
package app.ui;

public final class ResetAllViewProperty extends PropertyReference {
   public static final ResetAllViewProperty INSTANCE = new ResetAllViewProperty();

   public ResetAllViewProperty() {
      super(TextStickerState.class, "resetAllView", "getResetAllView()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerState)receiver).resetAllView;
   }
}
