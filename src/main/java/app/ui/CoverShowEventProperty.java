/*
 * Property reference giving read access to coverShowEvent on an HdrCameraModeStates, shared
 * through INSTANCE and taking the state as Object.
 */
package app.ui;

public final class CoverShowEventProperty extends PropertyReferenceBase {
   public static final CoverShowEventProperty INSTANCE = new CoverShowEventProperty();

   public CoverShowEventProperty() {
      super(HdrCameraModeStates.class, "coverShowEvent", "getCoverShowEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((HdrCameraModeStates) state).coverShowEvent;
   }
}
