package app.ui;

/**
 * Interface for cell data classes that carry layout metadata.
 */
public interface LayoutCellSpec extends ContentTypeSupplier, LandingVideoPageInfo, ImageListHolder, ProgressValueStore {

   /**
    * The layout name this cell data carries.
    */
   String getLayoutName();

   CacheStrategy getDataProvider();

   PovBlock getBinder();
}
