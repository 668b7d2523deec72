/*
 * Singleton reference to PreviewPanelStates.capturedBitmapViewVisible.
 */
package app.ui;

public final class CapturedBitmapViewVisibleProperty extends PropertyReference {
   public static final CapturedBitmapViewVisibleProperty INSTANCE = new CapturedBitmapViewVisibleProperty();

   public CapturedBitmapViewVisibleProperty() {
      super(PreviewPanelStates.class, "capturedBitmapViewVisible", "getCapturedBitmapViewVisible()Z", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PreviewPanelStates)state).capturedBitmapViewVisible;
   }
}
