/*
 * Builds an action row tree on each call whose root is a frame node, with a label node and a
 * button node linked to that frame through addChild, each given its own binder.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ActionRowLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewFactory frame = new FrameViewNode();
        frame.binder = new ActionRowFrameBinder();

        ViewFactory label = new LabelViewNode();
        label.binder = new ActionRowLabelBinder();
        label.addChild(frame);

        ViewFactory button = new ButtonNode();
        button.binder = new ActionRowButtonBinder();
        button.addChild(frame);

        // No separate container is created, so the frame itself is the root passed to
        // LayoutResult.
        return new LayoutResult(R.layout.ap7, frame, context);
    }
}
