/*
 * Builds a fixed tree of forty-one nodes for R.layout.b3j: a PanelRootNode on top, a single
 * FrameViewNode under it, and beneath that a set of icon pairs. Each IconTreeNode gets exactly one
 * IconNode child, created right after it, so most of the method is a run of these pairs. Nine
 * items hang off node1: six single pairs and three FrameViewNodes (node10, node19, node30) that
 * each group four pairs, for eighteen pairs in all. Nodes are specced and parented in creation
 * order, and the top node is returned together with the caller's context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the prebuilt view tree for {@code R.layout.b3j}.
 */
public final class B3jPanelFactory implements LayoutFactory {

    /**
     * Each call makes new nodes and new spec objects. The class keeps no state between calls.
     */
    @Override
    public final LayoutResult createViewTree(LayoutContext ctx) {

        // node0 is the only node without a parent, and it is handed straight to the result.
        ViewFactory node0 = new PanelRootNode();
        node0.spec = new B3jNode0Spec();
        // node1 is node0's only child, and every other node sits somewhere beneath it.
        ViewFactory node1 = new FrameViewNode();
        node1.spec = new B3jNode1Spec();
        node1.setParent(node0);
        // This pattern repeats through the whole method. An IconTreeNode is attached to a
        // container, then an IconNode with its own spec is attached to that IconTreeNode. Adding
        // an icon means adding both nodes.
        ViewFactory node2 = new IconTreeNode();
        node2.spec = new B3jNode2Spec();
        node2.setParent(node1);
        ViewFactory node3 = new IconNode();
        node3.spec = new B3jNode3Spec();
        node3.setParent(node2);
        ViewFactory node4 = new IconTreeNode();
        node4.spec = new B3jNode4Spec();
        node4.setParent(node1);
        ViewFactory node5 = new IconNode();
        node5.spec = new B3jNode5Spec();
        node5.setParent(node4);
        ViewFactory node6 = new IconTreeNode();
        node6.spec = new B3jNode6Spec();
        node6.setParent(node1);
        ViewFactory node7 = new IconNode();
        node7.spec = new B3jNode7Spec();
        node7.setParent(node6);
        ViewFactory node8 = new IconTreeNode();
        node8.spec = new B3jNode8Spec();
        node8.setParent(node1);
        ViewFactory node9 = new IconNode();
        node9.spec = new B3jNode9Spec();
        node9.setParent(node8);
        // node10 is the first of three frames that each group four icon pairs. Together the frames
        // hold twelve of the eighteen pairs.
        ViewFactory node10 = new FrameViewNode();
        node10.spec = new B3jNode10Spec();
        node10.setParent(node1);
        ViewFactory node11 = new IconTreeNode();
        node11.spec = new B3jNode11Spec();
        node11.setParent(node10);
        ViewFactory node12 = new IconNode();
        node12.spec = new B3jNode12Spec();
        node12.setParent(node11);
        ViewFactory node13 = new IconTreeNode();
        node13.spec = new B3jNode13Spec();
        node13.setParent(node10);
        ViewFactory node14 = new IconNode();
        node14.spec = new B3jNode14Spec();
        node14.setParent(node13);
        ViewFactory node15 = new IconTreeNode();
        node15.spec = new B3jNode15Spec();
        node15.setParent(node10);
        ViewFactory node16 = new IconNode();
        node16.spec = new B3jNode16Spec();
        node16.setParent(node15);
        ViewFactory node17 = new IconTreeNode();
        node17.spec = new B3jNode17Spec();
        node17.setParent(node10);
        ViewFactory node18 = new IconNode();
        node18.spec = new B3jNode18Spec();
        node18.setParent(node17);
        // node19 is the second grouping frame. Its four pairs run from node20 to node27.
        ViewFactory node19 = new FrameViewNode();
        node19.spec = new B3jNode19Spec();
        node19.setParent(node1);
        ViewFactory node20 = new IconTreeNode();
        node20.spec = new B3jNode20Spec();
        node20.setParent(node19);
        ViewFactory node21 = new IconNode();
        node21.spec = new B3jNode21Spec();
        node21.setParent(node20);
        ViewFactory node22 = new IconTreeNode();
        node22.spec = new B3jNode22Spec();
        node22.setParent(node19);
        ViewFactory node23 = new IconNode();
        node23.spec = new B3jNode23Spec();
        node23.setParent(node22);
        ViewFactory node24 = new IconTreeNode();
        node24.spec = new B3jNode24Spec();
        node24.setParent(node19);
        ViewFactory node25 = new IconNode();
        node25.spec = new B3jNode25Spec();
        node25.setParent(node24);
        ViewFactory node26 = new IconTreeNode();
        node26.spec = new B3jNode26Spec();
        node26.setParent(node19);
        ViewFactory node27 = new IconNode();
        node27.spec = new B3jNode27Spec();
        node27.setParent(node26);
        // node28 is a single pair placed directly under node1 between the second and third frames.
        // This makes node1's attachment order four pairs, frame, frame, pair, frame, pair.
        ViewFactory node28 = new IconTreeNode();
        node28.spec = new B3jNode28Spec();
        node28.setParent(node1);
        ViewFactory node29 = new IconNode();
        node29.spec = new B3jNode29Spec();
        node29.setParent(node28);
        // node30 is the third grouping frame. Its four pairs run from node31 to node38.
        ViewFactory node30 = new FrameViewNode();
        node30.spec = new B3jNode30Spec();
        node30.setParent(node1);
        ViewFactory node31 = new IconTreeNode();
        node31.spec = new B3jNode31Spec();
        node31.setParent(node30);
        ViewFactory node32 = new IconNode();
        node32.spec = new B3jNode32Spec();
        node32.setParent(node31);
        ViewFactory node33 = new IconTreeNode();
        node33.spec = new B3jNode33Spec();
        node33.setParent(node30);
        ViewFactory node34 = new IconNode();
        node34.spec = new B3jNode34Spec();
        node34.setParent(node33);
        ViewFactory node35 = new IconTreeNode();
        node35.spec = new B3jNode35Spec();
        node35.setParent(node30);
        ViewFactory node36 = new IconNode();
        node36.spec = new B3jNode36Spec();
        node36.setParent(node35);
        ViewFactory node37 = new IconTreeNode();
        node37.spec = new B3jNode37Spec();
        node37.setParent(node30);
        ViewFactory node38 = new IconNode();
        node38.spec = new B3jNode38Spec();
        node38.setParent(node37);
        // node39 and node40 close the list as the sixth single pair under node1.
        ViewFactory node39 = new IconTreeNode();
        node39.spec = new B3jNode39Spec();
        node39.setParent(node1);
        ViewFactory node40 = new IconNode();
        node40.spec = new B3jNode40Spec();
        node40.setParent(node39);

        // Only node0 is passed on, and the rest of the tree is reachable solely through the
        // setParent links made above.
        return new LayoutResult(R.layout.b3j, node0, ctx);
    }
}
