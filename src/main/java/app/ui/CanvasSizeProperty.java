/*
 * Singleton property reference whose get reads canvasSize from a PreviewPanelStates instance.
 */
package app.ui;

public final class CanvasSizeProperty extends ReceiverPropertyReference {
    public static final CanvasSizeProperty INSTANCE = new CanvasSizeProperty();

    public CanvasSizeProperty() {
        super(PreviewPanelStates.class, "canvasSize", "getCanvasSize()Landroid/util/Size;", 0);
    }

    /**
     * The argument must be a PreviewPanelStates; the value may be null.
     */
    @Override
    public final Object get(Object obj) {
        return ((PreviewPanelStates) obj).canvasSize;
    }
}
