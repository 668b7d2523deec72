/*
 * Builds a flat five-node tree for R.layout.cux in which each of the four nodes after node0 calls
 * addChild with node0. The first two nodes share binder classes with CuwLayoutFactory, but each
 * call creates its own binder objects.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CuxLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult create(LayoutContext2 context) {
        ViewFactory node0 = new FrameViewNode();
        node0.binder = new StateHandler2();

        ViewFactory node1 = new PanelNode();
        node1.binder = new CuxBinder1();
        node1.addChild(node0);

        ViewFactory node2 = new ClipNode();
        node2.binder = new CuxBinder2();
        node2.addChild(node0);

        ViewFactory node3 = new ImageNode();
        node3.binder = new CuxBinder3();
        node3.addChild(node0);

        ViewFactory node4 = new EmbeddedViewNode();
        node4.binder = new CuxBinder4();
        node4.addChild(node0);

        return new LayoutResult(R.layout.cux, node0, context);
    }
}
