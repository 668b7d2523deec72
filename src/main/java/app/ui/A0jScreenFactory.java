/*
 * Assembles a two-level tree for R.layout.a0j: a root node gets its binder, two child nodes are
 * created, given binders and attached to root in source order, and the result is wrapped in a
 * LayoutRoot with the caller's context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree for {@code R.layout.a0j}.
 */
public final class A0jScreenFactory implements LayoutFactory {

    @Override
    public final LayoutRoot create(LayoutContext2 ctx) {
        ViewNode root = new ViewFactory24();
        root.binder = new PanelBinder01();

        ViewNode rv = new ViewFactory86();
        rv.binder = new ListBinder06();
        rv.attachTo(root);

        ViewNode container = new ContainerNode3();
        container.binder = new LabelBinder07();
        container.attachTo(root);
        return new LayoutRoot(R.layout.a0j, root, ctx);
    }
}
