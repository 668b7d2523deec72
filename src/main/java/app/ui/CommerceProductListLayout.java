/*
 * Builds a product-list tree with a container root and returns it with R.layout.b1r. The root
 * holds an image, a content container, a recycler node and a view node. The content container
 * holds a label between two buttons, plus an inner container with a time view and a frame wrapping
 * one more button.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommerceProductListLayout implements LayoutFactory {
  @Override
  public final LayoutResult buildLayout(LayoutContext2 layoutContext) {
    // Root node: it is passed to LayoutResult and is the only node here with no attachTo call.
    ContainerNode containerNode1 = new ContainerNode();
    containerNode1.binder = new ProductListRootAttrs();
    ImageNode imageNode1 = new ImageNode();
    imageNode1.binder = new ProductListImageAttrs();
    imageNode1.attachTo(containerNode1);
    ContainerNode containerNode2 = new ContainerNode();
    containerNode2.binder = new ProductListContentAttrs();
    containerNode2.attachTo(containerNode1);
    ButtonNode buttonNode1 = new ButtonNode();
    buttonNode1.binder = new ProductListFirstButtonAttrs();
    buttonNode1.attachTo(containerNode2);
    LabelViewNode labelViewNode1 = new LabelViewNode();
    labelViewNode1.binder = new ProductListLabelAttrs();
    labelViewNode1.attachTo(containerNode2);
    ButtonNode buttonNode2 = new ButtonNode();
    buttonNode2.binder = new ProductListSecondButtonAttrs();
    buttonNode2.attachTo(containerNode2);
    ContainerNode containerNode3 = new ContainerNode();
    containerNode3.binder = new ProductListInnerContainerAttrs();
    containerNode3.attachTo(containerNode2);
    TimeViewNode timeViewNode1 = new TimeViewNode();
    timeViewNode1.binder = new ProductListTimeAttrs();
    timeViewNode1.attachTo(containerNode3);
    FrameViewNode frameViewNode1 = new FrameViewNode();
    frameViewNode1.binder = new ProductListFrameAttrs();
    frameViewNode1.attachTo(containerNode3);
    ButtonNode buttonNode3 = new ButtonNode();
    buttonNode3.binder = new ProductListFrameButtonAttrs();
    buttonNode3.attachTo(frameViewNode1);
    // The recycler and the final view attach back to the root only after the whole content subtree
    // has been built.
    RecyclerViewFactory recyclerViewFactory1 = new RecyclerViewFactory();
    recyclerViewFactory1.binder = new ProductListRecyclerAttrs();
    recyclerViewFactory1.attachTo(containerNode1);
    ViewFactory18 viewFactory181 = new ViewFactory18();
    viewFactory181.binder = new ProductListViewAttrs();
    viewFactory181.attachTo(containerNode1);
    return new LayoutResult(R.layout.b1r, containerNode1, layoutContext);
  }
}
