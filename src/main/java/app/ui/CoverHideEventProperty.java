/*
 * Property reference giving read access to coverHideEvent on an HdrCameraModeStates, shared
 * through INSTANCE and taking the state as Object.
 */
package app.ui;

public final class CoverHideEventProperty extends PropertyReferenceBase {
   public static final CoverHideEventProperty INSTANCE = new CoverHideEventProperty();

   public CoverHideEventProperty() {
      super(HdrCameraModeStates.class, "coverHideEvent", "getCoverHideEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((HdrCameraModeStates) state).coverHideEvent;
   }
}
