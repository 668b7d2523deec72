/*
 * Builds a fresh node tree for one shop banner layout on every createLayout call and hands it,
 * with R.layout.ee7 and the caller's context, to a LayoutResult. The root container holds two
 * child containers, and each of those holds one button and one label. Every node gets its own
 * renderer before it is attached.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShopBannerTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewNode root = new ContainerNode();
            root.renderer = new ShopBannerRootRenderer();
            ViewNode firstContainer = new ContainerNode();
            firstContainer.renderer = new ShopBannerFirstContainerRenderer();
            firstContainer.attachParent(root);
            ViewNode firstButton = new ButtonNode();
            firstButton.renderer = new ShopBannerFirstButtonRenderer();
            firstButton.attachParent(firstContainer);
            ViewNode firstLabel = new LabelViewNode();
            firstLabel.renderer = new ShopBannerFirstLabelRenderer();
            firstLabel.attachParent(firstContainer);
            // The second container has the same two kinds of child as the first, but it attaches
            // its label before its button, the reverse of the first pair's order.
            ViewNode secondContainer = new ContainerNode();
            secondContainer.renderer = new ShopBannerSecondContainerRenderer();
            secondContainer.attachParent(root);
            ViewNode secondLabel = new LabelViewNode();
            secondLabel.renderer = new ShopBannerSecondLabelRenderer();
            secondLabel.attachParent(secondContainer);
            ViewNode secondButton = new ButtonNode();
            secondButton.renderer = new ShopBannerSecondButtonRenderer();
            secondButton.attachParent(secondContainer);
            return new LayoutResult(R.layout.ee7, root, context);
    }
}
