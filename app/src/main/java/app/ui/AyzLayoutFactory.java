/*
 * Builds a six-node view tree for R.layout.ayz, with a new binder object on every node and no
 * state kept between calls. Node0 is created first because every addChild chain ends at it, and it
 * is what LayoutResult receives.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AyzLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult create(LayoutContext2 context) {
        ViewNode node0 = new PlainViewNode();
        node0.binder = new AyzBinder1();

        ViewNode node1 = new FrameViewNode();
        node1.binder = new AyzBinder2();
        node1.addChild(node0);

        ViewNode node2 = new BlockNode();
        node2.binder = new AyzBinder3();
        node2.addChild(node1);

        // This node links to node1, not node0, so its chain is node3, node1, node0.
        ViewNode node3 = new ButtonNode();
        node3.binder = new AyzBinder4();
        node3.addChild(node1);

        ViewNode node4 = new ButtonNode();
        node4.binder = new AyzBinder5();
        node4.addChild(node1);

        ViewNode node5 = new ButtonNode();
        node5.binder = new AyzBinder6();
        node5.addChild(node0);

        return new LayoutResult(R.layout.ayz, node0, context);
    }
}
