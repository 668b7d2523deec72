package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Tab item tree. It uses the same root and row renderer types as StickerProductTree and differs in
 * the button and image.
 */
public final class StickerTabTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewNode param0 = new PlainViewNode();
            param0.renderer = new StickerItemRootRenderer();
            ViewNode param1 = new LinearLayoutViewFactory();
            param1.renderer = new StickerItemRowRenderer();
            param1.attachParent(param0);
            ViewNode param2 = new ButtonNode();
            param2.renderer = new StickerTabButtonRenderer();
            param2.attachParent(param1);
            // The image attaches to the root, not the row, so it is a sibling of the row.
            ViewNode param3 = new ImageNode();
            param3.renderer = new StickerTabImageRenderer();
            param3.attachParent(param0);
            return new LayoutResult(R.layout.b3u, param0, context);
    }
}
