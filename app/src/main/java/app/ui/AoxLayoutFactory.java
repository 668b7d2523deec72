/*
 * Builds a five-node render tree for one layout resource by giving each node its own creator
 * object and linking nodes through addChild. It then wraps the first node, the layout id and the
 * caller's context in a LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the render node tree for {@code R.layout.aox}.
 */
public final class AoxLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutResult createComponentTree(LayoutContext2 layoutContext) {
    int layoutId = R.layout.aox;
    CardViewFactory2 lAoxCreator1 = new CardViewFactory2();
    lAoxCreator1.creator = new AoxCreator1();
    ContainerNode lAoxCreator2 = new ContainerNode();
    lAoxCreator2.creator = new AoxCreator2();
    // Called only after lAoxCreator1 exists. The three frame nodes below each pass lAoxCreator2 to
    // addChild, not the node returned as the render node.
    lAoxCreator2.addChild(lAoxCreator1);
    FrameViewNode lAoxCreator3 = new FrameViewNode();
    lAoxCreator3.creator = new AoxCreator3();
    lAoxCreator3.addChild(lAoxCreator2);
    FrameViewNode lAoxCreator4 = new FrameViewNode();
    lAoxCreator4.creator = new AoxCreator4();
    lAoxCreator4.addChild(lAoxCreator2);
    FrameViewNode lAoxCreator5 = new FrameViewNode();
    lAoxCreator5.creator = new AoxCreator5();
    lAoxCreator5.addChild(lAoxCreator2);
    ViewNode renderNode = lAoxCreator1;
    return new LayoutResult(layoutId, renderNode, layoutContext);
  }
}
