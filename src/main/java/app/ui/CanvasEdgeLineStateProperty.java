/*
 * Singleton reference to PreviewPanelStates.canvasEdgeLineState; get reads the field directly
 * rather than calling the getter named in the signature.
 */
package app.ui;

public final class CanvasEdgeLineStateProperty extends PropertyReference {
   public static final CanvasEdgeLineStateProperty INSTANCE = new CanvasEdgeLineStateProperty();

   public CanvasEdgeLineStateProperty() {
      super(PreviewPanelStates.class, "canvasEdgeLineState", "getCanvasEdgeLineState()Lcom/ss/ugc/android/editor/preview/EdgeAlignmentLineState;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PreviewPanelStates)state).canvasEdgeLineState;
   }
}
