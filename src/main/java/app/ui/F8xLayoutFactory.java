/*
 * Builds a ten-node render tree for R.layout.f8x rooted at a frame node. Each node gets a fresh
 * creator and is linked through addChild before the root is returned in a LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the render node tree for {@code R.layout.f8x}.
 */
public final class F8xLayoutFactory implements LayoutFactory {

  @Override
  public final LayoutResult createComponentTree(LayoutContext2 layoutContext) {
    int layoutId = R.layout.f8x;
    FrameViewNode F8xCreator1 = new FrameViewNode();
    F8xCreator1.creator = new F8xCreator1();

    ButtonNode F8xCreator2 = new ButtonNode();
    F8xCreator2.creator = new F8xCreator2();
    F8xCreator2.addChild(F8xCreator1);

    PlainViewNode F8xCreator3 = new PlainViewNode();
    F8xCreator3.creator = new F8xCreator3();
    F8xCreator3.addChild(F8xCreator1);


    // The container passes the plain view F8xCreator3 rather than the root. The six nodes below,
    // two buttons and four icons, all pass this container.
    ContainerNode F8xCreator4 = new ContainerNode();
    F8xCreator4.creator = new F8xCreator4();
    F8xCreator4.addChild(F8xCreator3);


    ButtonNode F8xCreator5 = new ButtonNode();
    F8xCreator5.creator = new F8xCreator5();
    F8xCreator5.addChild(F8xCreator4);


    ButtonNode F8xCreator6 = new ButtonNode();
    F8xCreator6.creator = new F8xCreator6();
    F8xCreator6.addChild(F8xCreator4);

    IconNode F8xCreator7 = new IconNode();
    F8xCreator7.creator = new F8xCreator7();
    F8xCreator7.addChild(F8xCreator4);



    IconNode F8xCreator8 = new IconNode();
    F8xCreator8.creator = new F8xCreator8();
    F8xCreator8.addChild(F8xCreator4);

    IconNode F8xCreator9 = new IconNode();
    F8xCreator9.creator = new F8xCreator9();
    F8xCreator9.addChild(F8xCreator4);

    IconNode F8xCreator10 = new IconNode();
    F8xCreator10.creator = new F8xCreator10();
    F8xCreator10.addChild(F8xCreator4);

    // The returned root is F8xCreator1, the one node here with no addChild call.
    RenderNode renderNode = F8xCreator1;
    return new LayoutResult(layoutId, renderNode, layoutContext);

  }
}
