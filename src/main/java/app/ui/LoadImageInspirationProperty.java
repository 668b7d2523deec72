/*
 * Property reference that reads the loadImageInspiration UI event from AIPlaygroundPromptState;
 * get casts its argument and returns the field unchanged.
 */
package app.ui;

public final class LoadImageInspirationProperty extends PropertyReference3 {
   public static final LoadImageInspirationProperty INSTANCE = new LoadImageInspirationProperty();

   @Override
   public final Object get(Object state) {
      return ((AIPlaygroundPromptState) state).loadImageInspiration;
   }

   public LoadImageInspirationProperty() {
      super(AIPlaygroundPromptState.class, "loadImageInspiration", "getLoadImageInspiration()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }
}
