package app.ui;

/**
 * A property reference reading currentPhotoIndex; get throws ClassCastException for input that is
 * not PhotoStateLite.
 */
public final class PhotoIndexProperty extends PropertyReference3 {
   public static final PhotoIndexProperty INSTANCE = new PhotoIndexProperty();

   public PhotoIndexProperty() {
      super(PhotoStateLite.class, "currentPhotoIndex", "getCurrentPhotoIndex()I", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PhotoStateLite)state).getCurrentPhotoIndex();
   }
}
