/*
 * Builds the R.layout.f14 render tree rooted at a list view node. Each node is created with its
 * own creator and linked to an earlier node with addChild, and the list node is returned in a
 * LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the render node tree for {@code R.layout.f14}.
 */
public final class F14LayoutFactory implements LayoutFactory {

  @Override
  public final LayoutResult createComponentTree(LayoutContext2 layoutContext) {
    int layoutId = R.layout.f14;

    ListViewNode F14Creator1 = new ListViewNode();
    F14Creator1.creator = new F14Creator1();

    PlainViewNode F14Creator2 = new PlainViewNode();
    F14Creator2.creator = new F14Creator2();
    F14Creator2.addChild(F14Creator1);

    PlainViewNode F14Creator3 = new PlainViewNode();
    F14Creator3.creator = new F14Creator3();
    F14Creator3.addChild(F14Creator1);



    // Four nodes below pass F14Creator4: the first button, the inner container F14Creator5, the
    // button view and the last plain view.
    ContainerNode F14Creator4 = new ContainerNode();
    F14Creator4.creator = new F14Creator4();
    F14Creator4.addChild(F14Creator1);


    // This button node is numbered 13 but built fourth, and its creator is a SearchCardLayoutData
    // instance rather than an F14-numbered creator.
    ButtonNode F14Creator13 = new ButtonNode();
    F14Creator13.creator = new SearchCardLayoutData();
    F14Creator13.addChild(F14Creator4);



    ContainerNode F14Creator5 = new ContainerNode();
    F14Creator5.creator = new F14Creator5();
    F14Creator5.addChild(F14Creator4);


    PlainViewNode F14Creator6 = new PlainViewNode();
    F14Creator6.creator = new F14Creator6();
    F14Creator6.addChild(F14Creator5);


    ButtonNode F14Creator7 = new ButtonNode();
    F14Creator7.creator = new F14Creator7();
    F14Creator7.addChild(F14Creator5);

    PlainViewNode F14Creator8 = new PlainViewNode();
    F14Creator8.creator = new F14Creator8();
    F14Creator8.addChild(F14Creator5);

    ButtonViewNode F14Creator9 = new ButtonViewNode();
    F14Creator9.creator = new F14Creator9();
    F14Creator9.addChild(F14Creator4);


    PlainViewNode F14Creator10 = new PlainViewNode();
    F14Creator10.creator = new F14Creator10();
    F14Creator10.addChild(F14Creator4);



    RenderNode renderNode = F14Creator1;
    return new LayoutResult(layoutId, renderNode, layoutContext);

  }
}
