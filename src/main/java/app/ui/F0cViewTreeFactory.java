/*
 * Builds the f0c node tree on an embedded view root holding a label, a frame with two buttons, and
 * a second label. Each node gets its binder and then its parent, and root is returned with the
 * layout id and context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class F0cViewTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        var root = new EmbeddedViewNode();
        root.binder = new F0cRootBinder();

        var label = new LabelViewNode();
        label.binder = new F0cLabelBinder();
        label.initParent(root);

        // The frame sits between the two labels under root and is the parent of both buttons.
        var frame = new FrameViewNode();
        frame.binder = new F0cFrameBinder();
        frame.initParent(root);

        var button = new ButtonNode();
        button.binder = new F0cButtonBinder();
        button.initParent(frame);

        var button2 = new ButtonNode();
        button2.binder = new F0cButton2Binder();
        button2.initParent(frame);

        var label2 = new LabelViewNode();
        label2.binder = new F0cLabel2Binder();
        label2.initParent(root);

        return new LayoutResult(R.layout.f0c, root, ctx);
    }

}
