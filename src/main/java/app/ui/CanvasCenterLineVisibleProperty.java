/*
 * Singleton reference to the canvasCenterLineVisible flag of PreviewPanelStates, read straight
 * from the field.
 */
package app.ui;

public final class CanvasCenterLineVisibleProperty extends PropertyReference {
   public static final CanvasCenterLineVisibleProperty INSTANCE = new CanvasCenterLineVisibleProperty();

   public CanvasCenterLineVisibleProperty() {
      super(PreviewPanelStates.class, "canvasCenterLineVisible", "getCanvasCenterLineVisible()Z", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PreviewPanelStates)state).canvasCenterLineVisible;
   }
}
