/*
 * Assembles a seven-node tree for R.layout.bhf and creates every node and binder anew on each
 * call. Each addChild argument is a node built earlier. The two branch nodes, node1 and node4,
 * both link to node0, which is passed to LayoutResult with the context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class BhfLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult create(LayoutContext2 context) {
        ViewNode node0 = new ContainerNode();
        node0.binder = new BhfBinder1();

        ViewNode node1 = new FrameViewNode();
        node1.binder = new BhfBinder2();
        node1.addChild(node0);

        ViewNode node2 = new ButtonNode();
        node2.binder = new BhfBinder3();
        node2.addChild(node1);

        ViewNode node3 = new HeaderNode();
        node3.binder = new BhfBinder4();
        node3.addChild(node1);

        // This starts the second branch: node5 and node6 link here rather than to node1.
        ViewNode node4 = new FrameViewNode();
        node4.binder = new BhfBinder5();
        node4.addChild(node0);

        ViewNode node5 = new ButtonNode();
        node5.binder = new BhfBinder6();
        node5.addChild(node4);

        ViewNode node6 = new LabelViewNode();
        node6.binder = new BhfBinder7();
        node6.addChild(node4);

        return new LayoutResult(R.layout.bhf, node0, context);
    }
}
