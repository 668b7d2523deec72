/*
 * Builds a frame-rooted tree on each call, links a label and a button to the frame, binds every
 * node with its own binder, and returns the frame with the dual leaf layout resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DualLeafLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        // Dual leaf: one branch with two leaf children.
        ViewFactory branch = new FrameViewNode();
        branch.binder = new DualLeafFrameBinder();

        ViewFactory leaf1 = new LabelViewNode();
        leaf1.binder = new DualLeafLabelBinder();
        leaf1.addChild(branch);

        ViewFactory leaf2 = new ButtonNode();
        leaf2.binder = new DualLeafButtonBinder();
        leaf2.addChild(branch);

        // Only the frame is passed to LayoutResult; the two leaves are not passed in directly.
        return new LayoutResult(R.layout.a11, branch, context);
    }
}
