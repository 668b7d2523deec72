/*
 * Builds an in-memory view tree for the bottom navigation bar skeleton and returns it as a
 * LayoutResult tagged with R.layout.ai3. Each node is created, given a binder object that carries
 * its attributes, then linked to an already-built parent through attachTo. frameViewNode1 is the
 * root that the result carries.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class BottomNavBarSkeletonLayout implements LayoutFactory {
  @Override
  public final LayoutResult buildLayout(LayoutContext2 layoutContext) {
    // Root of the tree: it is never attached to a parent and is the node passed to the
    // LayoutResult at the end.
    FrameViewNode frameViewNode1 = new FrameViewNode();
    frameViewNode1.binder = new ContainerBinder03();
    ImageNode imageNode1 = new ImageNode();
    imageNode1.binder = new NavBarImageAttrs();
    imageNode1.attachTo(frameViewNode1);
    ContainerNode containerNode1 = new ContainerNode();
    containerNode1.binder = new NavBarContainerAttrs();
    containerNode1.attachTo(frameViewNode1);
    ContainerNode containerNode2 = new ContainerNode();
    containerNode2.binder = new NavSkeletonInnerContainerAttrs();
    containerNode2.attachTo(containerNode1);
    // Relative-layout node two levels below containerNode1 that holds a single image child.
    RelativeLayoutViewFactory2 relativeLayoutViewFactory21 = new RelativeLayoutViewFactory2();
    relativeLayoutViewFactory21.binder = new NavSkeletonRelativeLayoutAttrs();
    relativeLayoutViewFactory21.attachTo(containerNode2);
    ImageNode imageNode2 = new ImageNode();
    imageNode2.binder = new NavSkeletonRelativeImageAttrs();
    imageNode2.attachTo(relativeLayoutViewFactory21);
    ContainerNode containerNode3 = new ContainerNode();
    containerNode3.binder = new NavSkeletonButtonRowAttrs();
    containerNode3.attachTo(containerNode2);
    ButtonNode buttonNode1 = new ButtonNode();
    buttonNode1.binder = new NavSkeletonRowFirstButtonAttrs();
    buttonNode1.attachTo(containerNode3);
    ButtonNode buttonNode2 = new ButtonNode();
    buttonNode2.binder = new NavSkeletonRowSecondButtonAttrs();
    buttonNode2.attachTo(containerNode3);
    ViewFactory782 viewFactory7821 = new ViewFactory782();
    viewFactory7821.binder = new NavSkeletonViewAttrs();
    viewFactory7821.attachTo(containerNode1);
    // Brings in a separate layout by resource id and name instead of building its children here.
    // CommerceBottomNavBarLayout includes the same resource and name but anchors it to R.id.c6n
    // rather than R.id.urb.
    LayoutItem layoutItem1 = new LayoutItem(R.layout.ai2, "commerce_bottom_nav_bar_skeleton_us", layoutContext);
    layoutItem1.anchorId = R.id.urb;
    layoutItem1.binder = new NavSkeletonIncludeAttrs();
    layoutItem1.attachTo(containerNode1);
    ButtonNode buttonNode3 = new ButtonNode();
    buttonNode3.binder = new NavSkeletonButtonAttrs();
    buttonNode3.attachTo(containerNode1);
    FrameViewNode frameViewNode2 = new FrameViewNode();
    frameViewNode2.binder = new BottomNavBarSkeletonBlob();
    frameViewNode2.attachTo(containerNode1);
    // The returned id R.layout.ai3 differs from the included R.layout.ai2, so the include is a
    // nested layout and not this tree itself.
    return new LayoutResult(R.layout.ai3, frameViewNode1, layoutContext);
  }
}
