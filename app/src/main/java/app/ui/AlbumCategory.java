/*
 * Builds one shared instance at class load, carrying the name "Album" and a null second argument.
 */
package app.ui;

public final class AlbumCategory extends LogTag12 {
   public static final AlbumCategory INSTANCE;

   public AlbumCategory() {
      super("Album", null);
   }

   static {
      AlbumCategory instance = new AlbumCategory();
      INSTANCE = instance;
   }
}
