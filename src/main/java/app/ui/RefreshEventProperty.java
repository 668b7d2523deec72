/*
 * Property reference to the refreshEvent field of TextStickerState; get casts the receiver first,
 * and INSTANCE is the shared copy.
 */
package app.ui;

public final class RefreshEventProperty extends PropertyReference {
   public static final RefreshEventProperty INSTANCE = new RefreshEventProperty();

   public RefreshEventProperty() {
      super(TextStickerState.class, "refreshEvent", "getRefreshEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerState)receiver).refreshEvent;
   }
}
