/*
 * Exposes the dataRequestStatus field of a LiveHighlightState as a single shared property
 * reference, passing the state class, field name and getter descriptor to the base.
 */
package app.ui;

public final class DataRequestStatusProperty extends PropertyReference {
   public static final DataRequestStatusProperty INSTANCE = new DataRequestStatusProperty();

   public DataRequestStatusProperty() {
      super(LiveHighlightState.class, "dataRequestStatus", "getDataRequestStatus()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((LiveHighlightState) state).dataRequestStatus;
   }
}
