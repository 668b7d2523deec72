/*
 * Builds the tree for R.layout.dkj beneath a separate RootNode, and that RootNode, not node0, is
 * what goes to LayoutResult. node0 is a ContainerNode and the root's only child. It holds three
 * early children, one of them the deep node3 branch, followed by eleven trailing leaves. Most of
 * the nesting lives under node3, where node10 and node11 lead to a NestedViewNode with two
 * sub-branches, next to a long flat run of siblings. node9 is the one node that also gets an IdSet
 * besides its spec. As in the other factories, each node is created, specced and parented in
 * order, so parents always come before children.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the prebuilt view tree for {@code R.layout.dkj}.
 */
public final class DkjPanelFactory implements LayoutFactory {

    /**
     * No fields are touched. Each call returns a new graph with its own spec instances, and ctx
     * goes only to the result.
     */
    @Override
    public final LayoutResult createViewTree(LayoutContext ctx) {

        // root is a RootNode that is never given a spec, unlike every other node here. It only
        // serves as node0's parent and as the tree handed back.
        RootNode root = new RootNode();
        ViewFactory node0 = new ContainerNode();
        node0.spec = new DkjNode0Spec();
        node0.setParent(root);
        ViewFactory node1 = new WidgetViewFactory();
        node1.spec = new DkjNode1Spec();
        node1.setParent(node0);
        ViewFactory node2 = new ImageNode();
        node2.spec = new DkjNode2Spec();
        node2.setParent(node0);
        // node3 is node0's third child and holds node4, node7, node8, node9 and node10. Every node
        // from node4 to node45 belongs to this branch.
        ViewFactory node3 = new ContainerNode();
        node3.spec = new DkjNode3Spec();
        node3.setParent(node0);
        ViewFactory node4 = new PlainViewNode();
        node4.spec = new DkjNode4Spec();
        node4.setParent(node3);
        ViewFactory node5 = new ViewFactory13();
        node5.spec = new DkjNode5Spec();
        node5.setParent(node4);
        ViewFactory node6 = new ViewFactory632();
        node6.spec = new DkjNode6Spec();
        node6.setParent(node4);
        ViewFactory node7 = new WidgetViewFactory();
        node7.spec = new DkjNode7Spec();
        node7.setParent(node3);
        ViewFactory node8 = new ImageNode();
        node8.spec = new DkjNode8Spec();
        node8.setParent(node3);
        ViewFactory node9 = new TabNode();
        node9.spec = new DkjNode9Spec();
        node9.setParent(node3);
        // node9 is the only node given an idSet. The array is built fresh on each call and lists
        // two resource ids in this order.
        node9.idSet = new IdSet(new int[]{R.id.eg9, R.id.iye});
        ViewFactory node10 = new ContainerNode();
        node10.spec = new DkjNode10Spec();
        node10.setParent(node3);
        ViewFactory node11 = new FrameViewNode();
        node11.spec = new DkjNode11Spec();
        node11.setParent(node10);
        // node12 splits into two sub-branches. node13 holds an image node and a button. node16
        // holds a RelativeLayoutViewFactory2, which has its own image and button, plus three more
        // leaves.
        ViewFactory node12 = new NestedViewNode();
        node12.spec = new DkjNode12Spec();
        node12.setParent(node11);
        ViewFactory node13 = new FrameViewNode();
        node13.spec = new DkjNode13Spec();
        node13.setParent(node12);
        ViewFactory node14 = new RemoteImageViewFactory();
        node14.spec = new DkjNode14Spec();
        node14.setParent(node13);
        ViewFactory node15 = new ButtonNode();
        node15.spec = new DkjNode15Spec();
        node15.setParent(node13);
        ViewFactory node16 = new PlainViewNode();
        node16.spec = new DkjNode16Spec();
        node16.setParent(node12);
        ViewFactory node17 = new RelativeLayoutViewFactory2();
        node17.spec = new DkjNode17Spec();
        node17.setParent(node16);
        // This is the deepest point of the tree: root, node0, node3, node10, node11, node12,
        // node16, node17, node18 is eight links down.
        ViewFactory node18 = new RemoteImageViewFactory();
        node18.spec = new DkjNode18Spec();
        node18.setParent(node17);
        ViewFactory node19 = new ButtonNode();
        node19.spec = new DkjNode19Spec();
        node19.setParent(node17);
        ViewFactory node20 = new ViewFactory01();
        node20.spec = new DkjNode20Spec();
        node20.setParent(node16);
        ViewFactory node21 = new ViewFactory07();
        node21.spec = new DkjNode21Spec();
        node21.setParent(node16);
        ViewFactory node22 = new ViewFactory40();
        node22.spec = new DkjNode22Spec();
        node22.setParent(node16);
        // From node23 on, node11 receives a long run of children and ends up with twenty in total.
        // Among them only node12 and node34 have children of their own.
        ViewFactory node23 = new ButtonNode();
        node23.spec = new DkjNode23Spec();
        node23.setParent(node11);
        ViewFactory node24 = new WidgetViewFactory();
        node24.spec = new DkjNode24Spec();
        node24.setParent(node11);
        ViewFactory node25 = new WidgetViewFactory();
        node25.spec = new DkjNode25Spec();
        node25.setParent(node11);
        ViewFactory node26 = new WidgetViewFactory();
        node26.spec = new DkjNode26Spec();
        node26.setParent(node11);
        ViewFactory node27 = new WidgetViewFactory();
        node27.spec = new DkjNode27Spec();
        node27.setParent(node11);
        ViewFactory node28 = new WidgetViewFactory();
        node28.spec = new DkjNode28Spec();
        node28.setParent(node11);
        ViewFactory node29 = new WidgetViewFactory();
        node29.spec = new DkjNode29Spec();
        node29.setParent(node11);
        ViewFactory node30 = new WidgetViewFactory();
        node30.spec = new DkjNode30Spec();
        node30.setParent(node11);
        ViewFactory node31 = new WidgetViewFactory();
        node31.spec = new DkjNode31Spec();
        node31.setParent(node11);
        ViewFactory node32 = new WidgetViewFactory();
        node32.spec = new DkjNode32Spec();
        node32.setParent(node11);
        ViewFactory node33 = new WidgetViewFactory();
        node33.spec = new DkjNode33Spec();
        node33.setParent(node11);
        // node34 is a small container inside node11's list that holds two WidgetViewFactory nodes
        // and two PlainViewNode nodes.
        ViewFactory node34 = new ContainerNode();
        node34.spec = new DkjNode34Spec();
        node34.setParent(node11);
        ViewFactory node35 = new WidgetViewFactory();
        node35.spec = new DkjNode35Spec();
        node35.setParent(node34);
        ViewFactory node36 = new WidgetViewFactory();
        node36.spec = new DkjNode36Spec();
        node36.setParent(node34);
        ViewFactory node37 = new PlainViewNode();
        node37.spec = new DkjNode37Spec();
        node37.setParent(node34);
        ViewFactory node38 = new PlainViewNode();
        node38.spec = new DkjNode38Spec();
        node38.setParent(node34);
        ViewFactory node39 = new WidgetViewFactory();
        node39.spec = new DkjNode39Spec();
        node39.setParent(node11);
        ViewFactory node40 = new WidgetViewFactory();
        node40.spec = new DkjNode40Spec();
        node40.setParent(node11);
        ViewFactory node41 = new PlainViewNode();
        node41.spec = new DkjNode41Spec();
        node41.setParent(node11);
        ViewFactory node42 = new WidgetViewFactory();
        node42.spec = new DkjNode42Spec();
        node42.setParent(node11);
        ViewFactory node43 = new ImageNode();
        node43.spec = new DkjNode43Spec();
        node43.setParent(node11);
        ViewFactory node44 = new WidgetViewFactory();
        node44.spec = new DkjNode44Spec();
        node44.setParent(node11);
        ViewFactory node45 = new WidgetViewFactory();
        node45.spec = new DkjNode45Spec();
        node45.setParent(node11);
        // Once the node3 branch is complete, attachment returns to node0 for eleven leaves: five
        // WidgetViewFactory nodes, then six PlainViewNode nodes. This gives node0 fourteen
        // children.
        ViewFactory node46 = new WidgetViewFactory();
        node46.spec = new DkjNode46Spec();
        node46.setParent(node0);
        ViewFactory node47 = new WidgetViewFactory();
        node47.spec = new DkjNode47Spec();
        node47.setParent(node0);
        ViewFactory node48 = new WidgetViewFactory();
        node48.spec = new DkjNode48Spec();
        node48.setParent(node0);
        ViewFactory node49 = new WidgetViewFactory();
        node49.spec = new DkjNode49Spec();
        node49.setParent(node0);
        ViewFactory node50 = new WidgetViewFactory();
        node50.spec = new DkjNode50Spec();
        node50.setParent(node0);
        ViewFactory node51 = new PlainViewNode();
        node51.spec = new DkjNode51Spec();
        node51.setParent(node0);
        ViewFactory node52 = new PlainViewNode();
        node52.spec = new DkjNode52Spec();
        node52.setParent(node0);
        ViewFactory node53 = new PlainViewNode();
        node53.spec = new DkjNode53Spec();
        node53.setParent(node0);
        ViewFactory node54 = new PlainViewNode();
        node54.spec = new DkjNode54Spec();
        node54.setParent(node0);
        ViewFactory node55 = new PlainViewNode();
        node55.spec = new DkjNode55Spec();
        node55.setParent(node0);
        ViewFactory node56 = new PlainViewNode();
        node56.spec = new DkjNode56Spec();
        node56.setParent(node0);

        // The caller receives the RootNode rather than node0, so this tree has one more level
        // above its first specced node than the trees in the other factories.
        return new LayoutResult(R.layout.dkj, root, ctx);
    }
}
