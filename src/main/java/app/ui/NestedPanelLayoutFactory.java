/*
 * Builds a nested panel tree on each call from two frame nodes: the inner frame is linked to the
 * outer one, and a label and a button are linked to the inner frame.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class NestedPanelLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewFactory root = new FrameViewNode();
        root.binder = new NestedPanelFrameBinder();

        ViewFactory panel = new FrameViewNode();
        panel.binder = new NestedPanelFrameBinderB();
        panel.addChild(root);

        ViewFactory content = new LabelViewNode();
        content.binder = new NestedPanelLabelBinder();
        // The label and button pass panel rather than root to addChild, which puts them one level
        // below the outer frame's direct child.
        content.addChild(panel);

        ViewFactory actions = new ButtonNode();
        actions.binder = new NestedPanelButtonBinder();
        actions.addChild(panel);

        // The outer frame is returned as the root.
        return new LayoutResult(R.layout.cs3, root, context);
    }
}
