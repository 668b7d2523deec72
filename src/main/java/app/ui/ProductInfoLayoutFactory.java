/*
 * Describes the product-info section as a tree of view nodes and returns it in a LayoutResult with
 * R.layout.b4q and the caller's context. buildLayout creates each node, sets its attributes and
 * attaches it to a parent created earlier. Besides the usual node types, it mixes in a
 * RecyclerViewFactory and a LayoutItem. The LayoutItem is built from its own layout resource, a
 * string key and the context, and is then attached like any other node.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProductInfoLayoutFactory implements LayoutFactory {
  // Builds the view node tree; every node is attached to its parent node.
  @Override
  public final LayoutResult buildLayout(LayoutContext2 context) {
    ViewFactory root = new ContainerNode();
    root.attributes = new ProductInfoRootData();
    // productFrame holds productBlock and detailContainer. detailContainer in turn holds a button,
    // a block and detailFrame, whose button and label form the deepest level, four steps below
    // root.
    ViewFactory productFrame = new FrameViewNode();
    productFrame.attributes = new ProductInfoFrameData();
    productFrame.attachTo(root);
    ViewFactory productBlock = new BlockNode();
    productBlock.attributes = new ProductInfoBlockData();
    productBlock.attachTo(productFrame);
    ViewFactory detailContainer = new ContainerNode();
    detailContainer.attributes = new ProductInfoDetailContainerData();
    detailContainer.attachTo(productFrame);
    ViewFactory detailButton = new ButtonNode();
    detailButton.attributes = new ProductInfoDetailButtonData();
    detailButton.attachTo(detailContainer);
    ViewFactory detailBlock = new BlockNode();
    detailBlock.attributes = new ProductInfoDetailBlockData();
    detailBlock.attachTo(detailContainer);
    ViewFactory detailFrame = new FrameViewNode();
    detailFrame.attributes = new ProductInfoDetailFrameData();
    detailFrame.attachTo(detailContainer);
    ViewFactory detailFrameButton = new ButtonNode();
    detailFrameButton.attributes = new ProductInfoDetailFrameButtonData();
    detailFrameButton.attachTo(detailFrame);
    ViewFactory detailFrameLabel = new LabelViewNode();
    detailFrameLabel.attributes = new ProductInfoDetailFrameLabelData();
    detailFrameLabel.attachTo(detailFrame);
    // secondFrame attaches to root rather than to productFrame, so it follows productFrame as the
    // root's second child.
    ViewFactory secondFrame = new FrameViewNode();
    secondFrame.attributes = new ProductInfoSecondFrameData();
    secondFrame.attachTo(root);
    ViewFactory secondFrameBlock = new BlockNode();
    secondFrameBlock.attributes = new ProductInfoSecondFrameBlockData();
    secondFrameBlock.attachTo(secondFrame);
    ViewFactory secondFrameButton = new ButtonNode();
    secondFrameButton.attributes = new ProductInfoSecondFrameButtonData();
    secondFrameButton.attachTo(secondFrame);
    ViewFactory productList = new RecyclerViewFactory();
    productList.attributes = new ProductInfoListData();
    productList.attachTo(root);
    ViewFactory productImage = new ImageNode();
    productImage.attributes = new ProductInfoImageData();
    productImage.attachTo(root);
    // Unlike the other nodes, this item takes a layout resource, a string key and the context in
    // its constructor. It then gets a view id and mode 2 before its attributes, and is still
    // attached to root like its neighbours.
    LayoutItem sellerDiscount = new LayoutItem(
            R.layout.b4l,
            "commerce_v2_order_submit_product_info_seller_discount",
            context);
    sellerDiscount.viewId = R.id.c69;
    sellerDiscount.mode = 2;
    sellerDiscount.attributes = new ProductInfoSellerDiscountData();
    sellerDiscount.attachTo(root);
    ViewFactory divider = new DividerNode();
    divider.attributes = new ProductInfoDividerData();
    divider.attachTo(root);
    // The summary and footer containers share one pattern, a ButtonNode before a LabelViewNode.
    // summaryContainer adds a second ButtonNode after the label.
    ViewFactory summaryContainer = new ContainerNode();
    summaryContainer.attributes = new ProductInfoSummaryContainerData();
    summaryContainer.attachTo(root);
    ViewFactory summaryButton = new ButtonNode();
    summaryButton.attributes = new ProductInfoSummaryButtonData();
    summaryButton.attachTo(summaryContainer);
    ViewFactory summaryLabel = new LabelViewNode();
    summaryLabel.attributes = new ProductInfoSummaryLabelData();
    summaryLabel.attachTo(summaryContainer);
    ViewFactory secondSummaryButton = new ButtonNode();
    secondSummaryButton.attributes = new ProductInfoSecondSummaryButtonData();
    secondSummaryButton.attachTo(summaryContainer);
    ViewFactory footerContainer = new ContainerNode();
    footerContainer.attributes = new ProductInfoFooterContainerData();
    footerContainer.attachTo(root);
    ViewFactory footerButton = new ButtonNode();
    footerButton.attributes = new ProductInfoFooterButtonData();
    footerButton.attachTo(footerContainer);
    ViewFactory footerLabel = new LabelViewNode();
    footerLabel.attributes = new ProductInfoFooterLabelData();
    footerLabel.attachTo(footerContainer);
    // The hint is the last child attached to root, after the footer container.
    ViewFactory hint = new HintNode();
    hint.attributes = new ProductInfoHintData();
    hint.attachTo(root);
    return new LayoutResult(
            R.layout.b4q,
            root,
            context);
  }
}
