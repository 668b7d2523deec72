/*
 * Builds a list cell tree on each call with a frame node as root and a label node and a button
 * node linked to it, each with its own binder.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ListCellLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewFactory frame = new FrameViewNode();
        frame.binder = new ListCellFrameBinder();

        ViewFactory label = new LabelViewNode();
        label.binder = new ListCellLabelBinder();
        label.addChild(frame);

        ViewFactory button = new ButtonNode();
        button.binder = new ListCellButtonBinder();
        button.addChild(frame);

        // The frame is the root handed to LayoutResult.
        return new LayoutResult(R.layout.f90, frame, context);
    }
}
