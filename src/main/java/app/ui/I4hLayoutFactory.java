/*
 * Builds a nine-node render tree for R.layout.i4h. A section container passes the custom plain
 * view root to addChild and two frames pass the section. The first frame is passed by a label, an
 * icon and an indicator, and the second by an image and a label. Each node gets a fresh creator,
 * and the root is returned in a LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the render node tree for {@code R.layout.i4h}.
 */
public final class I4hLayoutFactory implements LayoutFactory {

  @Override
  public final LayoutResult createComponentTree(LayoutContext2 layoutContext) {
    int layoutId = R.layout.i4h;

    ViewFactoryCustomPlainview1 I4hCreator1 = new ViewFactoryCustomPlainview1();
    I4hCreator1.creator = new I4hCreator1();

    SectionContainerNode I4hCreator2 = new SectionContainerNode();
    I4hCreator2.creator = new I4hCreator2();
    I4hCreator2.addChild(I4hCreator1);

    FrameViewNode I4hCreator3 = new FrameViewNode();
    I4hCreator3.creator = new I4hCreator3();
    I4hCreator3.addChild(I4hCreator2);

    LabelViewNode I4hCreator4 = new LabelViewNode();
    I4hCreator4.creator = new I4hCreator4();
    I4hCreator4.addChild(I4hCreator3);

   // The icon and indicator pass I4hCreator3, the same frame as the label above. The second frame
   // below passes the section container instead.
   IconNode I4hCreator5 = new IconNode();
   I4hCreator5.creator = new I4hCreator5();
    I4hCreator5.addChild(I4hCreator3);

    IndicatorNode I4hCreator6 = new IndicatorNode();
    I4hCreator6.creator = new I4hCreator6();
    I4hCreator6.addChild(I4hCreator3);

    FrameViewNode I4hCreator7 = new FrameViewNode();
    I4hCreator7.creator = new I4hCreator7();
    I4hCreator7.addChild(I4hCreator2);


    ImageNode I4hCreator8 = new ImageNode();
    I4hCreator8.creator =  new I4hCreator8();
    I4hCreator8.addChild(I4hCreator7);

    LabelViewNode I4hCreator9 = new LabelViewNode();
    I4hCreator9.creator = new I4hCreator9();
    I4hCreator9.addChild(I4hCreator7);

    RenderNode renderNode = I4hCreator1;
    return new LayoutResult(layoutId, renderNode, layoutContext);

  }
}
