/*
 * Describes the redeem-bonus view as a tree of nodes under a RootNode and returns it in a
 * LayoutResult with R.layout.edl and the caller's context. Two images, a panel and contentFrame
 * attach to the root. contentFrame holds four frames, and each frame attaches one content node
 * (video, label, custom view or second label) followed by a ButtonNode.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class RedeemBonusLayoutFactory implements LayoutFactory {
  // Builds the view node tree; every node is attached to its parent node.
  @Override
  public final LayoutResult buildLayout(LayoutContext2 context) {
    // This root is a RootNode built without attributes, unlike the ContainerNode roots in the
    // other factories, which each get an attributes object.
    RootNode root = new RootNode();
    ViewFactory image = new ImageNode();
    image.attributes = new RedeemBonusImageData();
    image.attachTo(root);
    ViewFactory secondImage = new ImageNode();
    secondImage.attributes = new ProductInfoBinaryData();
    secondImage.attachTo(root);
    ViewFactory panel = new PanelViewFactory();
    panel.attributes = new RedeemBonusPanelData();
    panel.attachTo(root);
    // contentFrame is built after the panel, so it becomes the root's fourth child. Its four
    // frames are attached in the order video, label, custom, second label.
    ViewFactory contentFrame = new FrameViewNode();
    contentFrame.attributes = new RedeemBonusContentFrameData();
    contentFrame.attachTo(root);
    ViewFactory videoFrame = new FrameViewNode();
    videoFrame.attributes = new RedeemBonusVideoFrameData();
    videoFrame.attachTo(contentFrame);
    // In each of the four frames the content node is attached before its ButtonNode, so the button
    // is that frame's second child.
    ViewFactory video = new VideoViewFactory2();
    video.attributes = new RedeemBonusVideoData();
    video.attachTo(videoFrame);
    ViewFactory videoButton = new ButtonNode();
    videoButton.attributes = new RedeemBonusVideoButtonData();
    videoButton.attachTo(videoFrame);
    ViewFactory labelFrame = new FrameViewNode();
    labelFrame.attributes = new RedeemBonusLabelFrameData();
    labelFrame.attachTo(contentFrame);
    ViewFactory label = new LabelViewNode();
    label.attributes = new RedeemBonusLabelData();
    label.attachTo(labelFrame);
    ViewFactory labelButton = new ButtonNode();
    labelButton.attributes = new RedeemBonusLabelButtonData();
    labelButton.attachTo(labelFrame);
    ViewFactory customFrame = new FrameViewNode();
    customFrame.attributes = new RedeemBonusCustomFrameData();
    customFrame.attachTo(contentFrame);
    ViewFactory customView = new CustomViewFactory();
    customView.attributes = new RedeemBonusCustomViewData();
    customView.attachTo(customFrame);
    ViewFactory customButton = new ButtonNode();
    customButton.attributes = new RedeemBonusCustomButtonData();
    customButton.attachTo(customFrame);
    ViewFactory secondLabelFrame = new FrameViewNode();
    secondLabelFrame.attributes = new RedeemBonusSecondLabelFrameData();
    secondLabelFrame.attachTo(contentFrame);
    ViewFactory secondLabel = new LabelViewNode();
    secondLabel.attributes = new RedeemBonusSecondLabelData();
    secondLabel.attachTo(secondLabelFrame);
    ViewFactory secondLabelButton = new ButtonNode();
    secondLabelButton.attributes = new RedeemBonusSecondLabelButtonData();
    secondLabelButton.attachTo(secondLabelFrame);
    return new LayoutResult(
            R.layout.edl,
            root,
            context);
  }
}
