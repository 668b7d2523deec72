/*
 * Singleton container type labelled GiftGallery, which ContainerTypes returns for id 5.
 */
package app.ui;

public final class GiftGalleryContainerType extends ContainerType8 {
   public static final GiftGalleryContainerType INSTANCE = new GiftGalleryContainerType();

   public GiftGalleryContainerType() {
      super("GiftGallery");
   }
}
