/*
 * Builds the R.layout.apa render tree under a page-root node. It gives each node a fresh creator
 * and links nodes with addChild, then returns the page root, the layout id and the caller's
 * context as a LayoutResult. Most nodes pass one container to addChild, one card node is passed by
 * a button, and one node brings in a second layout resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the render node tree for {@code R.layout.apa}.
 */
public final class ApaLayoutFactory implements LayoutFactory {

  @Override
  public final LayoutResult createComponentTree(LayoutContext2 layoutContext) {
    int layoutId = R.layout.apa;
    PageRootNode mApaCreator1 = new PageRootNode();
    mApaCreator1.creator = new ApaCreator1();

    // lApaCreator2 is the only node that passes the page root. Of the thirteen nodes after it,
    // twelve pass this container and the button passes the card node lApaCreator11.
    ContainerNode lApaCreator2 = new ContainerNode();
    lApaCreator2.creator = new ApaCreator2();
    lApaCreator2.addChild(mApaCreator1);

    PlainViewNode lApaCreator3 = new PlainViewNode();
    lApaCreator3.creator = new ApaCreator3();
    lApaCreator3.addChild(lApaCreator2);

    PlainViewNode lApaCreator4 = new PlainViewNode();
    lApaCreator4.creator = new ApaCreator4();
    lApaCreator4.addChild(lApaCreator2);

    PlainViewNode lApaCreator5 = new PlainViewNode();
    lApaCreator5.creator = new ApaCreator5();
    lApaCreator5.addChild(lApaCreator2);

    PlainViewNode lApaCreator6 = new PlainViewNode();
    lApaCreator6.creator = new ApaCreator6();
    lApaCreator6.addChild(lApaCreator2);

    PlainViewNode lApaCreator7 = new PlainViewNode();
    lApaCreator7.creator = new ApaCreator7();
    lApaCreator7.addChild(lApaCreator2);

    DetailViewNode lApaCreator8 = new DetailViewNode();
    lApaCreator8.creator = new ApaCreator8();
    lApaCreator8.addChild(lApaCreator2);

    PlainViewNode lApaCreator9 = new PlainViewNode();
    lApaCreator9.creator = new ApaCreator9();
    lApaCreator9.addChild(lApaCreator2);

    PlainViewNode lApaCreator10 = new PlainViewNode();
    lApaCreator10.creator = new ApaCreator10();
    lApaCreator10.addChild(lApaCreator2);

    CardViewFactory2 lApaCreator11 = new CardViewFactory2();
    lApaCreator11.creator = new ApaCreator11();
    lApaCreator11.addChild(lApaCreator2);

    ButtonNode lApaCreator12 = new ButtonNode();
    lApaCreator12.creator = new ApaCreator12();
    lApaCreator12.addChild(lApaCreator11);

    PlainViewNode lApaCreator13 = new PlainViewNode();
    lApaCreator13.creator = new ApaCreator13();
    lApaCreator13.addChild(lApaCreator2);

    PlainViewNode lApaCreator14 = new PlainViewNode();
    lApaCreator14.creator = new ApaCreator14();
    lApaCreator14.addChild(lApaCreator2);

    // inflates R.layout.ar2 as a nested layout
    ViewFactoryLayout lApaCreator15 = new ViewFactoryLayout(R.layout.ar2, "commerce_pdp_promotion_container", layoutContext);
    // Unlike every other node here, this node is built with constructor arguments: the nested
    // layout id, a string key and the same layoutContext. It is still given a creator.
    lApaCreator15.creator = new ApaCreator15();
    lApaCreator15.addChild(lApaCreator2);

    RenderNode renderNode = mApaCreator1;
    return new LayoutResult(layoutId, renderNode, layoutContext);
  }
}
