package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Feed sticker tree with no nesting: the block, four buttons, the image and the label all attach
 * to the root.
 */
public final class StickerFeedTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewNode param0 = new ContainerNode();
            param0.renderer = new StickerFeedRootRenderer();
            // Nothing attaches under the block node, so it is a leaf like the buttons beside it.
            ViewNode param1 = new BlockNode();
            param1.renderer = new StickerFeedBlockRenderer();
            param1.attachParent(param0);
            ViewNode param2 = new ButtonNode();
            param2.renderer = new StickerFeedFirstButtonRenderer();
            param2.attachParent(param0);
            ViewNode param3 = new ButtonNode();
            param3.renderer = new StickerFeedSecondButtonRenderer();
            param3.attachParent(param0);
            ViewNode param4 = new ImageNode();
            param4.renderer = new StickerFeedImageRenderer();
            param4.attachParent(param0);
            ViewNode param5 = new ButtonNode();
            param5.renderer = new StickerFeedThirdButtonRenderer();
            param5.attachParent(param0);
            ViewNode param6 = new ButtonNode();
            param6.renderer = new StickerFeedFourthButtonRenderer();
            param6.attachParent(param0);
            ViewNode param7 = new LabelViewNode();
            param7.renderer = new StickerFeedLabelRenderer();
            param7.attachParent(param0);
            return new LayoutResult(R.layout.b1w, param0, context);
    }
}
