/*
 * Property reference that reads the animateHideEvent field of a ChangeCameraModeState through one
 * shared instance, taking the state as a plain Object.
 */
package app.ui;

public final class AnimateHideEventProperty extends PropertyReferenceBase {
   public static final AnimateHideEventProperty INSTANCE = new AnimateHideEventProperty();

   public AnimateHideEventProperty() {
      super(ChangeCameraModeState.class, "animateHideEvent", "getAnimateHideEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Throws ClassCastException when given anything other than a ChangeCameraModeState.
      return ((ChangeCameraModeState) state).animateHideEvent;
   }
}
