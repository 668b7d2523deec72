/*
 * Builds the R.layout.f5n tree around a ContainerNode3 root. Root holds a card node, and the card
 * node holds a RecyclerViewFactory node and a LinearLayoutFactory2 container. That container in
 * turn holds three nodes, making that branch four levels deep. A SpaceViewNode is attached last,
 * directly to root.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree for {@code R.layout.f5n}.
 */
public final class F5nScreenFactory implements LayoutFactory {

    @Override
    public final LayoutRoot create(LayoutContext2 ctx) {
        ViewNode root = new ContainerNode3();
        root.binder = new LabelBinder06();

        ViewNode node = new CardViewFactory3();
        node.binder = new HeaderBinder01();
        node.attachTo(root);

        ViewNode rv = new RecyclerViewFactory();
        rv.binder = new ButtonBinder03();
        // Child of the card node, not of root.
        rv.attachTo(node);

        ViewNode container = new LinearLayoutFactory2();
        container.binder = new ContainerBinder02();
        // Second child of the card node; the next three nodes attach to this container.
        container.attachTo(node);

        ViewNode node2 = new TuxTextViewFactory3();
        node2.binder = new ImageBinder04();
        node2.attachTo(container);

        ViewNode node3 = new IconNode();
        node3.binder = new ToolbarBinder01();
        node3.attachTo(container);

        ViewNode node4 = new ViewFactory86();
        node4.binder = new ListBinder05();
        node4.attachTo(container);

        ViewNode node5 = new SpaceViewNode();
        node5.binder = new IconBinder01();
        // Attached to root, so it is root's second child, after the card node, not part of the
        // card branch.
        node5.attachTo(root);
        return new LayoutRoot(R.layout.f5n, root, ctx);
    }
}
