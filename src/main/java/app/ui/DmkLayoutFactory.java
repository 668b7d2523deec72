/*
 * Builds a seven-node tree for R.layout.dmk that is three levels deep. The two buttons link to
 * node3, node3 and the indicator link to node1, and node1 and the image link to node0. Each
 * addChild target is therefore created before the nodes that use it.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DmkLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult create(LayoutContext2 context) {
        ViewFactory node0 = new ContainerNode();
        node0.binder = new DmkBinder1();

        ViewFactory node1 = new PlainViewNode();
        node1.binder = new DmkBinder2();
        node1.addChild(node0);

        ViewFactory node2 = new IndicatorNode();
        node2.binder = new DmkBinder3();
        node2.addChild(node1);

        ViewFactory node3 = new FrameViewNode();
        node3.binder = new DmkBinder4();
        node3.addChild(node1);

        // The chain for this button is node4, node3, node1, node0.
        ViewFactory node4 = new ButtonNode();
        node4.binder = new DmkBinder5();
        node4.addChild(node3);

        ViewFactory node5 = new ButtonNode();
        node5.binder = new DmkBinder6();
        node5.addChild(node3);

        ViewFactory node6 = new ImageNode();
        node6.binder = new DmkBinder7();
        node6.addChild(node0);

        return new LayoutResult(R.layout.dmk, node0, context);
    }
}
