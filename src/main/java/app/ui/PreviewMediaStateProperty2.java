/*
 * Singleton property reference that reads previewMediaState from a ChooseMediaState2, declared
 * with the same name and signature as PreviewMediaStateReader; any other receiver type fails the
 * cast.
 */
package app.ui;

public final class PreviewMediaStateProperty2 extends PropertyReference {
   public static final PreviewMediaStateProperty2 INSTANCE = new PreviewMediaStateProperty2();

   public PreviewMediaStateProperty2() {
      super(ChooseMediaState2.class, "previewMediaState", "getPreviewMediaState()Lcom/ss/android/ugc/aweme/tako/multipletemplate/gallery/PreviewMediaState;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ChooseMediaState2)receiver).previewMediaState;
   }
}
