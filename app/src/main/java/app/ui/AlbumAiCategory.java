/*
 * Builds one shared instance at class load, carrying the name "AlbumAI" and a null second
 * argument.
 */
package app.ui;

public final class AlbumAiCategory extends LogTag12 {
   public static final AlbumAiCategory INSTANCE;

   public AlbumAiCategory() {
      super("AlbumAI", null);
   }

   static {
      AlbumAiCategory instance = new AlbumAiCategory();
      INSTANCE = instance;
   }
}
