/*
 * Property reference that reads the Boolean hslSlideSaturationEnable field of
 * HslAdjustPanelSceneState through one shared INSTANCE; get casts its argument to that state type.
 */
package app.ui;

public final class HslSlideSaturationEnableProperty extends PropertyReference3 {
   public static final HslSlideSaturationEnableProperty INSTANCE = new HslSlideSaturationEnableProperty();

   @Override
   public final Object get(Object state) {
      return ((HslAdjustPanelSceneState)state).hslSlideSaturationEnable;
   }

   public HslSlideSaturationEnableProperty() {
      super(HslAdjustPanelSceneState.class, "hslSlideSaturationEnable", "getHslSlideSaturationEnable()Ljava/lang/Boolean;", 0);
   }
}
