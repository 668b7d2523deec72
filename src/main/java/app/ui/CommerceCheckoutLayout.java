/*
 * Builds a checkout card tree rooted at a CardNode and returns it with R.layout.ap3. The card
 * holds two images and a container view. That container holds a two-label panel, a row with two
 * buttons and a frame, and a trailing label. The frame inside the row holds a label and a button,
 * the deepest branch at four levels below the card.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommerceCheckoutLayout implements LayoutFactory {
  @Override
  public final LayoutResult buildLayout(LayoutContext2 layoutContext) {
    // Root card; every other node reaches it through a chain of attachTo calls.
    CardNode cardNode1 = new CardNode();
    cardNode1.binder = new CheckoutCardAttrs();
    ImageNode imageNode1 = new ImageNode();
    imageNode1.binder = new CheckoutFirstImageAttrs();
    imageNode1.attachTo(cardNode1);
    ImageNode imageNode2 = new ImageNode();
    imageNode2.binder = new CheckoutSecondImageAttrs();
    imageNode2.attachTo(cardNode1);
    ContainerViewNode containerViewNode1 = new ContainerViewNode();
    containerViewNode1.binder = new CheckoutContainerAttrs();
    containerViewNode1.attachTo(cardNode1);
    PlainViewNode plainViewNode1 = new PlainViewNode();
    plainViewNode1.binder = new CheckoutPanelAttrs();
    plainViewNode1.attachTo(containerViewNode1);
    LabelViewNode labelViewNode1 = new LabelViewNode();
    labelViewNode1.binder = new CheckoutPanelFirstLabelAttrs();
    labelViewNode1.attachTo(plainViewNode1);
    LabelViewNode labelViewNode2 = new LabelViewNode();
    labelViewNode2.binder = new CheckoutPanelSecondLabelAttrs();
    labelViewNode2.attachTo(plainViewNode1);
    // This row is attached to the container view after the panel and its labels are already in
    // place.
    ContainerNode containerNode1 = new ContainerNode();
    containerNode1.binder = new CheckoutRowAttrs();
    containerNode1.attachTo(containerViewNode1);
    ButtonNode buttonNode1 = new ButtonNode();
    buttonNode1.binder = new CheckoutRowFirstButtonAttrs();
    buttonNode1.attachTo(containerNode1);
    ButtonNode buttonNode2 = new ButtonNode();
    buttonNode2.binder = new CheckoutRowSecondButtonAttrs();
    buttonNode2.attachTo(containerNode1);
    FrameViewNode frameViewNode1 = new FrameViewNode();
    frameViewNode1.binder = new CheckoutRowFrameAttrs();
    frameViewNode1.attachTo(containerNode1);
    LabelViewNode labelViewNode3 = new LabelViewNode();
    labelViewNode3.binder = new CheckoutFrameLabelAttrs();
    labelViewNode3.attachTo(frameViewNode1);
    ButtonNode buttonNode3 = new ButtonNode();
    buttonNode3.binder = new CheckoutFrameButtonAttrs();
    buttonNode3.attachTo(frameViewNode1);
    // Attached directly to the container view, not to the row or frame, once both of those have
    // their children.
    LabelViewNode labelViewNode4 = new LabelViewNode();
    labelViewNode4.binder = new CheckoutLabelAttrs();
    labelViewNode4.attachTo(containerViewNode1);
    return new LayoutResult(R.layout.ap3, cardNode1, layoutContext);
  }
}
