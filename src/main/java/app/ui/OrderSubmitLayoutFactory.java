/*
 * Describes the order-submit screen as a tree of view nodes and hands it to a LayoutResult,
 * together with the layout resource R.layout.amh and the caller's context. buildLayout creates
 * each node, gives it an attributes object, then links it under its parent with attachTo, so a
 * parent must exist before its children are linked. The root gets four children: a discount
 * container, a space, an image and a redeem-bonus container. Three TabNodes also receive an IdSet
 * of resource ids.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class OrderSubmitLayoutFactory implements LayoutFactory {
  // Builds the view node tree; every node is attached to its parent node.
  @Override
  public final LayoutResult buildLayout(LayoutContext2 context) {
    // The root is the only node never passed to attachTo; it is handed to LayoutResult at the end
    // and carries the whole tree.
    ViewFactory root = new ContainerNode();
    root.attributes = new OrderSubmitRootData();
    // Up to rootSpace, every node below attaches directly to discountContainer except innerFrame,
    // innerBlock and frameButton. Siblings join in the order their attachTo calls run.
    ViewFactory discountContainer = new ContainerNode();
    discountContainer.attributes = new OrderSubmitDiscountContainerData();
    discountContainer.attachTo(root);
    ViewFactory discountLabel = new LabelViewNode();
    discountLabel.attributes = new OrderSubmitDiscountLabelData();
    discountLabel.attachTo(discountContainer);
    ViewFactory discountButton = new ButtonNode();
    discountButton.attributes = new OrderSubmitDiscountButtonData();
    discountButton.attachTo(discountContainer);
    ViewFactory discountAttrView = new AttrViewFactory();
    discountAttrView.attributes = new OrderSubmitDiscountAttrViewData();
    discountAttrView.attachTo(discountContainer);
    ViewFactory couponTab = new TabNode();
    couponTab.attributes = new OrderSubmitCouponTabData();
    couponTab.attachTo(discountContainer);
    // The id set is assigned after attachTo, so the node is already linked when it gets its ids.
    // Both ids recur in discountTitleTab's set below, so one id can be listed by more than one
    // TabNode.
    couponTab.viewIds = new IdSet(new int[]{
            R.id.order_submit_discount_high_light_coupon,
            R.id.default_osp_discount_tag_container});
    ViewFactory discountFrame = new FrameViewNode();
    discountFrame.attributes = new OrderSubmitDiscountFrameData();
    discountFrame.attachTo(discountContainer);
    // This is the deepest branch. discountFrame holds innerFrame and frameButton, and innerFrame
    // holds innerBlock, giving the path root, discountContainer, discountFrame, innerFrame,
    // innerBlock.
    ViewFactory innerFrame = new FrameViewNode();
    innerFrame.attributes = new OrderSubmitInnerFrameData();
    innerFrame.attachTo(discountFrame);
    ViewFactory innerBlock = new BlockNode();
    innerBlock.attributes = new OrderSubmitInnerBlockData();
    innerBlock.attachTo(innerFrame);
    ViewFactory frameButton = new ButtonNode();
    frameButton.attributes = new OrderSubmitFrameButtonData();
    frameButton.attachTo(discountFrame);
    ViewFactory discountView = new ViewNode();
    discountView.attributes = new OrderSubmitDiscountViewData();
    discountView.attachTo(discountContainer);
    ViewFactory secondDiscountLabel = new LabelViewNode();
    secondDiscountLabel.attributes = new OrderSubmitSecondDiscountLabelData();
    secondDiscountLabel.attachTo(discountContainer);
    ViewFactory discountTitleTab = new TabNode();
    discountTitleTab.attributes = new OrderSubmitDiscountTitleTabData();
    discountTitleTab.attachTo(discountContainer);
    // This set lists four ids, including both ids already given to couponTab, but with the title
    // id placed first.
    discountTitleTab.viewIds = new IdSet(new int[]{
            R.id.order_submit_discount_title,
            R.id.default_osp_discount_tag_container,
            R.id.order_submit_discount_high_light_coupon,
            R.id.epq});
    ViewFactory secondDiscountButton = new ButtonNode();
    secondDiscountButton.attributes = new OrderSubmitSecondDiscountButtonData();
    secondDiscountButton.attachTo(discountContainer);
    ViewFactory secondDiscountFrame = new FrameViewNode();
    secondDiscountFrame.attributes = new OrderSubmitSecondDiscountFrameData();
    secondDiscountFrame.attachTo(discountContainer);
    ViewFactory discountIcon = new IconTreeNode();
    discountIcon.attributes = new OrderSubmitDiscountIconData();
    discountIcon.attachTo(discountContainer);
    ViewFactory secondDiscountIcon = new IconTreeNode();
    secondDiscountIcon.attributes = new OrderSubmitSecondDiscountIconData();
    secondDiscountIcon.attachTo(discountContainer);
    // From here nodes attach to root again, so the space and image follow discountContainer among
    // the root's children.
    ViewFactory rootSpace = new SpaceViewNode();
    rootSpace.attributes = new OrderSubmitSpaceData();
    rootSpace.attachTo(root);
    ViewFactory rootImage = new ImageNode();
    rootImage.attributes = new OrderSubmitImageData();
    rootImage.attachTo(root);
    // Each of the eight nodes that follow attaches directly to redeemBonusContainer, and none
    // nests further.
    ViewFactory redeemBonusContainer = new ContainerNode();
    redeemBonusContainer.attributes = new OrderSubmitRedeemBonusContainerData();
    redeemBonusContainer.attachTo(root);
    ViewFactory redeemBonusImage = new ImageNode();
    redeemBonusImage.attributes = new OrderSubmitRedeemBonusImageData();
    redeemBonusImage.attachTo(redeemBonusContainer);
    ViewFactory redeemBonusBlock = new BlockNode();
    redeemBonusBlock.attributes = new OrderSubmitRedeemBonusBlockData();
    redeemBonusBlock.attachTo(redeemBonusContainer);
    ViewFactory redeemBonusButton = new ButtonNode();
    redeemBonusButton.attributes = new OrderSubmitRedeemBonusButtonData();
    redeemBonusButton.attachTo(redeemBonusContainer);
    ViewFactory secondRedeemBonusButton = new ButtonNode();
    secondRedeemBonusButton.attributes = new OrderSubmitSecondRedeemBonusButtonData();
    secondRedeemBonusButton.attachTo(redeemBonusContainer);
    ViewFactory redeemBonusFrame = new FrameViewNode();
    redeemBonusFrame.attributes = new OrderSubmitRedeemBonusFrameData();
    redeemBonusFrame.attachTo(redeemBonusContainer);
    ViewFactory thirdRedeemBonusButton = new ButtonNode();
    thirdRedeemBonusButton.attributes = new OrderSubmitThirdRedeemBonusButtonData();
    thirdRedeemBonusButton.attachTo(redeemBonusContainer);
    ViewFactory redeemBonusSpacer = new SpacerNode();
    redeemBonusSpacer.attributes = new OrderSubmitRedeemBonusSpacerData();
    redeemBonusSpacer.attachTo(redeemBonusContainer);
    ViewFactory redeemBonusTab = new TabNode();
    redeemBonusTab.attributes = new OrderSubmitRedeemBonusTabData();
    redeemBonusTab.attachTo(redeemBonusContainer);
    // As with the other TabNodes, the ids are set after attaching. This set pairs the redeem-bonus
    // title id with the switch id.
    redeemBonusTab.viewIds = new IdSet(new int[]{
            R.id.order_submit_redeem_bonus_title,
            R.id.order_submit_redeem_bonus_switch});
    // The finished tree is passed here together with the context given to buildLayout.
    return new LayoutResult(
            R.layout.amh,
            root,
            context);
  }
}
