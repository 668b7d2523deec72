/*
 * Builds the R.layout.ct4 tree, which nests four levels deep on one branch. Root holds container,
 * container holds a tab node, and that tab node holds one further child. Root also takes three
 * more direct children after container. Each node gets its binder before it is attached.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree for {@code R.layout.ct4}.
 */
public final class Ct4ScreenFactory implements LayoutFactory {

    @Override
    public final LayoutRoot create(LayoutContext2 ctx) {
        ViewNode root = new ConstraintViewFactory();
        root.binder = new RootBinder03();

        ViewNode container = new ContainerNode3();
        container.binder = new LabelBinder13();
        container.attachTo(root);

        ViewNode node = new TabViewFactory();
        node.binder = new ScrollBinder01();
        // Attached to container, not root, so this node sits one level down.
        node.attachTo(container);

        ViewNode node2 = new ViewFactory192();
        node2.binder = new SpinnerBinder01();
        // Attached to node, making this the deepest node on the path root, container, node, node2.
        node2.attachTo(node);

        ViewNode node3 = new SpaceViewNode();
        node3.binder = new IconBinder03();
        // Also a child of container, attached after node, so container ends with two children.
        node3.attachTo(container);

        ViewNode node4 = new TuxTextViewFactory3();
        node4.binder = new ImageBinder06();
        // From here on, nodes attach to root again, after container.
        node4.attachTo(root);

        ViewNode container2 = new ContainerNode3();
        container2.binder = new LabelBinder14();
        container2.attachTo(root);

        ViewNode node5 = new TextSwitcherViewFactory2();
        node5.binder = new BadgeBinder01();
        node5.attachTo(root);
        return new LayoutRoot(R.layout.ct4, root, ctx);
    }
}
