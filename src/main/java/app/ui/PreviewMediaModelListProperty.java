/*
 * Singleton property reference that reads the previewMediaModelList list of a ChooseMediaState2;
 * get casts its receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class PreviewMediaModelListProperty extends PropertyReference {
   public static final PreviewMediaModelListProperty INSTANCE = new PreviewMediaModelListProperty();

   public PreviewMediaModelListProperty() {
      super(ChooseMediaState2.class, "previewMediaModelList", "getPreviewMediaModelList()Ljava/util/List;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ChooseMediaState2)receiver).previewMediaModelList;
   }
}
