/*
 * Property accessor on _18oh for CropPreviewStates.currentSelectSlot, declared as a kotlin Pair
 * getter; get casts its argument to CropPreviewStates and returns the field.
 */
package app.ui;

import X._18oh;

public final class CurrentSelectSlotProperty extends _18oh {
   public static final CurrentSelectSlotProperty INSTANCE = new CurrentSelectSlotProperty();
   public CurrentSelectSlotProperty() {
      super(CropPreviewStates.class, "currentSelectSlot", "getCurrentSelectSlot()Lkotlin/Pair;", 0);
   }

   @Override
   public Object get(Object o1) {
      return ((CropPreviewStates)o1).currentSelectSlot;
   }
}
