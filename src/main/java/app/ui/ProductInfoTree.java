/*
 * Builds the product info tree returned with R.layout.dcb. A plain root holds a top frame, a
 * content container and a bottom view. The content container carries a header, a wrapper, two
 * frames and a plain view, and the wrapper holds a single content view. Each node is created,
 * given its renderer and attached to an earlier node.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProductInfoTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewFactory param0 = new PlainViewNode();
            param0.renderer = new ProductInfoRootRenderer();
            ViewFactory param1 = new FrameViewNode();
            param1.renderer = new ProductInfoTopFrameRenderer();
            param1.attachParent(param0);
            ViewFactory param2 = new ContainerNode();
            param2.renderer = new ProductInfoContentRenderer();
            param2.attachParent(param0);
            ViewFactory param3 = new HeaderViewNode();
            param3.renderer = new ProductInfoHeaderRenderer();
            param3.attachParent(param2);
            // param4 is the only wrapper node and has one child, param5. The frames that follow
            // attach to param2, not to the wrapper.
            ViewFactory param4 = new WrapperContainerNode();
            param4.renderer = new ProductInfoWrapperRenderer();
            param4.attachParent(param2);
            ViewFactory param5 = new ContentViewNode();
            param5.renderer = new ProductInfoInnerContentRenderer();
            param5.attachParent(param4);
            ViewFactory param6 = new FrameViewNode();
            param6.renderer = new ProductInfoFirstFrameRenderer();
            param6.attachParent(param2);
            ViewFactory param7 = new FrameViewNode();
            param7.renderer = new ProductInfoSecondFrameRenderer();
            param7.attachParent(param2);
            ViewFactory param8 = new PlainViewNode();
            param8.renderer = new ProductInfoContentViewRenderer();
            param8.attachParent(param2);
            // param9 attaches to the root, after the top frame and the content container.
            ViewFactory param9 = new PlainViewNode();
            param9.renderer = new ProductInfoBottomViewRenderer();
            param9.attachParent(param0);
            return new LayoutResult(R.layout.dcb, param0, context);
    }
}
