/*
 * Builds the R.layout.cqr tree: a ReactionContainerViewFactory root with two direct children, a
 * ViewFactory86 node and then a RecyclerViewFactory node. The tree is returned inside a
 * LayoutRoot.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree for {@code R.layout.cqr}.
 */
public final class CqrScreenFactory implements LayoutFactory {

    @Override
    public final LayoutRoot create(LayoutContext2 ctx) {
        ViewNode root = new ReactionContainerViewFactory();
        root.binder = new DividerBinder01();

        ViewNode rv = new ViewFactory86();
        rv.binder = new ListBinder07();
        rv.attachTo(root);

        ViewNode rv2 = new RecyclerViewFactory();
        rv2.binder = new ButtonBinder04();
        rv2.attachTo(root);
        return new LayoutRoot(R.layout.cqr, root, ctx);
    }
}
