/*
 * Singleton property reference that reads the bottomSheetAction field of a ChooseMediaState2; get
 * casts its receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class BottomSheetActionProperty extends PropertyReference {
   public static final BottomSheetActionProperty INSTANCE = new BottomSheetActionProperty();

   public BottomSheetActionProperty() {
      super(ChooseMediaState2.class, "bottomSheetAction", "getBottomSheetAction()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ChooseMediaState2)receiver).bottomSheetAction;
   }
}
