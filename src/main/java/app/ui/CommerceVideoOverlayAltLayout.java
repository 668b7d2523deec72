/*
 * Builds a variant of the commerce video overlay tree under a RootNode and returns it with
 * R.layout.ee4. It shares the leading view binder with CommerceVideoOverlayLayout but has no
 * AttrViewFactory28 node. Instead it adds a frame whose panel holds an image and a view. The other
 * root children are an extra view, an image, a label, an embedded view, a time view and a panel
 * with two labels.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommerceVideoOverlayAltLayout implements LayoutFactory {
  @Override
  public final LayoutResult buildLayout(LayoutContext2 layoutContext) {
    // The root gets no binder; its children carry all the attributes.
    RootNode rootNode1 = new RootNode();
    // Same node type and binder class as the first child in CommerceVideoOverlayLayout.
    AttrViewFactory38 attrViewFactory381 = new AttrViewFactory38();
    attrViewFactory381.binder = new VideoOverlayLeadingViewAttrs();
    attrViewFactory381.attachTo(rootNode1);
    AttrViewFactory30 attrViewFactory301 = new AttrViewFactory30();
    attrViewFactory301.binder = new VideoOverlayAltSecondViewAttrs();
    attrViewFactory301.attachTo(rootNode1);
    ImageNode imageNode1 = new ImageNode();
    imageNode1.binder = new VideoOverlayAltImageAttrs();
    imageNode1.attachTo(rootNode1);
    LabelViewNode labelViewNode1 = new LabelViewNode();
    labelViewNode1.binder = new VideoOverlayAltLabelAttrs();
    labelViewNode1.attachTo(rootNode1);
    // The frame branch is the only nesting three levels deep here: frame, then panel, then the
    // image and view.
    FrameViewNode frameViewNode1 = new FrameViewNode();
    frameViewNode1.binder = new VideoOverlayAltFrameAttrs();
    frameViewNode1.attachTo(rootNode1);
    PlainViewNode plainViewNode1 = new PlainViewNode();
    plainViewNode1.binder = new VideoOverlayAltFramePanelAttrs();
    plainViewNode1.attachTo(frameViewNode1);
    ImageNode imageNode2 = new ImageNode();
    imageNode2.binder = new VideoOverlayAltFrameImageAttrs();
    imageNode2.attachTo(plainViewNode1);
    AttrViewFactory25 attrViewFactory251 = new AttrViewFactory25();
    attrViewFactory251.binder = new VideoOverlayAltFrameViewAttrs();
    attrViewFactory251.attachTo(plainViewNode1);
    EmbeddedViewFactoryG embeddedViewFactoryG1 = new EmbeddedViewFactoryG();
    embeddedViewFactoryG1.binder = new VideoOverlayAltEmbeddedAttrs();
    embeddedViewFactoryG1.attachTo(rootNode1);
    TimeViewNode timeViewNode1 = new TimeViewNode();
    timeViewNode1.binder = new VideoOverlayAltTimeAttrs();
    timeViewNode1.attachTo(rootNode1);
    // Closing panel with two labels, matching the panel at the end of CommerceVideoOverlayLayout.
    PlainViewNode plainViewNode2 = new PlainViewNode();
    plainViewNode2.binder = new VideoOverlayAltPanelAttrs();
    plainViewNode2.attachTo(rootNode1);
    LabelViewNode labelViewNode2 = new LabelViewNode();
    labelViewNode2.binder = new VideoOverlayAltPanelFirstLabelAttrs();
    labelViewNode2.attachTo(plainViewNode2);
    LabelViewNode labelViewNode3 = new LabelViewNode();
    labelViewNode3.binder = new VideoOverlayAltPanelSecondLabelAttrs();
    labelViewNode3.attachTo(plainViewNode2);
    return new LayoutResult(R.layout.ee4, rootNode1, layoutContext);
  }
}
