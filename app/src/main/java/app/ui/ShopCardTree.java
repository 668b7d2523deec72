/*
 * Builds the node tree for a shop card layout and returns it in a LayoutResult with R.layout.cwr.
 * Under the root container it places a top view, a frame holding three plain views, and a bottom
 * view, and each node carries its own renderer.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShopCardTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewNode root = new ContainerNode();
            root.renderer = new ShopCardRootRenderer();
            ViewNode topView = new PlainViewNode();
            topView.renderer = new ShopCardTopViewRenderer();
            topView.attachParent(root);
            // The frame has to exist before the three views below it, because each of them is
            // attached to it by reference.
            ViewNode frame = new FrameViewNode();
            frame.renderer = new ShopCardFrameRenderer();
            frame.attachParent(root);
            ViewNode firstView = new PlainViewNode();
            firstView.renderer = new ShopCardFirstViewRenderer();
            firstView.attachParent(frame);
            ViewNode secondView = new PlainViewNode();
            secondView.renderer = new ShopCardSecondViewRenderer();
            secondView.attachParent(frame);
            ViewNode thirdView = new PlainViewNode();
            thirdView.renderer = new ShopCardThirdViewRenderer();
            thirdView.attachParent(frame);
            ViewNode bottomView = new PlainViewNode();
            bottomView.renderer = new ShopCardBottomViewRenderer();
            bottomView.attachParent(root);
            return new LayoutResult(R.layout.cwr, root, context);
    }
}
