/*
 * Singleton reference to the capturedBitmap field of PreviewPanelStates; get returns whatever
 * Bitmap the state holds, null included.
 */
package app.ui;

public final class CapturedBitmapProperty extends PropertyReference {
   public static final CapturedBitmapProperty INSTANCE = new CapturedBitmapProperty();

   public CapturedBitmapProperty() {
      super(PreviewPanelStates.class, "capturedBitmap", "getCapturedBitmap()Landroid/graphics/Bitmap;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PreviewPanelStates)state).capturedBitmap;
   }
}
