/*
 * Builds a seven-node tree for R.layout.aq0 with two branches off node0, using new nodes and
 * binders on every call. Because each addChild takes a node built earlier, node1 and node4 must
 * exist before the nodes that link to them.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class Aq0LayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult create(LayoutContext2 context) {
        ViewFactory node0 = new FrameViewNode();
        node0.binder = new Aq0Binder1();

        ViewFactory node1 = new FrameViewNode();
        node1.binder = new Aq0Binder2();
        node1.addChild(node0);

        ViewFactory node2 = new ButtonNode();
        node2.binder = new Aq0Binder3();
        node2.addChild(node1);

        ViewFactory node3 = new LabelViewNode();
        node3.binder = new Aq0Binder4();
        node3.addChild(node1);

        // This is the second branch point: node5 and node6 link here, so node6's chain is node6,
        // node4, node0.
        ViewFactory node4 = new ContainerNode();
        node4.binder = new Aq0Binder5();
        node4.addChild(node0);

        ViewFactory node5 = new ClipNode();
        node5.binder = new Aq0Binder6();
        node5.addChild(node4);

        ViewFactory node6 = new ImageNode();
        node6.binder = new Aq0Binder7();
        node6.addChild(node4);

        return new LayoutResult(R.layout.aq0, node0, context);
    }
}
