/*
 * Builds a tree of view nodes for a panel layout on each createLayout call, rooted at a
 * ConstraintViewFactory, and returns it wrapped in a LayoutRoot with R.layout.ds6 and the given
 * context. Each node is assigned its binder and then calls addChild with the node it nests under.
 * The tree branches through two containers under root, container and rightContainer, each with
 * nested groups of its own.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// Panel view layout specification
public final class PanelLayoutSpec implements LayoutFactory {

    @Override
    public LayoutRoot createLayout(RenderContext context) {
        ViewNode root = new ConstraintViewFactory();
        root.binder = new PanelRootBinder();

        // leftBarrier is a plain SimpleViewFactory node attached directly to root, with no
        // children.
        ViewNode leftBarrier = new SimpleViewFactory();
        leftBarrier.binder = new PanelLeftBarrierBinder();
        leftBarrier.addChild(root);

        // container holds two branches: linearLayout with panelButton and imageView, and panelBg
        // with panelIcon.
        ViewNode container = new ConstraintViewFactory();
        container.binder = new PanelContainerBinder();
        container.addChild(root);

        ViewNode linearLayout = new LinearLayoutFactory2();
        linearLayout.binder = new PanelLinearLayoutBinder();
        linearLayout.addChild(container);

        ViewNode panelButton = new TuxTextViewFactory3();
        panelButton.binder = new PanelButtonBinder();
        panelButton.addChild(linearLayout);

        ViewNode imageView = new IconNode();
        imageView.binder = new PanelImageViewBinder();
        imageView.addChild(linearLayout);

        ViewNode panelBg = new ContainerNode3();
        panelBg.binder = new PanelBackgroundBinder();
        panelBg.addChild(container);

        ViewNode panelIcon = new IconNode();
        panelIcon.binder = new PanelIconBinder();
        panelIcon.addChild(panelBg);

        // rightContainer holds rightIndicator directly, bottomBarrier with barrierItem1 and
        // barrierStack, and textAnchor with switchControl. This puts switchControl three levels
        // below root.
        ViewNode rightContainer = new ConstraintViewFactory();
        rightContainer.binder = new PanelRightContainerBinder();
        rightContainer.addChild(root);

        ViewNode rightIndicator = new IconNode();
        rightIndicator.binder = new PanelRightIndicatorBinder();
        rightIndicator.addChild(rightContainer);

        ViewNode bottomBarrier = new LinearLayoutFactory2();
        bottomBarrier.binder = new PanelBottomBarrierBinder();
        bottomBarrier.addChild(rightContainer);

        ViewNode barrierItem1 = new TuxTextViewFactory3();
        barrierItem1.binder = new PanelBarrierItem1Binder();
        barrierItem1.addChild(bottomBarrier);

        ViewNode barrierStack = new IconNode();
        barrierStack.binder = new PanelBarrierStackBinder();
        barrierStack.addChild(bottomBarrier);

        ViewNode textAnchor = new ContainerNode3();
        textAnchor.binder = new PanelTextAnchorBinder();
        textAnchor.addChild(rightContainer);

        ViewNode switchControl = new IconNode();
        switchControl.binder = new PanelSwitchControlBinder();
        switchControl.addChild(textAnchor);

        // squareIcon, a ClipNode, attaches straight to root and is the last node built before the
        // LayoutRoot is made.
        ViewNode squareIcon = new ClipNode();
        squareIcon.binder = new PanelSquareIconBinder();
        squareIcon.addChild(root);

        return new LayoutRoot(R.layout.ds6, root, context);
    }
}
