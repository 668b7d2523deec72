/*
 * Builds an eight-node render tree for R.layout.b5s. Every node after the root passes the root
 * B5sCreator1 to addChild, so all seven share the same addChild argument.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the render node tree for {@code R.layout.b5s}.
 */
public final class B5sLayoutFactory implements LayoutFactory {

  @Override
  public final LayoutResult createComponentTree(LayoutContext2 layoutContext) {
    int layoutId = R.layout.b5s;
    // The root takes no addChild call and is the value returned at the end. Its creator is
    // assigned before any other node is linked to it.
    InteractCheckDrawRelativeLayoutFactory B5sCreator1 = new InteractCheckDrawRelativeLayoutFactory();
    B5sCreator1.creator = new B5sCreator1();


    PlainViewNode B5sCreator2 = new PlainViewNode();
    B5sCreator2.creator = new B5sCreator2();
    B5sCreator2.addChild(B5sCreator1);


    PlainViewNode B5sCreator3 = new PlainViewNode();
    B5sCreator3.creator = new B5sCreator3();
    B5sCreator3.addChild(B5sCreator1);


    PlainViewNode B5sCreator4 = new PlainViewNode();
    B5sCreator4.creator = new B5sCreator4();
    B5sCreator4.addChild(B5sCreator1);

    // Nodes are linked in creation order, so moving a block changes the order of the addChild
    // calls that pass the root.
    CompoundViewNode B5sCreator5 = new CompoundViewNode();
    B5sCreator5.creator = new B5sCreator5();
    B5sCreator5.addChild(B5sCreator1);



    PlainViewNode B5sCreator6 = new PlainViewNode();
    B5sCreator6.creator = new B5sCreator6();
    B5sCreator6.addChild(B5sCreator1);


    DividerNode B5sCreator7 = new DividerNode();
    B5sCreator7.creator = new B5sCreator7();
    B5sCreator7.addChild(B5sCreator1);


    PlainViewNode B5sCreator8 = new PlainViewNode();
    B5sCreator8.creator = new B5sCreator8();
    B5sCreator8.addChild(B5sCreator1);


    RenderNode renderNode = B5sCreator1;
    return new LayoutResult(layoutId, renderNode, layoutContext);


  }
}
