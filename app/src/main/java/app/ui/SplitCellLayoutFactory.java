/*
 * Builds a new two-level split cell tree on each call, gives every node its own binder, and wraps
 * the plain root in a LayoutResult with the split cell layout resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SplitCellLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewNode root = new PlainViewNode();
        root.binder = new SplitCellPlainBinder();

        // Frame sits under the plain root; label and button sit under the frame.
        ViewNode frame = new FrameViewNode();
        frame.binder = new SplitCellFrameBinder();
        // The frame is created before the label and button because both of them pass it to
        // addChild.
        frame.addChild(root);

        ViewNode label = new LabelViewNode();
        label.binder = new SplitCellLabelBinder();
        label.addChild(frame);

        ViewNode button = new ButtonNode();
        button.binder = new SplitCellButtonBinder();
        button.addChild(frame);

        // The plain root, not the frame, is what LayoutResult receives.
        return new LayoutResult(R.layout.z1, root, context);
    }
}
