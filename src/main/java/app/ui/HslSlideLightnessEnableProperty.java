/*
 * Property reference that reads the Boolean hslSlideLightnessEnable field of
 * HslAdjustPanelSceneState; the base constructor receives the owner class, the field name and the
 * getter descriptor.
 */
package app.ui;

public final class HslSlideLightnessEnableProperty extends PropertyReference3 {
   public static final HslSlideLightnessEnableProperty INSTANCE = new HslSlideLightnessEnableProperty();

   @Override
   public final Object get(Object state) {
      return ((HslAdjustPanelSceneState)state).hslSlideLightnessEnable;
   }

   public HslSlideLightnessEnableProperty() {
      super(HslAdjustPanelSceneState.class, "hslSlideLightnessEnable", "getHslSlideLightnessEnable()Ljava/lang/Boolean;", 0);
   }
}
