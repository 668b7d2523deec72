/*
 * Assembles a fixed tree of twenty-six view-factory nodes for the layout id R.layout.a1k, then
 * hands the top node and the caller's context to a LayoutResult. Each node is created, given its
 * own spec object, and then linked through setParent to a parent that already exists, so every
 * parent is built before its children. The class holds no fields, so each call builds a fresh,
 * independent tree.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the prebuilt view tree for {@code R.layout.a1k}.
 */
public final class A1kPanelFactory implements LayoutFactory {

    /**
     * Nothing is cached, so two calls yield two separate node graphs; ctx is not read here and is
     * only passed through to the result.
     */
    @Override
    public final LayoutResult createViewTree(LayoutContext ctx) {

        // node0 is given no parent and becomes the top of the tree. Its two children are node1 and
        // node25, and node25 is attached last, after the whole node1 branch.
        ViewFactory node0 = new PlainViewNode();
        node0.spec = new A1kNode0Spec();
        ViewFactory node1 = new FrameViewNode();
        node1.spec = new A1kNode1Spec();
        node1.setParent(node0);
        ViewFactory node2 = new PlainViewNode();
        node2.spec = new A1kNode2Spec();
        node2.setParent(node1);
        ViewFactory node3 = new PlainViewNode();
        node3.spec = new A1kNode3Spec();
        node3.setParent(node2);
        ViewFactory node4 = new PlainViewNode();
        node4.spec = new A1kNode4Spec();
        node4.setParent(node2);
        ViewFactory node5 = new PlainViewNode();
        node5.spec = new A1kNode5Spec();
        node5.setParent(node4);
        ViewFactory node6 = new ViewFactoryB4();
        node6.spec = new A1kNode6Spec();
        node6.setParent(node1);
        // node7 is the busiest branch. In attachment order it takes node8, node9, node12, node13,
        // node22 and node23.
        ViewFactory node7 = new FrameViewNode();
        node7.spec = new A1kNode7Spec();
        node7.setParent(node1);
        ViewFactory node8 = new ImageNode();
        node8.spec = new A1kNode8Spec();
        node8.setParent(node7);
        ViewFactory node9 = new PlainViewNode();
        node9.spec = new A1kNode9Spec();
        node9.setParent(node7);
        ViewFactory node10 = new PlainViewNode();
        node10.spec = new A1kNode10Spec();
        node10.setParent(node9);
        ViewFactory node11 = new PlainViewNode();
        node11.spec = new A1kNode11Spec();
        node11.setParent(node9);
        ViewFactory node12 = new PlainViewNode();
        node12.spec = new A1kNode12Spec();
        node12.setParent(node7);
        // The tree is deepest under node13. The path node0, node1, node7, node13, node15, node16
        // runs five links below the top.
        ViewFactory node13 = new ContainerNode();
        node13.spec = new A1kNode13Spec();
        node13.setParent(node7);
        ViewFactory node14 = new PlainViewNode();
        node14.spec = new A1kNode14Spec();
        node14.setParent(node13);
        ViewFactory node15 = new FrameViewNode();
        node15.spec = new A1kNode15Spec();
        node15.setParent(node13);
        ViewFactory node16 = new ImageNode();
        node16.spec = new A1kNode16Spec();
        node16.setParent(node15);
        ViewFactory node17 = new PlainViewNode();
        node17.spec = new A1kNode17Spec();
        node17.setParent(node15);
        ViewFactory node18 = new ImageNode();
        node18.spec = new A1kNode18Spec();
        node18.setParent(node13);
        ViewFactory node19 = new FrameViewNode();
        node19.spec = new A1kNode19Spec();
        node19.setParent(node13);
        ViewFactory node20 = new PlainViewNode();
        node20.spec = new A1kNode20Spec();
        node20.setParent(node19);
        ViewFactory node21 = new ImageNode();
        node21.spec = new A1kNode21Spec();
        node21.setParent(node19);
        ViewFactory node22 = new PlainViewNode();
        node22.spec = new A1kNode22Spec();
        node22.setParent(node7);
        ViewFactory node23 = new PlainViewNode();
        node23.spec = new A1kNode23Spec();
        node23.setParent(node7);
        // node24 is attached back up at node1, so node1's children are node2, node6, node7 and
        // node24.
        ViewFactory node24 = new PlainViewNode();
        node24.spec = new A1kNode24Spec();
        node24.setParent(node1);
        ViewFactory node25 = new PlainViewNode();
        node25.spec = new A1kNode25Spec();
        node25.setParent(node0);

        // The result takes node0 directly, with no extra wrapper node above it.
        return new LayoutResult(R.layout.a1k, node0, ctx);
    }
}
