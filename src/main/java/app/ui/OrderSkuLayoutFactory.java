/*
 * Assembles a fixed tree of view nodes and wraps its root, a layout resource and the caller's
 * context in a LayoutResult. Each node is a concrete node type whose data object is set through
 * the factory field. It is then linked upward with setParent, so every parent already exists when
 * its children are attached. The root holds a body container, a footer container and three
 * trailing nodes. The body carries most of the content, including a nested section of three
 * buttons.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// Builds the view-node tree for the order SKU layout.
public final class OrderSkuLayoutFactory implements LayoutFactory {
    /**
     * The context argument is not read while the tree is built; it is only forwarded to the
     * LayoutResult at the end.
     */
    @Override // app.ui.LayoutFactory
    public final LayoutResult createLayout(LayoutContext sc) {
        ViewFactory node = new ContainerNode();
        node.factory = new OrderSkuRootData();
        // Body container under the root; the eleven nodes from here through the status node all
        // attach to it.
        ViewFactory node2 = new ContainerNode();
        node2.factory = new OrderSkuBodyData();
        node2.setParent(node);
        ViewFactory node3 = new BlockNode();
        node3.factory = new OrderSkuFirstBlockData();
        node3.setParent(node2);
        ViewFactory node4 = new BlockNode();
        node4.factory = new OrderSkuSecondBlockData();
        node4.setParent(node2);
        ViewFactory node5 = new EmbeddedViewNode();
        node5.factory = new OrderSkuEmbeddedData();
        node5.setParent(node2);
        ViewFactory node6 = new ButtonNode();
        node6.factory = new OrderSkuLeadButtonData();
        node6.setParent(node2);
        // A section nested inside the body; the next three buttons attach to this node rather than
        // to the body.
        ViewFactory node182 = new SectionNode();
        node182.factory = new OrderSkuSectionData();
        node182.setParent(node2);
        ViewFactory node7 = new ButtonNode();
        node7.factory = new OrderSkuSectionFirstButtonData();
        node7.setParent(node182);
        ViewFactory node8 = new ButtonNode();
        node8.factory = new OrderSkuSectionSecondButtonData();
        node8.setParent(node182);
        ViewFactory node9 = new ButtonNode();
        node9.factory = new OrderSkuSectionThirdButtonData();
        node9.setParent(node182);
        ViewFactory node10 = new ButtonNode();
        node10.factory = new OrderSkuMiddleButtonData();
        node10.setParent(node2);
        ViewFactory node112 = new TabNode();
        node112.factory = new OrderSkuNumTabData();
        node112.setParent(node2);
        // The only node in this tree that receives an IdSet; it lists two resource ids and is
        // assigned after the node is linked to the body.
        node112.ids = new IdSet(new int[]{R.id.us_order_submit_main_order_sku_num, R.id.eq6});
        ViewFactory node11 = new ButtonNode();
        node11.factory = new OrderSkuLowerButtonData();
        node11.setParent(node2);
        ViewFactory node122 = new BadgeNode();
        node122.factory = new OrderSkuBadgeData();
        node122.setParent(node2);
        ViewFactory node13 = new ButtonNode();
        node13.factory = new OrderSkuLastButtonData();
        node13.setParent(node2);
        ViewFactory node132 = new StatusNode();
        node132.factory = new OrderSkuStatusData();
        node132.setParent(node2);
        // Footer container, a second child of the root beside the body, holding two labels around
        // one button.
        ViewFactory node142 = new ContainerNode();
        node142.factory = new OrderSkuFooterData();
        node142.setParent(node);
        ViewFactory node15 = new LabelViewNode();
        node15.factory = new OrderSkuFooterFirstLabelData();
        node15.setParent(node142);
        ViewFactory node16 = new ButtonNode();
        node16.factory = new OrderSkuFooterButtonData();
        node16.setParent(node142);
        ViewFactory node17 = new LabelViewNode();
        node17.factory = new OrderSkuFooterSecondLabelData();
        node17.setParent(node142);
        // The last three nodes attach directly to the root, after the body and the footer.
        ViewFactory node18 = new FrameViewNode();
        node18.factory = new OrderSkuFirstFrameData();
        node18.setParent(node);
        ViewFactory node19 = new ImageNode();
        node19.factory = new OrderSkuImageData();
        node19.setParent(node);
        ViewFactory node20 = new FrameViewNode();
        node20.factory = new OrderSkuSecondFrameData();
        node20.setParent(node);
        return new LayoutResult(R.layout.b2j, node, sc);
    }
}
