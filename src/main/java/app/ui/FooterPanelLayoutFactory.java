/*
 * Builds a footer panel tree on each call with a frame node, held in header, as the root and three
 * nodes linked directly to it: a label, a button and a second label.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FooterPanelLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewFactory header = new FrameViewNode();
        header.binder = new FooterPanelFrameBinder();

        ViewFactory body = new LabelViewNode();
        body.binder = new FooterPanelLabelBinder();
        body.addChild(header);

        ViewFactory footer = new ButtonNode();
        footer.binder = new FooterPanelButtonBinder();
        footer.addChild(header);

        ViewFactory meta = new LabelViewNode();
        meta.binder = new FooterPanelLabelBinderB();
        // The second label gets its own binder, FooterPanelLabelBinderB, so the two labels under
        // the frame are bound separately.
        meta.addChild(header);

        return new LayoutResult(R.layout.ays, header, context);
    }
}
