package app.ui;

/**
 * A prebuilt layout as a render context's factory gives it: a {@link LayoutResult} of the layout
 * resource, the root node of its tree and the context it was rendered for.
 */
public final class LayoutRoot extends LayoutResult {
    public LayoutRoot(int layoutId, ViewNode root, RenderContext context) {
        super(layoutId, root, context);
    }

    public LayoutRoot(int layoutId, ViewNode root, LayoutContext2 context) {
        super(layoutId, root, context);
    }
}
