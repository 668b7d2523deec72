/*
 * Builds the R.layout.f9q tree around a ContainerNode3 root. Root holds a card node, and that card
 * holds a RecyclerViewFactory node and a LinearLayoutFactory2 container. The container holds two
 * more nodes. A SpaceViewNode is attached last, directly to root.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree for {@code R.layout.f9q}.
 */
public final class F9qScreenFactory implements LayoutFactory {

    @Override
    public final LayoutRoot create(LayoutContext2 ctx) {
        ViewNode root = new ContainerNode3();
        root.binder = new LabelBinder15();

        ViewNode node = new CardViewFactory3();
        node.binder = new HeaderBinder02();
        node.attachTo(root);

        ViewNode rv = new RecyclerViewFactory();
        rv.binder = new ButtonBinder05();
        // First child of the card node.
        rv.attachTo(node);

        ViewNode container = new LinearLayoutFactory2();
        container.binder = new ContainerBinder06();
        // Second child of the card node; the next two nodes attach here, making this branch four
        // levels deep.
        container.attachTo(node);

        ViewNode node2 = new ContainerNode3();
        node2.binder = new LabelBinder16();
        node2.attachTo(container);

        ViewNode node3 = new ViewFactory86();
        node3.binder = new ListBinder12();
        node3.attachTo(container);

        ViewNode node4 = new SpaceViewNode();
        node4.binder = new IconBinder04();
        // Attached to root, after the card node, so it sits outside the card branch.
        node4.attachTo(root);
        return new LayoutRoot(R.layout.f9q, root, ctx);
    }
}
