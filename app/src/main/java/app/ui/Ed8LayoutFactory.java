/*
 * Builds the R.layout.ed8 render tree from the same root, price, row and space creator classes
 * that ed6 uses, plus two nodes of its own, Ed8CreatorA and Ed8CreatorB, that both pass mEdRoot to
 * addChild.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the render node tree for {@code R.layout.ed8}.
 */
public final class Ed8LayoutFactory implements LayoutFactory {

  @Override
  public final LayoutResult createComponentTree(LayoutContext2 layoutContext) {
    int layoutId = R.layout.ed8;
    // Each call creates new creator instances, so trees from separate calls share no creator
    // objects.
    ContainerNode mEdRoot = new ContainerNode();
    mEdRoot.creator = new EdRootCreator();

    PlainViewNode lEdPriceCreator = new PlainViewNode();
    lEdPriceCreator.creator = new EdPriceCreator();
    lEdPriceCreator.addChild(mEdRoot);

    PlainViewNode lEd8CreatorA = new PlainViewNode();
    lEd8CreatorA.creator = new Ed8CreatorA();
    lEd8CreatorA.addChild(mEdRoot);

    FrameViewNode lEdRowCreator = new FrameViewNode();
    lEdRowCreator.creator = new EdRowCreator();
    lEdRowCreator.addChild(mEdRoot);

    SpaceViewNode lEdSpaceCreatorA = new SpaceViewNode();
    lEdSpaceCreatorA.creator = new EdSpaceCreatorA();
    lEdSpaceCreatorA.addChild(lEdRowCreator);

    PlainViewNode lEdSpaceCreatorB = new PlainViewNode();
    lEdSpaceCreatorB.creator = new EdSpaceCreatorB();
    lEdSpaceCreatorB.addChild(lEdRowCreator);

    SpaceViewNode lEdSpaceCreatorC = new SpaceViewNode();
    lEdSpaceCreatorC.creator = new EdSpaceCreatorC();
    lEdSpaceCreatorC.addChild(mEdRoot);

    // This extra space node is linked last, after lEdSpaceCreatorC; apart from this node and
    // Ed8CreatorA taking EdCreatorA's place, the order matches ed6.
    SpaceViewNode lEd8CreatorB = new SpaceViewNode();
    lEd8CreatorB.creator = new Ed8CreatorB();
    lEd8CreatorB.addChild(mEdRoot);

    ViewNode renderNode = mEdRoot;

    return new LayoutResult(layoutId, renderNode, layoutContext);
  }
}
