/*
 * Builds a one-level tree: a wrapper node, a tagged node and a custom view node, each with its own
 * binder, call addChild with the frame node; create returns that frame node in a LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class OverlayLayout2 implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        ViewFactory root = new FrameViewNode();
        root.binder = new OverlayRootBytes();

        ViewFactory container = new WrapperNode();
        container.binder = new OverlayContainerBytes();
        container.addChild(root);

        ViewFactory panel = new TaggedNode();
        panel.binder = new OverlayPanelBytes();
        panel.addChild(root);

        ViewFactory content = new CustomViewFactory2();
        content.binder = new OverlayContentBytes();
        content.addChild(root);

        return new LayoutResult(R.layout.d76, root, ctx);
    }
}
