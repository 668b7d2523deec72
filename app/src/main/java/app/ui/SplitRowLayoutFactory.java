/*
 * Builds a new two-level split row tree on each call with the same shape as the split cell tree
 * but rooted in a container node, and wraps that root in a LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SplitRowLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewNode root = new ContainerNode();
        root.binder = new SplitRowContainerBinder();

        // Frame sits under the container; label and button sit under the frame.
        ViewNode frame = new FrameViewNode();
        frame.binder = new SplitRowFrameBinder();
        // The frame is created before the label and button because both of them pass it to
        // addChild.
        frame.addChild(root);

        ViewNode label = new LabelViewNode();
        label.binder = new SplitRowLabelBinder();
        label.addChild(frame);

        ViewNode button = new ButtonNode();
        button.binder = new SplitRowButtonBinder();
        button.addChild(frame);

        // The container root, not the frame, is what LayoutResult receives.
        return new LayoutResult(R.layout.anf, root, context);
    }
}
