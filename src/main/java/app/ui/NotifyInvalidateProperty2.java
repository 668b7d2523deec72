/*
 * Property accessor on _18oh for CropPreviewStates.notifyInvalidate, declared as a UIEvent getter;
 * get casts its argument to CropPreviewStates and returns the field.
 */
package app.ui;

import X._18oh;

public final class NotifyInvalidateProperty2 extends _18oh {
   public static final NotifyInvalidateProperty2 INSTANCE = new NotifyInvalidateProperty2();
   public NotifyInvalidateProperty2() {
      super(CropPreviewStates.class, "notifyInvalidate", "getNotifyInvalidate()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public Object get(Object o1) {
      return ((CropPreviewStates) o1).notifyInvalidate;
   }
}
