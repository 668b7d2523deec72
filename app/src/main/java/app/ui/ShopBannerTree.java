package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Shop banner tree with two containers under the root, each holding one button and one label.
 */
public final class ShopBannerTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewNode param0 = new ContainerNode();
            param0.renderer = new ShopBannerRootRenderer();
            ViewNode param1 = new ContainerNode();
            param1.renderer = new ShopBannerFirstContainerRenderer();
            param1.attachParent(param0);
            ViewNode param2 = new ButtonNode();
            param2.renderer = new ShopBannerFirstButtonRenderer();
            param2.attachParent(param1);
            ViewNode param3 = new LabelViewNode();
            param3.renderer = new ShopBannerFirstLabelRenderer();
            param3.attachParent(param1);
            // The second container adds its label before its button, the reverse of the first
            // container.
            ViewNode param4 = new ContainerNode();
            param4.renderer = new ShopBannerSecondContainerRenderer();
            param4.attachParent(param0);
            ViewNode param5 = new LabelViewNode();
            param5.renderer = new ShopBannerSecondLabelRenderer();
            param5.attachParent(param4);
            ViewNode param6 = new ButtonNode();
            param6.renderer = new ShopBannerSecondButtonRenderer();
            param6.attachParent(param4);
            return new LayoutResult(R.layout.ee7, param0, context);
    }
}
