/*
 * Builds the R.layout.c1y tree, a ConstraintViewFactory root with four direct children attached in
 * source order. Two ContainerNode3 nodes come first, then one ViewFactory86 node, then one
 * ButtonViewFactory4 node. Each node receives its binder before attachTo is called.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree for {@code R.layout.c1y}.
 */
public final class C1yScreenFactory implements LayoutFactory {

    @Override
    public final LayoutRoot create(LayoutContext2 ctx) {
        ViewNode root = new ConstraintViewFactory();
        root.binder = new RootBinder01();

        ViewNode container = new ContainerNode3();
        container.binder = new LabelBinder04();
        container.attachTo(root);

        ViewNode container2 = new ContainerNode3();
        container2.binder = new LabelBinder05();
        container2.attachTo(root);

        ViewNode rv = new ViewFactory86();
        rv.binder = new ListBinder03();
        rv.attachTo(root);

        ViewNode btn = new ButtonViewFactory4();
        btn.binder = new TabBinder01();
        btn.attachTo(root);
        return new LayoutRoot(R.layout.c1y, root, ctx);
    }
}
