/*
 * Property accessor on _18oh for the enableTouchEvent field of CropPreviewStates, not
 * CropPanelStates; its getter descriptor declares a UIEvent rather than a boolean.
 */
package app.ui;

import X._18oh;

public final class EnableTouchEventProperty extends _18oh {
   public static final EnableTouchEventProperty INSTANCE = new EnableTouchEventProperty();
   public EnableTouchEventProperty() {
      super(CropPreviewStates.class, "enableTouchEvent", "getEnableTouchEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public Object get(Object o1) {
      return ((CropPreviewStates)o1).enableTouchEvent;
   }
}
