/*
 * Builds an eight-node tree for R.layout.ayx whose node0 is a RootNode, the only node here that
 * gets no binder. Five nodes link straight to node0. The two buttons link to node4, the one
 * FrameViewNode.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AyxLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult create(LayoutContext2 context) {
        // This node is typed as RootNode rather than ViewFactory, yet it is still the addChild
        // target for five nodes and the LayoutResult argument.
        RootNode node0 = new RootNode();

        ViewFactory node1 = new BlockNode();
        node1.binder = new AyxBinder1();
        node1.addChild(node0);

        ViewFactory node2 = new ImageNode();
        node2.binder = new AyxBinder2();
        node2.addChild(node0);

        ViewFactory node3 = new LabelViewNode();
        node3.binder = new AyxBinder3();
        node3.addChild(node0);

        ViewFactory node4 = new FrameViewNode();
        node4.binder = new AyxBinder4();
        node4.addChild(node0);

        ViewFactory node5 = new ButtonNode();
        node5.binder = new AyxBinder5();
        node5.addChild(node4);

        ViewFactory node6 = new ButtonNode();
        node6.binder = new AyxBinder6();
        node6.addChild(node4);

        ViewFactory node7 = new ImageNode();
        node7.binder = new AyxBinder7();
        node7.addChild(node0);

        return new LayoutResult(R.layout.ayx, node0, context);
    }
}
