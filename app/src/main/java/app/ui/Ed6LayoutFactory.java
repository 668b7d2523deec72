/*
 * Builds a seven-node render tree for R.layout.ed6 rooted at a container node. Each node gets a
 * fresh creator instance and is linked through addChild before the root is returned in a
 * LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the render node tree for {@code R.layout.ed6}.
 */
public final class Ed6LayoutFactory implements LayoutFactory {

  @Override
  public final LayoutResult createComponentTree(LayoutContext2 layoutContext) {
    int layoutId = R.layout.ed6;
    ContainerNode mEdRoot = new ContainerNode();
    mEdRoot.creator = new EdRootCreator();

    PlainViewNode lEdPriceCreator = new PlainViewNode();
    lEdPriceCreator.creator = new EdPriceCreator();
    lEdPriceCreator.addChild(mEdRoot);

    PlainViewNode lEdCreatorA = new PlainViewNode();
    lEdCreatorA.creator = new EdCreatorA();
    lEdCreatorA.addChild(mEdRoot);

    FrameViewNode lEdRowCreator = new FrameViewNode();
    lEdRowCreator.creator = new EdRowCreator();
    lEdRowCreator.addChild(mEdRoot);

    // Only this node and the next pass lEdRowCreator to addChild; the other non-root nodes pass
    // mEdRoot.
    SpaceViewNode lEdSpaceCreatorA = new SpaceViewNode();
    lEdSpaceCreatorA.creator = new EdSpaceCreatorA();
    lEdSpaceCreatorA.addChild(lEdRowCreator);

    PlainViewNode lEdSpaceCreatorB = new PlainViewNode();
    lEdSpaceCreatorB.creator = new EdSpaceCreatorB();
    lEdSpaceCreatorB.addChild(lEdRowCreator);

    SpaceViewNode lEdSpaceCreatorC = new SpaceViewNode();
    lEdSpaceCreatorC.creator = new EdSpaceCreatorC();
    lEdSpaceCreatorC.addChild(mEdRoot);

    ViewNode renderNode = mEdRoot;

    return new LayoutResult(layoutId, renderNode, layoutContext);
  }
}
