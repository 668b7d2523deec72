/*
 * Builds the R.layout.ak7 tree: a ConstraintViewFactory root with three direct children, each
 * given its binder before attachTo is called. The returned LayoutRoot therefore holds a configured
 * two-level tree.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree for {@code R.layout.ak7}.
 */
public final class Ak7ScreenFactory implements LayoutFactory {

    @Override
    public final LayoutRoot create(LayoutContext2 ctx) {
        ViewNode root = new ConstraintViewFactory();
        root.binder = new RootBinder02();

        ViewNode node = new TuxTextViewFactory3();
        node.binder = new ImageBinder03();
        node.attachTo(root);

        ViewNode rv = new RecyclerViewFactory();
        rv.binder = new ButtonBinder02();
        rv.attachTo(root);

        ViewNode rv2 = new ViewFactory86();
        rv2.binder = new ListBinder04();
        rv2.attachTo(root);
        // Layout id, root and context are handed over together, and the child nodes stay reachable
        // only through root.
        return new LayoutRoot(R.layout.ak7, root, ctx);
    }
}
