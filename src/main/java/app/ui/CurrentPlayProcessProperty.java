/*
 * Property accessor on _18oh for CropPreviewStates.currentPlayProcess, whose getter descriptor
 * declares a long; get casts its argument and returns the field.
 */
package app.ui;

import X._18oh;

public final class CurrentPlayProcessProperty extends _18oh {
   public static final CurrentPlayProcessProperty INSTANCE = new CurrentPlayProcessProperty();

   public CurrentPlayProcessProperty() {
      super(CropPreviewStates.class, "currentPlayProcess", "getCurrentPlayProcess()J", 0);
   }

   @Override
   public Object get(Object o1) {
      return ((CropPreviewStates)o1).currentPlayProcess;
   }
}
