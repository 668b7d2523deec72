package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Shop card tree: a top view, a frame and a bottom view under the root.
 */
public final class ShopCardTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewNode param0 = new ContainerNode();
            param0.renderer = new ShopCardRootRenderer();
            ViewNode param1 = new PlainViewNode();
            param1.renderer = new ShopCardTopViewRenderer();
            param1.attachParent(param0);
            // The frame groups three plain views. The top and bottom views stay outside it,
            // attached to the root.
            ViewNode param2 = new FrameViewNode();
            param2.renderer = new ShopCardFrameRenderer();
            param2.attachParent(param0);
            ViewNode param3 = new PlainViewNode();
            param3.renderer = new ShopCardFirstViewRenderer();
            param3.attachParent(param2);
            ViewNode param4 = new PlainViewNode();
            param4.renderer = new ShopCardSecondViewRenderer();
            param4.attachParent(param2);
            ViewNode param5 = new PlainViewNode();
            param5.renderer = new ShopCardThirdViewRenderer();
            param5.attachParent(param2);
            ViewNode param6 = new PlainViewNode();
            param6.renderer = new ShopCardBottomViewRenderer();
            param6.attachParent(param0);
            return new LayoutResult(R.layout.cwr, param0, context);
    }
}
