/*
 * Builds a list row tree on each call: a frame root with a label node and a button node linked to
 * it, each bound by its own binder.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ListRowLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewFactory frame = new FrameViewNode();
        frame.binder = new ListRowFrameBinder();

        ViewFactory label = new LabelViewNode();
        label.binder = new ListRowLabelBinder();
        label.addChild(frame);

        ViewFactory button = new ButtonNode();
        button.binder = new ListRowButtonBinder();
        button.addChild(frame);

        // Returns the frame as root with the list row layout resource and the given context.
        return new LayoutResult(R.layout.eyj, frame, context);
    }
}
