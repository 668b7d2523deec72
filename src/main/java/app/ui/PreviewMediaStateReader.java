/*
 * Singleton property reference that exposes the previewMediaState field of a ChooseMediaState2
 * through get; a receiver of any other type throws ClassCastException.
 */
package app.ui;

public final class PreviewMediaStateReader extends PropertyReference {
   public static final PreviewMediaStateReader INSTANCE = new PreviewMediaStateReader();

   public PreviewMediaStateReader() {
      super(ChooseMediaState2.class, "previewMediaState", "getPreviewMediaState()Lcom/ss/android/ugc/aweme/tako/multipletemplate/gallery/PreviewMediaState;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ChooseMediaState2)receiver).previewMediaState;
   }
}
