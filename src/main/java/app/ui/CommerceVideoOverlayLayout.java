/*
 * Builds the commerce video overlay tree under a RootNode and returns it with R.layout.ee5. Eight
 * nodes attach straight to the root: three attribute-view nodes, an image, a label, an embedded
 * view, a time view and a panel. Only the panel has children, two labels.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommerceVideoOverlayLayout implements LayoutFactory {
  @Override
  public final LayoutResult buildLayout(LayoutContext2 layoutContext) {
    RootNode rootNode1 = new RootNode();
    AttrViewFactory38 attrViewFactory381 = new AttrViewFactory38();
    attrViewFactory381.binder = new VideoOverlayLeadingViewAttrs();
    attrViewFactory381.attachTo(rootNode1);
    // This AttrViewFactory28 node has no counterpart in CommerceVideoOverlayAltLayout.
    AttrViewFactory28 attrViewFactory281 = new AttrViewFactory28();
    attrViewFactory281.binder = new VideoOverlaySecondViewAttrs();
    attrViewFactory281.attachTo(rootNode1);
    AttrViewFactory30 attrViewFactory301 = new AttrViewFactory30();
    attrViewFactory301.binder = new VideoOverlayThirdViewAttrs();
    attrViewFactory301.attachTo(rootNode1);
    ImageNode imageNode1 = new ImageNode();
    imageNode1.binder = new VideoOverlayImageAttrs();
    imageNode1.attachTo(rootNode1);
    LabelViewNode labelViewNode1 = new LabelViewNode();
    labelViewNode1.binder = new VideoOverlayLabelAttrs();
    labelViewNode1.attachTo(rootNode1);
    EmbeddedViewFactoryG embeddedViewFactoryG1 = new EmbeddedViewFactoryG();
    embeddedViewFactoryG1.binder = new VideoOverlayEmbeddedAttrs();
    embeddedViewFactoryG1.attachTo(rootNode1);
    TimeViewNode timeViewNode1 = new TimeViewNode();
    timeViewNode1.binder = new VideoOverlayTimeAttrs();
    timeViewNode1.attachTo(rootNode1);
    // The panel is built before its two labels so they have a parent to attach to.
    PlainViewNode plainViewNode1 = new PlainViewNode();
    plainViewNode1.binder = new VideoOverlayPanelAttrs();
    plainViewNode1.attachTo(rootNode1);
    LabelViewNode labelViewNode2 = new LabelViewNode();
    labelViewNode2.binder = new VideoOverlayPanelFirstLabelAttrs();
    labelViewNode2.attachTo(plainViewNode1);
    LabelViewNode labelViewNode3 = new LabelViewNode();
    labelViewNode3.binder = new VideoOverlayPanelSecondLabelAttrs();
    labelViewNode3.attachTo(plainViewNode1);
    return new LayoutResult(R.layout.ee5, rootNode1, layoutContext);
  }
}
