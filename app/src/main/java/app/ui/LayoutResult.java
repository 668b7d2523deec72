package app.ui;

/**
 * A prebuilt layout as its factory gives it: the layout resource that it stands for, the root of
 * its tree of view nodes, and the context that it was built for.
 */
public class LayoutResult {
    public final int layoutId;
    public final ViewNode root;
    public final Object context;

    public LayoutResult(int layoutId, ViewNode root, LayoutContext context) {
        this(layoutId, root, (Object) context);
    }

    public LayoutResult(int layoutId, ViewNode root, LayoutContext2 context) {
        this(layoutId, root, (Object) context);
    }

    protected LayoutResult(int layoutId, ViewNode root, Object context) {
        this.layoutId = layoutId;
        this.root = root;
        this.context = context;
    }
}
