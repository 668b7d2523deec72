/*
 * Builds the full commerce bottom navigation bar as a node tree and returns it with R.layout.b3k.
 * Its top two levels match BottomNavBarSkeletonLayout: a frame root, plus the same image and
 * main-container binders. Below containerNode1 it adds three button rows, standalone buttons, a
 * view and an included skeleton layout. Each node gets its binder before attachTo links it to a
 * parent that was built earlier.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommerceBottomNavBarLayout implements LayoutFactory {
  @Override
  public final LayoutResult buildLayout(LayoutContext2 layoutContext) {
    // Root node, bound with ContainerBinder03 just like the skeleton's root.
    FrameViewNode frameViewNode1 = new FrameViewNode();
    frameViewNode1.binder = new ContainerBinder03();
    ImageNode imageNode1 = new ImageNode();
    imageNode1.binder = new NavBarImageAttrs();
    imageNode1.attachTo(frameViewNode1);
    ContainerNode containerNode1 = new ContainerNode();
    containerNode1.binder = new NavBarContainerAttrs();
    containerNode1.attachTo(frameViewNode1);
    // First of three rows; each row is a ContainerNode under containerNode1 with its own children
    // attached to it.
    ContainerNode containerNode2 = new ContainerNode();
    containerNode2.binder = new CommerceNavBarFirstRowAttrs();
    containerNode2.attachTo(containerNode1);
    ButtonNode buttonNode1 = new ButtonNode();
    buttonNode1.binder = new CommerceNavBarFirstRowFirstButtonAttrs();
    buttonNode1.attachTo(containerNode2);
    ButtonNode buttonNode2 = new ButtonNode();
    buttonNode2.binder = new CommerceNavBarFirstRowSecondButtonAttrs();
    buttonNode2.attachTo(containerNode2);
    ContainerNode containerNode3 = new ContainerNode();
    containerNode3.binder = new CommerceNavBarSecondRowAttrs();
    containerNode3.attachTo(containerNode1);
    ButtonNode buttonNode3 = new ButtonNode();
    buttonNode3.binder = new CommerceNavBarSecondRowFirstButtonAttrs();
    buttonNode3.attachTo(containerNode3);
    ButtonNode buttonNode4 = new ButtonNode();
    buttonNode4.binder = new CommerceNavBarSecondRowSecondButtonAttrs();
    buttonNode4.attachTo(containerNode3);
    // Embeds the same skeleton resource and name that BottomNavBarSkeletonLayout includes, but
    // anchored to R.id.c6n instead of R.id.urb.
    LayoutItem layoutItem1 = new LayoutItem(R.layout.ai2, "commerce_bottom_nav_bar_skeleton_us", layoutContext);
    layoutItem1.anchorId = R.id.c6n;
    // This is the only include in these layouts that sets span; the value 2 is passed through as
    // given.
    layoutItem1.span = 2;
    layoutItem1.binder = new CommerceNavBarSkeletonIncludeAttrs();
    layoutItem1.attachTo(containerNode1);
    ButtonNode buttonNode5 = new ButtonNode();
    buttonNode5.binder = new CommerceNavBarButtonAttrs();
    buttonNode5.attachTo(containerNode1);
    ViewFactory782 viewFactory7821 = new ViewFactory782();
    viewFactory7821.binder = new CommerceNavBarViewAttrs();
    viewFactory7821.attachTo(containerNode1);
    // Unlike the first two rows, the third row pairs a button with a label instead of holding two
    // buttons.
    ContainerNode containerNode4 = new ContainerNode();
    containerNode4.binder = new CommerceNavBarThirdRowAttrs();
    containerNode4.attachTo(containerNode1);
    ButtonNode buttonNode6 = new ButtonNode();
    buttonNode6.binder = new CommerceNavBarThirdRowButtonAttrs();
    buttonNode6.attachTo(containerNode4);
    LabelViewNode labelViewNode1 = new LabelViewNode();
    labelViewNode1.binder = new CommerceNavBarThirdRowLabelAttrs();
    labelViewNode1.attachTo(containerNode4);
    // Attached after the third row, which makes it the last child added to containerNode1.
    ButtonNode buttonNode7 = new ButtonNode();
    buttonNode7.binder = new CommerceNavBarTrailingButtonAttrs();
    buttonNode7.attachTo(containerNode1);
    return new LayoutResult(R.layout.b3k, frameViewNode1, layoutContext);
  }
}
