/*
 * Property reference that reads the loadTextInspiration UI event from AIPlaygroundPromptState; get
 * casts its argument and returns the field unchanged.
 */
package app.ui;

public final class LoadTextInspirationProperty extends PropertyReference3 {
   public static final LoadTextInspirationProperty INSTANCE = new LoadTextInspirationProperty();

   @Override
   public final Object get(Object state) {
      return ((AIPlaygroundPromptState) state).loadTextInspiration;
   }

   public LoadTextInspirationProperty() {
      super(AIPlaygroundPromptState.class, "loadTextInspiration", "getLoadTextInspiration()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }
}
