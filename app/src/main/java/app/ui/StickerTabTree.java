/*
 * Builds the sticker tab item tree returned with R.layout.b3u, sharing StickerItemRootRenderer and
 * StickerItemRowRenderer with StickerProductTree. Unlike that tree it has no list: the row holds
 * only the button, and the image attaches to the root beside the row.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class StickerTabTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewNode root = new PlainViewNode();
            root.renderer = new StickerItemRootRenderer();
            ViewNode row = new LinearLayoutViewFactory();
            row.renderer = new StickerItemRowRenderer();
            row.attachParent(root);
            ViewNode button = new ButtonNode();
            button.renderer = new StickerTabButtonRenderer();
            button.attachParent(row);
            ViewNode image = new ImageNode();
            image.renderer = new StickerTabImageRenderer();
            image.attachParent(root);
            return new LayoutResult(R.layout.b3u, root, context);
    }
}
