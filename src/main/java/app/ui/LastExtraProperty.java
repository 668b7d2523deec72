/*
 * Property reference that reads the String lastExtra field of HslAdjustPanelSceneState; the
 * argument passed to get must be of that state type.
 */
package app.ui;

public final class LastExtraProperty extends PropertyReference3 {
   public static final LastExtraProperty INSTANCE = new LastExtraProperty();

   @Override
   public final Object get(Object state) {
      return ((HslAdjustPanelSceneState)state).lastExtra;
   }

   public LastExtraProperty() {
      super(HslAdjustPanelSceneState.class, "lastExtra", "getLastExtra()Ljava/lang/String;", 0);
   }
}
