/*
 * Builds a sticker product item tree and returns it with R.layout.b41. A plain root holds a linear
 * row, which contains a button and a list, and the root also holds an image directly. The root and
 * row use the same StickerItem renderers as StickerTabTree, while the button, list and image get
 * product-specific renderers.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class StickerProductTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewNode rootNode = new PlainViewNode();
            rootNode.renderer = new StickerItemRootRenderer();
            ViewNode rowNode = new LinearLayoutViewFactory();
            rowNode.renderer = new StickerItemRowRenderer();
            rowNode.attachParent(rootNode);
            ViewNode buttonNode = new ButtonNode();
            buttonNode.renderer = new StickerProductButtonRenderer();
            buttonNode.attachParent(rowNode);
            ViewNode listNode = new RecyclerViewFactory();
            listNode.renderer = new StickerProductListRenderer();
            listNode.attachParent(rowNode);
            // Attached to rootNode, so the image sits beside the row rather than inside it.
            ViewNode imageNode = new ImageNode();
            imageNode.renderer = new StickerProductImageRenderer();
            imageNode.attachParent(rootNode);
            return new LayoutResult(R.layout.b41, rootNode, context);
    }
}
