/*
 * Builds a ten-node render tree for R.layout.br3 rooted at a container, with a fresh creator per
 * node and addChild links to earlier nodes. The root is returned in a LayoutResult with the layout
 * id and context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the render node tree for {@code R.layout.br3}.
 */
public final class Br3LayoutFactory implements LayoutFactory {
  @Override
  public final LayoutResult createComponentTree(LayoutContext2 layoutContext) {
    int layoutId = R.layout.br3;
    ContainerNode lBr3Creator1 = new ContainerNode();
    lBr3Creator1.creator = new Br3Creator1();
    GroupNode lBr3Creator2 = new GroupNode();
    lBr3Creator2.creator = new Br3Creator2();
    lBr3Creator2.addChild(lBr3Creator1);
    // The row node passes the group node; the plain and custom view nodes that follow both pass
    // this row to addChild.
    RowNode lBr3Creator3 = new RowNode();
    lBr3Creator3.creator = new Br3Creator3();
    lBr3Creator3.addChild(lBr3Creator2);
    PlainViewNode lBr3Creator4 = new PlainViewNode();
    lBr3Creator4.creator = new Br3Creator4();
    lBr3Creator4.addChild(lBr3Creator3);
    CustomViewNode lBr3Creator5 = new CustomViewNode();
    lBr3Creator5.creator = new Br3Creator5();
    lBr3Creator5.addChild(lBr3Creator3);
    // The panel node also passes the group node, and the embedded view below passes the panel.
    // This gives the group two chains of links.
    PanelNode lBr3Creator6 = new PanelNode();
    lBr3Creator6.creator = new Br3Creator6();
    lBr3Creator6.addChild(lBr3Creator2);
    EmbeddedViewNode lBr3Creator7 = new EmbeddedViewNode();
    lBr3Creator7.creator = new Br3Creator7();
    lBr3Creator7.addChild(lBr3Creator6);
    // The last three plain view nodes pass the root container directly, after the group chains are
    // finished.
    PlainViewNode lBr3Creator8 = new PlainViewNode();
    lBr3Creator8.creator = new Br3Creator8();
    lBr3Creator8.addChild(lBr3Creator1);
    PlainViewNode lBr3Creator9 = new PlainViewNode();
    lBr3Creator9.creator = new Br3Creator9();
    lBr3Creator9.addChild(lBr3Creator1);
    PlainViewNode lBr3Creator10 = new PlainViewNode();
    lBr3Creator10.creator = new Br3Creator10();
    lBr3Creator10.addChild(lBr3Creator1);
    RenderNode renderNode = lBr3Creator1;
    return new LayoutResult(layoutId, renderNode, layoutContext);
  }
}
