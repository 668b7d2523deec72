/*
 * Builds a one-level tree: a custom view, a button, a layout item and a frame node each call
 * addChild with the container node, which is the one returned.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class MusicChooserLayout implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        ViewFactory block = new ContainerNode();
        block.binder = new MusicChooserRootBytes();

        ViewFactory label = new CustomViewFactory2();
        label.binder = new MusicChooserLabelBytes();
        label.addChild(block);

        ViewFactory sel = new ButtonNode();
        sel.binder = new MusicChooserBytes();
        sel.addChild(block);

        ViewFactory col = new LayoutItem(R.layout.i4i, "video_edit_choose_music_optimize", ctx);
        col.binder = new MusicChooserItemBytes();
        col.addChild(block);

        // Despite its name, this node is linked to block like the others; block, not root, is what
        // LayoutResult receives.
        ViewFactory root = new FrameViewNode();
        root.binder = new MusicChooserFrameBytes();
        root.addChild(block);

        return new LayoutResult(R.layout.etl, block, ctx);
    }
}
