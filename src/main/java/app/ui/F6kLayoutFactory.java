/*
 * Builds a seven-node render tree for R.layout.f6k rooted at a frame node. Each node holds its own
 * creator and is linked through addChild to an earlier node, and the root is returned with the
 * layout id and context in a LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the render node tree for {@code R.layout.f6k}.
 */
public final class F6kLayoutFactory implements LayoutFactory {

  @Override
  public final LayoutResult createComponentTree(LayoutContext2 layoutContext) {
    int layoutId = R.layout.f6k;
    FrameViewNode F6kCreator1 = new FrameViewNode();
    F6kCreator1.creator = new F6kCreator1();

    ButtonNode F6kCreator2 = new ButtonNode();
    F6kCreator2.creator = new F6kCreator2();
    F6kCreator2.addChild(F6kCreator1);

    ButtonNode F6kCreator3 = new ButtonNode();
    F6kCreator3.creator = new F6kCreator3();
    F6kCreator3.addChild(F6kCreator1);

    // The second frame node passes the root and is itself passed by the label and the third
    // button. The divider after them passes the root again.
    FrameViewNode F6kCreator4 = new FrameViewNode();
    F6kCreator4.creator = new F6kCreator4();
    F6kCreator4.addChild(F6kCreator1);

    LabelViewNode F6kCreator5 = new LabelViewNode();
    F6kCreator5.creator = new F6kCreator5();
    F6kCreator5.addChild(F6kCreator4);

    ButtonNode F6kCreator6 = new ButtonNode();
    F6kCreator6.creator = new F6kCreator6();
    F6kCreator6.addChild(F6kCreator4);

    DividerNode F6kCreator7 = new DividerNode();
    F6kCreator7.creator = new F6kCreator7();
    F6kCreator7.addChild(F6kCreator1);

    RenderNode renderNode = F6kCreator1;
    return new LayoutResult(layoutId, renderNode, layoutContext);
  }
}
