/*
 * Singleton reference to the canvasEdgeLineVisible flag of PreviewPanelStates.
 */
package app.ui;

public final class CanvasEdgeLineVisibleProperty extends PropertyReference {
   public static final CanvasEdgeLineVisibleProperty INSTANCE = new CanvasEdgeLineVisibleProperty();

   public CanvasEdgeLineVisibleProperty() {
      super(PreviewPanelStates.class, "canvasEdgeLineVisible", "getCanvasEdgeLineVisible()Z", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PreviewPanelStates)state).canvasEdgeLineVisible;
   }
}
