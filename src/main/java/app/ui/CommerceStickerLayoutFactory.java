/*
 * Assembles the commerce sticker layout from a card root whose children are an image, an info
 * container, a frame and a guide frame. Besides plain node types it uses LayoutItem nodes, each
 * built from a layout resource id, a layout name string and the shared context. Four of these fill
 * the info container and one sits in the guide frame. The finished root is returned in a
 * LayoutResult with R.layout.ft6.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommerceStickerLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewFactory param0 = new CardNode();
            param0.renderer = new CommerceStickerRootRenderer();
            ViewFactory param1 = new ImageNode();
            param1.renderer = new CommerceStickerImageRenderer();
            param1.attachParent(param0);
            ViewFactory param2 = new PlainViewNode();
            param2.renderer = new CommerceStickerInfoContainerRenderer();
            param2.attachParent(param0);
            // The brand, goods, designed-info and collapsable-info items are attached to param2 in
            // that order, so all four share the info container as their parent.
            ViewFactory param3 = new LayoutItem(R.layout.d75, "layout_commerce_sticker_brand", context);
            param3.renderer = new CommerceStickerBrandRenderer();
            param3.attachParent(param2);
            ViewFactory param4 = new LayoutItem(R.layout.d76, "layout_commerce_sticker_goods", context);
            param4.renderer = new CommerceStickerGoodsRenderer();
            param4.attachParent(param2);
            ViewFactory param5 = new LayoutItem(R.layout.dcl, "layout_sticker_designed_info", context);
            param5.renderer = new StickerDesignedInfoRenderer();
            param5.attachParent(param2);
            ViewFactory param6 = new LayoutItem(R.layout.d6z, "layout_collapsable_sticker_info", context);
            param6.renderer = new CollapsableStickerInfoRenderer();
            param6.attachParent(param2);
            ViewFactory param7 = new FrameViewNode();
            param7.renderer = new CommerceStickerFrameRenderer();
            param7.attachParent(param0);
            // param8 is a second frame, separate from param7, and only this one gets children: the
            // tab guide item and a plain guide view.
            ViewFactory param8 = new FrameViewNode();
            param8.renderer = new CommerceStickerGuideFrameRenderer();
            param8.attachParent(param0);
            ViewFactory param9 = new LayoutItem(R.layout.sg, "av_layout_sticker_tab_guide", context);
            param9.renderer = new StickerTabGuideRenderer();
            param9.attachParent(param8);
            ViewFactory param10 = new PlainViewNode();
            param10.renderer = new CommerceStickerGuideViewRenderer();
            param10.attachParent(param8);
            return new LayoutResult(R.layout.ft6, param0, context);
    }
}
