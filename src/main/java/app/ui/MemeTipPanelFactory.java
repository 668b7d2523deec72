/*
 * Builds a fixed tree of twenty-four nodes for R.layout.ca9. A ViewFactoryB7Placeholder sits on
 * top and is returned directly with the caller's context. The top node has nine children: node4
 * holds ten more, and node16 nests two levels deep. node10 is the only node built with constructor
 * arguments: another layout id, a string and the same ctx, so here ctx reaches a node as well as
 * the result.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the prebuilt view tree for {@code R.layout.ca9}.
 */
public final class MemeTipPanelFactory implements LayoutFactory {

    /**
     * The method holds no state between calls, and each call builds fresh nodes and specs.
     */
    @Override
    public final LayoutResult createViewTree(LayoutContext ctx) {

        ViewFactory node0 = new ViewFactoryB7Placeholder();
        node0.spec = new MemeTipNode0Spec();
        ViewFactory node1 = new ViewFactoryB2();
        node1.spec = new MemeTipNode1Spec();
        node1.setParent(node0);
        ViewFactory node2 = new PlainViewNode();
        node2.spec = new MemeTipNode2Spec();
        node2.setParent(node0);
        ViewFactory node3 = new SpaceViewNode();
        node3.spec = new MemeTipNode3Spec();
        node3.setParent(node0);
        // node4's children are node5 to node15, leaving out node10. They are two ButtonNode
        // entries (node5 and node13), seven PlainViewNode entries and one ViewFactoryBX at the
        // end.
        ViewFactory node4 = new AttrViewFactory10();
        node4.spec = new MemeTipNode4Spec();
        node4.setParent(node0);
        ViewFactory node5 = new ButtonNode();
        node5.spec = new MemeTipNode5Spec();
        node5.setParent(node4);
        ViewFactory node6 = new PlainViewNode();
        node6.spec = new MemeTipNode6Spec();
        node6.setParent(node4);
        ViewFactory node7 = new PlainViewNode();
        node7.spec = new MemeTipNode7Spec();
        node7.setParent(node4);
        ViewFactory node8 = new PlainViewNode();
        node8.spec = new MemeTipNode8Spec();
        node8.setParent(node4);
        ViewFactory node9 = new PlainViewNode();
        node9.spec = new MemeTipNode9Spec();
        node9.setParent(node4);
        // node10 sits one level below node9, not directly under node4. Although it takes a layout
        // id, a string and ctx in its constructor, it still gets its own spec and parent like
        // every other node.
        ViewFactory node10 = new LayoutItem(R.layout.d5u, "layout_ai_meme_tip", ctx);
        node10.spec = new MemeTipNode10Spec();
        node10.setParent(node9);
        ViewFactory node11 = new PlainViewNode();
        node11.spec = new MemeTipNode11Spec();
        node11.setParent(node4);
        ViewFactory node12 = new PlainViewNode();
        node12.spec = new MemeTipNode12Spec();
        node12.setParent(node4);
        ViewFactory node13 = new ButtonNode();
        node13.spec = new MemeTipNode13Spec();
        node13.setParent(node4);
        ViewFactory node14 = new PlainViewNode();
        node14.spec = new MemeTipNode14Spec();
        node14.setParent(node4);
        ViewFactory node15 = new ViewFactoryBX();
        node15.spec = new MemeTipNode15Spec();
        node15.setParent(node4);
        // node16 starts a small branch: node17 sits under it, and node17 holds node18 and node19.
        ViewFactory node16 = new PlainViewNode();
        node16.spec = new MemeTipNode16Spec();
        node16.setParent(node0);
        ViewFactory node17 = new PlainViewNode();
        node17.spec = new MemeTipNode17Spec();
        node17.setParent(node16);
        ViewFactory node18 = new PlainViewNode();
        node18.spec = new MemeTipNode18Spec();
        node18.setParent(node17);
        ViewFactory node19 = new PlainViewNode();
        node19.spec = new MemeTipNode19Spec();
        node19.setParent(node17);
        ViewFactory node20 = new PlainViewNode();
        node20.spec = new MemeTipNode20Spec();
        node20.setParent(node0);
        ViewFactory node21 = new PlainViewNode();
        node21.spec = new MemeTipNode21Spec();
        node21.setParent(node0);
        ViewFactory node22 = new PlainViewNode();
        node22.spec = new MemeTipNode22Spec();
        node22.setParent(node0);
        // node23, the second SpaceViewNode, is node0's last child. node0's children are node1
        // through node4, then node16, node20, node21, node22 and node23.
        ViewFactory node23 = new SpaceViewNode();
        node23.spec = new MemeTipNode23Spec();
        node23.setParent(node0);

        return new LayoutResult(R.layout.ca9, node0, ctx);
    }
}
