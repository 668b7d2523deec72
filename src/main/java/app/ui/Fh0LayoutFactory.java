/*
 * Builds a flat eight-node tree for R.layout.fh0. Each of the seven nodes after node0 calls
 * addChild with node0, and node0 then goes to LayoutResult with the context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class Fh0LayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult create(LayoutContext2 context) {
        ViewFactory node0 = new ContainerNode();
        node0.binder = new Fh0Binder1();

        ViewFactory node1 = new OverlayViewNode();
        node1.binder = new Fh0Binder2();
        node1.addChild(node0);

        ViewFactory node2 = new PlainViewNode();
        node2.binder = new Fh0Binder3();
        node2.addChild(node0);

        ViewFactory node3 = new DividerNode();
        node3.binder = new Fh0Binder4();
        node3.addChild(node0);

        // Node2, node4, node5 and node6 are all PlainViewNode, and only their binder classes tell
        // them apart.
        ViewFactory node4 = new PlainViewNode();
        node4.binder = new Fh0Binder5();
        node4.addChild(node0);

        ViewFactory node5 = new PlainViewNode();
        node5.binder = new Fh0Binder6();
        node5.addChild(node0);

        ViewFactory node6 = new PlainViewNode();
        node6.binder = new Fh0Binder7();
        node6.addChild(node0);

        // The SpaceViewNode makes the last addChild call on node0 before LayoutResult is built.
        ViewFactory node7 = new SpaceViewNode();
        node7.binder = new Fh0Binder8();
        node7.addChild(node0);

        return new LayoutResult(R.layout.fh0, node0, context);
    }
}
