/*
 * Builds a nine-node tree for R.layout.azd that mixes view nodes, a RecyclerViewFactory and one
 * LayoutItem carrying its own layout resource. Every node except node7 and node8 links to node0.
 * Those two link to node6, so node6 must be built before them.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AzdLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult create(LayoutContext2 context) {
        ViewFactory node0 = new ContainerNode();
        node0.binder = new AzdBinder1();

        ViewFactory node1 = new IconNode();
        node1.binder = new AzdBinder2();
        node1.addChild(node0);

        ViewFactory node2 = new IconNode();
        node2.binder = new AzdBinder3();
        node2.addChild(node0);

        ViewFactory node3 = new BlockNode();
        node3.binder = new AzdBinder4();
        node3.addChild(node0);

        ViewFactory node4 = new RecyclerViewFactory();
        node4.binder = new AzdBinder5();
        node4.addChild(node0);

        // Unlike the other nodes, this one is typed as LayoutItem so it can take a viewId and an
        // extra of 2. It names layout az9 and a string of its own.
        LayoutItem node5 = new LayoutItem(R.layout.az9, "commerce_sku_product_info", context);
        node5.viewId = R.id.r9z;
        node5.extra = 2;
        node5.binder = new AzdBinder6();
        node5.addChild(node0);

        ViewFactory node6 = new FrameViewNode();
        node6.binder = new AzdBinder7();
        node6.addChild(node0);

        ViewFactory node7 = new BlockNode();
        node7.binder = new AzdBinder8();
        node7.addChild(node6);

        ViewFactory node8 = new ButtonNode();
        node8.binder = new AzdBinder9();
        node8.addChild(node6);

        return new LayoutResult(R.layout.azd, node0, context);
    }
}
