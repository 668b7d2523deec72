/*
 * Builds a six-node tree for R.layout.cuw. Its first two nodes use the same binder classes,
 * StateHandler2 and CuxBinder1, as the first two in CuxLayoutFactory, though each call makes its
 * own instances.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CuwLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult create(LayoutContext2 context) {
        ViewFactory node0 = new FrameViewNode();
        node0.binder = new StateHandler2();

        ViewFactory node1 = new PanelNode();
        node1.binder = new CuxBinder1();
        node1.addChild(node0);

        ViewFactory node2 = new PlainViewNode();
        node2.binder = new CuwBinder2();
        node2.addChild(node0);

        // This is the only nested node: its chain is node3, node2, node0.
        ViewFactory node3 = new NestedViewNode();
        node3.binder = new CuwBinder3();
        node3.addChild(node2);

        ViewFactory node4 = new ImageNode();
        node4.binder = new CuwBinder4();
        node4.addChild(node0);

        ViewFactory node5 = new EmbeddedViewNode();
        node5.binder = new CuwBinder5();
        node5.addChild(node0);

        return new LayoutResult(R.layout.cuw, node0, context);
    }
}
