/*
 * Assembles the R.layout.ai2 tree from a LinearLayoutFactory2 root and two ViewFactory86 children
 * that differ only in the binder each carries. Both children attach directly to root, so the tree
 * has two levels.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree for {@code R.layout.ai2}.
 */
public final class Ai2ScreenFactory implements LayoutFactory {

    @Override
    public final LayoutRoot create(LayoutContext2 ctx) {
        ViewNode root = new LinearLayoutFactory2();
        root.binder = new ContainerBinder04();

        ViewNode rv = new ViewFactory86();
        rv.binder = new ListBinder10();
        rv.attachTo(root);

        ViewNode rv2 = new ViewFactory86();
        rv2.binder = new ListBinder11();
        rv2.attachTo(root);
        return new LayoutRoot(R.layout.ai2, root, ctx);
    }
}
