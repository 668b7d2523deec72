/*
 * Property reference that reads the refreshTextInspiration UI event from AIPlaygroundPromptState,
 * with the owner class, field name and getter descriptor given to the base.
 */
package app.ui;

public final class RefreshTextInspirationProperty extends PropertyReference3 {
   public static final RefreshTextInspirationProperty INSTANCE = new RefreshTextInspirationProperty();

   @Override
   public final Object get(Object state) {
      return ((AIPlaygroundPromptState) state).refreshTextInspiration;
   }

   public RefreshTextInspirationProperty() {
      super(AIPlaygroundPromptState.class, "refreshTextInspiration", "getRefreshTextInspiration()Lcom/bytedance/als/ui/state/UIEvent;",
              0);
   }
}
