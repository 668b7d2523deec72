/*
 * Reads the initPanelHeight UI event from a TextStickerState receiver; INSTANCE is the single
 * shared reference object.
 */
package app.ui;

public final class InitPanelHeightProperty extends PropertyReference {
   public static final InitPanelHeightProperty INSTANCE = new InitPanelHeightProperty();

   public InitPanelHeightProperty() {
      super(TextStickerState.class, "initPanelHeight", "getInitPanelHeight()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerState)receiver).initPanelHeight;
   }
}
