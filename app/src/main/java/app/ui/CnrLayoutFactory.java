/*
 * Builds a nine-node render tree for R.layout.cnr: each node gets a fresh creator, each later node
 * is linked to an earlier one through addChild, and the first frame node is returned with the
 * layout id and context as a LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the render node tree for {@code R.layout.cnr}.
 */
public final class CnrLayoutFactory implements LayoutFactory {

  @Override
  public final LayoutResult createComponentTree(LayoutContext2 layoutContext) {
    int layoutId = R.layout.cnr;

    FrameViewNode CnrCreator1 = new FrameViewNode();
    CnrCreator1.creator = new CnrCreator1();

    // Every addChild argument is a node built above it, so reordering these blocks would use a
    // variable before it is declared.
    ButtonNode CnrCreator2 = new ButtonNode();
    CnrCreator2.creator = new CnrCreator2();
    CnrCreator2.addChild(CnrCreator1);

    PlainViewNode CnrCreator3 = new PlainViewNode();
    CnrCreator3.creator = new CnrCreator3();
    CnrCreator3.addChild(CnrCreator1);

    TabLayoutViewCreator2 CnrCreator4 = new TabLayoutViewCreator2();
    CnrCreator4.creator = new CnrCreator4();
    CnrCreator4.addChild(CnrCreator3);

    DividerNode CnrCreator5 = new DividerNode();
    CnrCreator5.creator = new CnrCreator5();
    CnrCreator5.addChild(CnrCreator4);

    // Three space nodes in a row pass the same tab-layout node, CnrCreator4, to addChild; the last
    // space node passes CnrCreator3 instead.
    SpaceViewNode CnrCreator6 = new SpaceViewNode();
    CnrCreator6.creator = new CnrCreator6();
    CnrCreator6.addChild(CnrCreator4);

    SpaceViewNode CnrCreator7 = new SpaceViewNode();
    CnrCreator7.creator = new CnrCreator7();
    CnrCreator7.addChild(CnrCreator4);

    SpaceViewNode CnrCreator8 = new SpaceViewNode();
    CnrCreator8.creator = new CnrCreator8();
    CnrCreator8.addChild(CnrCreator4);

    SpaceViewNode CnrCreator9 = new SpaceViewNode();
    CnrCreator9.creator = new CnrCreator9();
    CnrCreator9.addChild(CnrCreator3);

    ViewNode renderNode = CnrCreator1;
    return new LayoutResult(layoutId, renderNode, layoutContext);
  }
}
