/*
 * Builds a new tree of view nodes for an overlay layout on each createLayout call, with a
 * ContainerNode3 as root, and returns it in a LayoutRoot along with R.layout.cw5 and the caller's
 * context. Each node is given a binder before it calls addChild with its parent node. Most nodes
 * attach to root, and four attach to rightBarrier instead.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// Overlay view layout specification
public final class OverlayLayoutSpec implements LayoutFactory {

    @Override
    public LayoutRoot createLayout(RenderContext context) {
        // OverlayRootBinder is also used for the root node in PhotoItemLayoutSpec, so changing it
        // affects both layouts.
        ViewNode root = new ContainerNode3();
        root.binder = new OverlayRootBinder();

        ViewNode background = new AttrViewFactory();
        background.binder = new OverlayBackgroundBinder();
        background.addChild(root);

        ViewNode closeButton = new DividerComponentNode();
        closeButton.binder = new OverlayCloseButtonBinder();
        closeButton.addChild(root);

        ViewNode title = new DividerComponentNode();
        title.binder = new OverlayTitleBinder();
        title.addChild(root);

        ViewNode icon = new DividerComponentNode();
        icon.binder = new OverlayIconBinder();
        icon.addChild(root);

        ViewNode button = new DividerComponentNode();
        button.binder = new OverlayButtonBinder();
        button.addChild(root);

        ViewNode leftBarrier = new SimpleViewFactory();
        leftBarrier.binder = new OverlayLeftBarrierBinder();
        leftBarrier.addChild(root);

        ViewNode description = new DividerComponentNode();
        description.binder = new OverlayDescriptionBinder();
        description.addChild(root);

        // rightBarrier is the only node here besides root that other nodes attach to. It must be
        // declared before rightButton, bottomBarrier, bottomText and bottomIcon can pass it to
        // addChild.
        ViewNode rightBarrier = new ContainerNode3();
        rightBarrier.binder = new OverlayRightBarrierBinder();
        rightBarrier.addChild(root);

        ViewNode rightButton = new DividerComponentNode();
        rightButton.binder = new OverlayRightButtonBinder();
        rightButton.addChild(rightBarrier);

        ViewNode bottomBarrier = new DividerComponentNode();
        bottomBarrier.binder = new OverlayBottomBarrierBinder();
        bottomBarrier.addChild(rightBarrier);

        ViewNode bottomText = new DividerComponentNode();
        bottomText.binder = new OverlayBottomTextBinder();
        bottomText.addChild(rightBarrier);

        ViewNode bottomIcon = new DividerComponentNode();
        bottomIcon.binder = new OverlayBottomIconBinder();
        bottomIcon.addChild(rightBarrier);

        ViewNode tooltip = new SimpleViewFactory();
        tooltip.binder = new OverlayTooltipBinder();
        tooltip.addChild(root);

        return new LayoutRoot(R.layout.cw5, root, context);
    }
}
