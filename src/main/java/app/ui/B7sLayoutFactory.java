/*
 * Builds the R.layout.b7s tree, whose node0 is an InteractFrameLayoutViewFactory. Node1 to node3
 * form one chain, node3 to node2 to node1 to node0, so they must be created in that order. The
 * LayoutItem node4 links to node0 directly.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class B7sLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult create(LayoutContext2 context) {
        ViewFactory node0 = new InteractFrameLayoutViewFactory();
        node0.binder = new B7sBinder1();

        ViewFactory node1 = new CustomContainerNode();
        node1.binder = new B7sBinder2();
        node1.addChild(node0);

        ViewFactory node2 = new NestedContainerNode();
        node2.binder = new B7sBinder3();
        node2.addChild(node1);

        ViewFactory node3 = new SpaceViewNode();
        node3.binder = new B7sBinder4();
        node3.addChild(node2);

        LayoutItem node4 = new LayoutItem(R.layout.b5r, "common_feed_biz_bottom_area_feed", context);
        // This LayoutItem is given a viewId but, unlike the one in AzdLayoutFactory, no extra
        // value.
        node4.viewId = R.id.br9;
        node4.binder = new B7sBinder5();
        node4.addChild(node0);

        return new LayoutResult(R.layout.b7s, node0, context);
    }
}
