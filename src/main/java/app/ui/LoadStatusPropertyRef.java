/*
 * Property reference to the loadStatus field of the meeting view-model state, shared as one
 * INSTANCE; get casts its argument to that state type and reads the field.
 */
package app.ui;

public final class LoadStatusPropertyRef extends PropertyRefBase {
   public static final LoadStatusPropertyRef INSTANCE = new LoadStatusPropertyRef();

   public LoadStatusPropertyRef() {
      super(CalendlyMeetingDmVmState.class, "loadStatus", "getLoadStatus()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/calendlymeetingdmdialog/viewmodel/CalendlyMeetingDmVMState$LoadStatus;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((CalendlyMeetingDmVmState) state).loadStatus;
   }
}
