/*
 * Singleton property reference that reads the previewPosition event field of a ChooseMediaState2;
 * get casts its receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class PreviewPositionProperty extends PropertyReference {
   public static final PreviewPositionProperty INSTANCE = new PreviewPositionProperty();

   public PreviewPositionProperty() {
      super(ChooseMediaState2.class, "previewPosition", "getPreviewPosition()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ChooseMediaState2)receiver).previewPosition;
   }
}
