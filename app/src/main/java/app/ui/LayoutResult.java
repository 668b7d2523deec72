package app.ui;

/**
 * A prebuilt layout as its factory gives it: the layout resource that it stands for, the root of
 * its tree of view nodes, and the context that it was built for.
 */
public final class LayoutResult {
    public final int layoutId;
    public final ViewFactory root;
    public final LayoutContext context;

    public LayoutResult(int layoutId, ViewFactory root, LayoutContext context) {
        this.layoutId = layoutId;
        this.root = root;
        this.context = context;
    }
}
