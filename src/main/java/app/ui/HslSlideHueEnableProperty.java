/*
 * Property reference that reads the Boolean hslSlideHueEnable flag from an
 * HslAdjustPanelSceneState; get throws ClassCastException for any other argument type.
 */
package app.ui;

public final class HslSlideHueEnableProperty extends PropertyReference3 {
   public static final HslSlideHueEnableProperty INSTANCE = new HslSlideHueEnableProperty();

   @Override
   public final Object get(Object state) {
      return ((HslAdjustPanelSceneState)state).hslSlideHueEnable;
   }

   public HslSlideHueEnableProperty() {
      super(HslAdjustPanelSceneState.class, "hslSlideHueEnable", "getHslSlideHueEnable()Ljava/lang/Boolean;", 0);
   }
}
