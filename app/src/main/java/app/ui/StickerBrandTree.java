/*
 * Builds a sticker brand layout tree on each call and returns it in a LayoutResult with
 * R.layout.b17. The root container has a single child, content, which holds two images, a main
 * button and a nested actions container. That nested container in turn holds two buttons and a
 * label. Every node is created, given its renderer, then attached to a parent that was already
 * built.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class StickerBrandTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewNode root = new ContainerNode();
            root.renderer = new StickerBrandRootRenderer();
            // content is the root's only direct child, so every other node hangs one level below
            // it or deeper.
            ViewNode content = new ContainerNode();
            content.renderer = new StickerBrandContentRenderer();
            content.attachParent(root);
            ViewNode firstImage = new ImageNode();
            firstImage.renderer = new StickerBrandFirstImageRenderer();
            firstImage.attachParent(content);
            ViewNode secondImage = new ImageNode();
            secondImage.renderer = new StickerBrandSecondImageRenderer();
            secondImage.attachParent(content);
            ViewNode button = new ButtonNode();
            button.renderer = new StickerBrandButtonRenderer();
            button.attachParent(content);
            // This nested container holds the two action buttons and the label. The images and the
            // main button sit one level up, in content.
            ViewNode actions = new ContainerNode();
            actions.renderer = new StickerBrandActionsRenderer();
            actions.attachParent(content);
            ViewNode firstAction = new ButtonNode();
            firstAction.renderer = new StickerBrandFirstActionRenderer();
            firstAction.attachParent(actions);
            ViewNode secondAction = new ButtonNode();
            secondAction.renderer = new StickerBrandSecondActionRenderer();
            secondAction.attachParent(actions);
            // The label is the last child attached to actions, after both action buttons.
            ViewNode label = new LabelViewNode();
            label.renderer = new StickerBrandLabelRenderer();
            label.attachParent(actions);
            return new LayoutResult(R.layout.b17, root, context);
    }
}
