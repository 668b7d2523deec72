/*
 * Singleton property reference whose get reads originCanvasSize from a PreviewPanelStates
 * instance.
 */
package app.ui;

public final class OriginCanvasSizeProperty extends ReceiverPropertyReference {
    public static final OriginCanvasSizeProperty INSTANCE = new OriginCanvasSizeProperty();

    public OriginCanvasSizeProperty() {
        super(PreviewPanelStates.class, "originCanvasSize", "getOriginCanvasSize()Landroid/util/Size;", 0);
    }

    /**
     * The argument must be a PreviewPanelStates; the size may be null before the original canvas
     * is known.
     */
    @Override
    public final Object get(Object obj) {
        return ((PreviewPanelStates) obj).originCanvasSize;
    }
}
