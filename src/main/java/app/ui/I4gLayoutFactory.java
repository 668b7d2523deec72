/*
 * Builds a twenty-node render tree for R.layout.i4g under a custom plain view root, giving each
 * node a fresh creator and linking it to an earlier node with addChild. Only two nodes pass the
 * root: the frame I4gCreator2 and the section container I4gCreator11. Each starts a longer chain
 * of frames and containers, and the root is returned with the layout id and context as a
 * LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the render node tree for {@code R.layout.i4g}.
 */
public final class I4gLayoutFactory implements LayoutFactory {

  @Override
  public final LayoutResult createComponentTree(LayoutContext2 layoutContext) {
    int layoutId = R.layout.i4g;

    ViewFactoryCustomPlainview1 I4gCreator1 = new ViewFactoryCustomPlainview1();
    I4gCreator1.creator = new I4gCreator1();

    FrameViewNode I4gCreator2 = new FrameViewNode();
    I4gCreator2.creator = new I4gCreator2();
    I4gCreator2.addChild(I4gCreator1);

    // Each of the next four nodes passes the node built just before it: the section passes
    // I4gCreator2, then come two frames, then the container.
    SectionContainerNode I4gCreator3 = new SectionContainerNode();
    I4gCreator3.creator =  new I4gCreator3();
    I4gCreator3.addChild(I4gCreator2);

    FrameViewNode I4gCreator4 = new FrameViewNode();
    I4gCreator4.creator = new I4gCreator4();
    I4gCreator4.addChild(I4gCreator3);

    FrameViewNode I4gCreator5 = new FrameViewNode();
    I4gCreator5.creator =  new I4gCreator5();
    I4gCreator5.addChild(I4gCreator4);

    ContainerNode I4gCreator6 = new ContainerNode();
    I4gCreator6.creator =  new I4gCreator6();
    I4gCreator6.addChild(I4gCreator5);

    LabelViewNode I4gCreator7 = new LabelViewNode();
    I4gCreator7.creator = new I4gCreator7();
    I4gCreator7.addChild(I4gCreator6);

    // The button and widget pass I4gCreator5, the same node the container passes, rather than the
    // container itself.
    ButtonNode I4gCreator8 = new ButtonNode();
    I4gCreator8.creator = new I4gCreator8();
    I4gCreator8.addChild(I4gCreator5);

    WidgetNode I4gCreator9 = new WidgetNode();
    I4gCreator9.creator = new I4gCreator9();
    I4gCreator9.addChild(I4gCreator5);

    // The divider passes I4gCreator2 again. It closes the first chain before the second section
    // container passes the root.
    DividerNode I4gCreator10 = new DividerNode();
    I4gCreator10.creator =  new I4gCreator10();
    I4gCreator10.addChild(I4gCreator2);

    SectionContainerNode I4gCreator11 = new SectionContainerNode();
    I4gCreator11.creator = new I4gCreator11();
    I4gCreator11.addChild(I4gCreator1);

    FrameViewNode I4gCreator12 = new FrameViewNode();
    I4gCreator12.creator = new I4gCreator12();
    I4gCreator12.addChild(I4gCreator11);

    FrameViewNode I4gCreator13 = new FrameViewNode();
    I4gCreator13.creator = new I4gCreator13();
    I4gCreator13.addChild(I4gCreator12);

    ContainerNode I4gCreator14 = new ContainerNode();
    I4gCreator14.creator = new I4gCreator14();
    I4gCreator14.addChild(I4gCreator13);

    LabelViewNode I4gCreator15 = new LabelViewNode();
    I4gCreator15.creator = new I4gCreator15();
    I4gCreator15.addChild(I4gCreator14);

    IconNode I4gCreator16 = new IconNode();
    I4gCreator16.creator = new I4gCreator16();
    I4gCreator16.addChild(I4gCreator13);

    // The icon and indicator both pass I4gCreator13, the node the container above passes. This
    // matches the label, icon and indicator group of the i4h layout.
    IndicatorNode I4gCreator17 = new IndicatorNode();
    I4gCreator17.creator = new I4gCreator17();
    I4gCreator17.addChild(I4gCreator13);

    // This second frame also passes I4gCreator11 and is passed by the image and label below, like
    // the I4hCreator7 group in i4h.
    FrameViewNode I4gCreator18 = new FrameViewNode();
    I4gCreator18.creator = new I4gCreator18();
    I4gCreator18.addChild(I4gCreator11);

    ImageNode I4gCreator19 = new ImageNode();
    I4gCreator19.creator = new I4gCreator19();
    I4gCreator19.addChild(I4gCreator18);

    LabelViewNode I4gCreator20 = new LabelViewNode();
    I4gCreator20.creator = new I4gCreator20();
    I4gCreator20.addChild(I4gCreator18);

    RenderNode renderNode = I4gCreator1;
    return new LayoutResult(layoutId, renderNode, layoutContext);

  }
}
