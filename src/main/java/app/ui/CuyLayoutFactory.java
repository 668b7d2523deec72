/*
 * Builds the R.layout.cuy tree: an image and an embedded view under node0, plus two LayoutItem
 * nodes that each name their own layout resource and string.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CuyLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult create(LayoutContext2 context) {
        ViewFactory node0 = new FrameViewNode();
        node0.binder = new CuyBinder1();

        ViewFactory node1 = new ImageNode();
        node1.binder = new CuyBinder2();
        node1.addChild(node0);

        ViewFactory node2 = new EmbeddedViewNode();
        node2.binder = new CuyBinder3();
        node2.addChild(node0);

        // This node is typed as LayoutItem so that a viewId can be set. Neither LayoutItem here
        // sets extra, unlike the one in AzdLayoutFactory.
        LayoutItem node3 = new LayoutItem(R.layout.crs, "im_layout_multi_share_v2", context);
        node3.viewId = R.id.gbp;
        node3.binder = new CuyBinder4();
        node3.addChild(node0);

        LayoutItem node4 = new LayoutItem(R.layout.crr, "im_layout_multi_share_send", context);
        node4.viewId = R.id.u2t;
        node4.binder = new CuyBinder5();
        node4.addChild(node0);

        return new LayoutResult(R.layout.cuy, node0, context);
    }
}
