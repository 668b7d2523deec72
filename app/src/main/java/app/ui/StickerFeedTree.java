/*
 * Builds a flat sticker feed tree in which all seven child nodes attach straight to one root
 * container: a block, four buttons, an image and a label. The tree is rebuilt on each call and
 * wrapped in a LayoutResult with R.layout.b1w and the given context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class StickerFeedTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewNode rootNode = new ContainerNode();
            rootNode.renderer = new StickerFeedRootRenderer();
            ViewNode blockNode = new BlockNode();
            blockNode.renderer = new StickerFeedBlockRenderer();
            blockNode.attachParent(rootNode);
            ViewNode firstButtonNode = new ButtonNode();
            firstButtonNode.renderer = new StickerFeedFirstButtonRenderer();
            firstButtonNode.attachParent(rootNode);
            ViewNode secondButtonNode = new ButtonNode();
            secondButtonNode.renderer = new StickerFeedSecondButtonRenderer();
            secondButtonNode.attachParent(rootNode);
            // The image is attached between the second and third buttons, so the four buttons are
            // not contiguous in the root's attach order.
            ViewNode imageNode = new ImageNode();
            imageNode.renderer = new StickerFeedImageRenderer();
            imageNode.attachParent(rootNode);
            ViewNode thirdButtonNode = new ButtonNode();
            thirdButtonNode.renderer = new StickerFeedThirdButtonRenderer();
            thirdButtonNode.attachParent(rootNode);
            ViewNode fourthButtonNode = new ButtonNode();
            fourthButtonNode.renderer = new StickerFeedFourthButtonRenderer();
            fourthButtonNode.attachParent(rootNode);
            ViewNode labelNode = new LabelViewNode();
            labelNode.renderer = new StickerFeedLabelRenderer();
            labelNode.attachParent(rootNode);
            // Only rootNode is passed on, and the child variables are not used again after being
            // attached.
            return new LayoutResult(R.layout.b1w, rootNode, context);
    }
}
