package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Brand sticker tree, three levels deep: the root, a content container, and an actions container
 * nested inside the content.
 */
public final class StickerBrandTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewNode param0 = new ContainerNode();
            param0.renderer = new StickerBrandRootRenderer();
            ViewNode param1 = new ContainerNode();
            param1.renderer = new StickerBrandContentRenderer();
            param1.attachParent(param0);
            ViewNode param2 = new ImageNode();
            param2.renderer = new StickerBrandFirstImageRenderer();
            param2.attachParent(param1);
            ViewNode param3 = new ImageNode();
            param3.renderer = new StickerBrandSecondImageRenderer();
            param3.attachParent(param1);
            ViewNode param4 = new ButtonNode();
            param4.renderer = new StickerBrandButtonRenderer();
            param4.attachParent(param1);
            // This nested container holds the two action buttons and the label. The images and the
            // main button sit one level up, in param1.
            ViewNode param5 = new ContainerNode();
            param5.renderer = new StickerBrandActionsRenderer();
            param5.attachParent(param1);
            ViewNode param6 = new ButtonNode();
            param6.renderer = new StickerBrandFirstActionRenderer();
            param6.attachParent(param5);
            ViewNode param7 = new ButtonNode();
            param7.renderer = new StickerBrandSecondActionRenderer();
            param7.attachParent(param5);
            ViewNode param8 = new LabelViewNode();
            param8.renderer = new StickerBrandLabelRenderer();
            param8.attachParent(param5);
            // Only the root is passed along with the layout id. Every other node reaches it
            // through attachParent.
            return new LayoutResult(R.layout.b17, param0, context);
    }
}
