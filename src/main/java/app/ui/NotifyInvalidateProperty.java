/*
 * Singleton reference to the notifyInvalidate field of PreviewPanelStates, typed as a UIEvent.
 */
package app.ui;

public final class NotifyInvalidateProperty extends PropertyReference {
   public static final NotifyInvalidateProperty INSTANCE = new NotifyInvalidateProperty();

   public NotifyInvalidateProperty() {
      super(PreviewPanelStates.class, "notifyInvalidate", "getNotifyInvalidate()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PreviewPanelStates)state).notifyInvalidate;
   }
}
