/*
 * Builds a sticker video layout tree on each call and returns it in a LayoutResult with
 * R.layout.ezq. The root container takes a label, a button, a frame and a final label. The frame
 * in turn holds an image, its own label and its own button. Each node is given its renderer and
 * then attached to a parent created before it.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class StickerVideoTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewNode root = new ContainerNode();
            root.renderer = new StickerVideoRootRenderer();
            ViewNode firstLabel = new LabelViewNode();
            firstLabel.renderer = new StickerVideoFirstLabelRenderer();
            firstLabel.attachParent(root);
            ViewNode button = new ButtonNode();
            button.renderer = new StickerVideoButtonRenderer();
            button.attachParent(root);
            // The frame is created at this point so that its three children below can attach to
            // it.
            ViewNode frame = new FrameViewNode();
            frame.renderer = new StickerVideoFrameRenderer();
            frame.attachParent(root);
            ViewNode image = new ImageNode();
            image.renderer = new StickerVideoImageRenderer();
            image.attachParent(frame);
            ViewNode frameLabel = new LabelViewNode();
            frameLabel.renderer = new StickerVideoFrameLabelRenderer();
            frameLabel.attachParent(frame);
            ViewNode frameButton = new ButtonNode();
            frameButton.renderer = new StickerVideoFrameButtonRenderer();
            frameButton.attachParent(frame);
            // Attached to the root after the frame's children, not to frame, so this label is a
            // sibling of the frame.
            ViewNode lastLabel = new LabelViewNode();
            lastLabel.renderer = new StickerVideoLastLabelRenderer();
            lastLabel.attachParent(root);
            return new LayoutResult(R.layout.ezq, root, context);
    }
}
