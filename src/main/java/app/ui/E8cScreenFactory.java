/*
 * Builds the R.layout.e8c tree: a LinearLayoutFactory2 root with four direct children attached in
 * this order: a ViewFactory65 node, a container, a ViewFactory86 node, then a second container.
 * The two ContainerNode3 instances differ only in binder.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree for {@code R.layout.e8c}.
 */
public final class E8cScreenFactory implements LayoutFactory {

    @Override
    public final LayoutRoot create(LayoutContext2 ctx) {
        ViewNode root = new LinearLayoutFactory2();
        root.binder = new ContainerBinder03();

        ViewNode node = new ViewFactory65();
        node.binder = new SwitchBinder01();
        node.attachTo(root);

        ViewNode container = new ContainerNode3();
        container.binder = new LabelBinder09();
        container.attachTo(root);

        ViewNode rv = new ViewFactory86();
        rv.binder = new ListBinder09();
        rv.attachTo(root);

        ViewNode container2 = new ContainerNode3();
        container2.binder = new LabelBinder10();
        container2.attachTo(root);
        return new LayoutRoot(R.layout.e8c, root, ctx);
    }
}
