/*
 * Builds the f8z node tree on a plain view root that holds two frames. The first frame holds two
 * labels and a button, and the second holds a label and a button. Each node gets its binder before
 * initParent sets its parent, and the root is returned with the layout id and context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class F8zViewTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        var root = new PlainViewNode();
        root.binder = new F8zRootBinder();

        var frame = new FrameViewNode();
        frame.binder = new F8zFrameBinder();
        frame.initParent(root);

        var label = new LabelViewNode();
        label.binder = new F8zLabelBinder();
        label.initParent(frame);

        var button = new ButtonNode();
        button.binder = new F8zButtonBinder();
        button.initParent(frame);

        var label2 = new LabelViewNode();
        label2.binder = new F8zLabel2Binder();
        label2.initParent(frame);

        // frame2 is a second child of root, not of frame, and label3 and button2 below attach to
        // it.
        var frame2 = new FrameViewNode();
        frame2.binder = new F8zFrame2Binder();
        frame2.initParent(root);

        var label3 = new LabelViewNode();
        label3.binder = new F8zLabel3Binder();
        label3.initParent(frame2);

        var button2 = new ButtonNode();
        button2.binder = new F8zButton2Binder();
        button2.initParent(frame2);

        return new LayoutResult(R.layout.f8z, root, ctx);
    }

}
