/*
 * Builds a list panel tree on each call whose root is a frame node, held in header, with a label,
 * a button and a second label all linked directly to it and each given a separate binder.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ListPanelLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewFactory header = new FrameViewNode();
        header.binder = new ListPanelFrameBinder();

        ViewFactory body = new LabelViewNode();
        body.binder = new ListPanelLabelBinder();
        body.addChild(header);

        ViewFactory footer = new ButtonNode();
        footer.binder = new ListPanelButtonBinder();
        footer.addChild(header);

        ViewFactory extra = new LabelViewNode();
        extra.binder = new ListPanelLabelBinderB();
        // The extra label is also linked to the frame and not to the body label, so all three
        // nodes are siblings.
        extra.addChild(header);

        return new LayoutResult(R.layout.ezr, header, context);
    }
}
