/*
 * Singleton property reference that reads the animateOnPreviewScaleDown field from the
 * AutoCutImagePreviewSceneStates passed to get. Any other argument type throws ClassCastException.
 */
package app.ui;

public final class AnimateOnPreviewScaleDownProperty extends PropertyReference {
   public static final AnimateOnPreviewScaleDownProperty INSTANCE = new AnimateOnPreviewScaleDownProperty();

   public AnimateOnPreviewScaleDownProperty() {
      super(AutoCutImagePreviewSceneStates.class, "animateOnPreviewScaleDown", "getAnimateOnPreviewScaleDown()Z", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((AutoCutImagePreviewSceneStates) state).animateOnPreviewScaleDown;
   }
}
