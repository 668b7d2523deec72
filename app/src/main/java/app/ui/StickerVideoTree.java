package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Video sticker tree: labels and a button on the root, plus a frame grouping an image, a label and
 * a button.
 */
public final class StickerVideoTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewNode param0 = new ContainerNode();
            param0.renderer = new StickerVideoRootRenderer();
            ViewNode param1 = new LabelViewNode();
            param1.renderer = new StickerVideoFirstLabelRenderer();
            param1.attachParent(param0);
            ViewNode param2 = new ButtonNode();
            param2.renderer = new StickerVideoButtonRenderer();
            param2.attachParent(param0);
            ViewNode param3 = new FrameViewNode();
            param3.renderer = new StickerVideoFrameRenderer();
            param3.attachParent(param0);
            ViewNode param4 = new ImageNode();
            param4.renderer = new StickerVideoImageRenderer();
            param4.attachParent(param3);
            ViewNode param5 = new LabelViewNode();
            param5.renderer = new StickerVideoFrameLabelRenderer();
            param5.attachParent(param3);
            ViewNode param6 = new ButtonNode();
            param6.renderer = new StickerVideoFrameButtonRenderer();
            param6.attachParent(param3);
            // Attached to the root after the frame's children, not to param3, so this label is a
            // sibling of the frame.
            ViewNode param7 = new LabelViewNode();
            param7.renderer = new StickerVideoLastLabelRenderer();
            param7.attachParent(param0);
            return new LayoutResult(R.layout.ezq, param0, context);
    }
}
