/*
 * Builds a seven-node tree for R.layout.bmo from a FrameViewNode root, new on every call. Node1,
 * node2, node5 and node6 link to node0. Node2 is a second FrameViewNode that the time view and one
 * button link to.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class BmoLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult create(LayoutContext2 context) {
        ViewFactory node0 = new FrameViewNode();
        node0.binder = new BmoBinder1();

        ViewFactory node1 = new PlainViewNode();
        node1.binder = new BmoBinder2();
        node1.addChild(node0);

        ViewFactory node2 = new FrameViewNode();
        node2.binder = new BmoBinder3();
        node2.addChild(node0);

        ViewFactory node3 = new TimeViewNode();
        node3.binder = new BmoBinder4();
        node3.addChild(node2);

        ViewFactory node4 = new ButtonNode();
        node4.binder = new BmoBinder5();
        node4.addChild(node2);

        // This button links to node0, unlike node4, which sits under node2.
        ViewFactory node5 = new ButtonNode();
        node5.binder = new BmoBinder6();
        node5.addChild(node0);

        ViewFactory node6 = new LabelViewNode();
        node6.binder = new BmoBinder7();
        node6.addChild(node0);

        return new LayoutResult(R.layout.bmo, node0, context);
    }
}
