/*
 * Property accessor on _18oh named currentCropMode, whose get returns CropPanelStates.cropMode; an
 * argument of any other type throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class CurrentCropModeProperty extends _18oh {
   public static final CurrentCropModeProperty INSTANCE = new CurrentCropModeProperty();
   public CurrentCropModeProperty() {
      super(CropPanelStates.class, "currentCropMode", "getCurrentCropMode()Lcom/ss/ugc/android/editor/core/model/CropMode;", 0);
   }

   @Override
   public Object get(Object o1) {
      return ((CropPanelStates)o1).cropMode;
   }
}
