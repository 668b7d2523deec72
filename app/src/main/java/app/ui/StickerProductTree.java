package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Uses the same root and row renderer types as StickerTabTree, with a recycler list added to the
 * row after the button.
 */
public final class StickerProductTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewNode param0 = new PlainViewNode();
            param0.renderer = new StickerItemRootRenderer();
            ViewNode param1 = new LinearLayoutViewFactory();
            param1.renderer = new StickerItemRowRenderer();
            param1.attachParent(param0);
            ViewNode param2 = new ButtonNode();
            param2.renderer = new StickerProductButtonRenderer();
            param2.attachParent(param1);
            ViewNode param3 = new RecyclerViewFactory();
            param3.renderer = new StickerProductListRenderer();
            param3.attachParent(param1);
            // Attached to param0, so the image sits beside the row rather than inside it.
            ViewNode param4 = new ImageNode();
            param4.renderer = new StickerProductImageRenderer();
            param4.attachParent(param0);
            return new LayoutResult(R.layout.b41, param0, context);
    }
}
