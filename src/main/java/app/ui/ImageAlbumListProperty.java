package app.ui;

/**
 * Singleton reader for the imageAlbumList field. Its descriptor declares a plain List.
 */
public final class ImageAlbumListProperty extends PropertyReference {
   public static final ImageAlbumListProperty INSTANCE = new ImageAlbumListProperty();

   public ImageAlbumListProperty() {
      super(ChooseMediaState2.class, "imageAlbumList", "getImageAlbumList()Ljava/util/List;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ChooseMediaState2)receiver).imageAlbumList;
   }
}
