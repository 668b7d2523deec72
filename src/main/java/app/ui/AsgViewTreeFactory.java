/*
 * Builds the asg node tree on a frame node used as root. The first child frame holds a block, a
 * tag, a button and a second block. A second frame holds one more button. Each node is given its
 * binder before its parent is set, and root goes into the returned LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AsgViewTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        var root = new FrameViewNode();
        root.binder = new AsgRootBinder();

        var frame = new FrameViewNode();
        frame.binder = new AsgFrameBinder();
        frame.initParent(root);

        var block = new BlockNode();
        block.binder = new AsgBlockBinder();
        block.initParent(frame);

        var tag = new TagViewNode();
        tag.binder = new AsgTagBinder();
        tag.initParent(frame);

        var button = new ButtonNode();
        button.binder = new AsgButtonBinder();
        button.initParent(frame);

        var block2 = new BlockNode();
        block2.binder = new AsgBlock2Binder();
        block2.initParent(frame);

        // A sibling of frame under root; button2 below belongs here rather than to the first
        // frame.
        var frame2 = new FrameViewNode();
        frame2.binder = new AsgFrame2Binder();
        frame2.initParent(root);

        var button2 = new ButtonNode();
        button2.binder = new AsgButton2Binder();
        button2.initParent(frame2);

        return new LayoutResult(R.layout.asg, root, ctx);
    }

}
