/*
 * Builds the R.layout.cpi node tree of 14 nodes, with four children under the root. topBar holds
 * seven children, mainContent holds two and bottomBar holds none. Each node gets its binder before
 * attachTo, and the unattached root is returned in a LayoutResult with the layout id and ctx.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// 构建 R.layout.cpi 的视图节点树
public final class FeedCardLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult createLayout(LayoutContext2 ctx) {
        ViewFactory root = new FrameViewNode();
        root.binder = new FeedRootBinder();
        // topBar is the widest branch; all seven nodes from tipImg to repostContainer attach to
        // it.
        ViewFactory topBar = new PlainViewNode();
        topBar.binder = new FeedHeaderBinder();
        topBar.attachTo(root);
        ViewFactory tipImg = new SmartAvatarImageViewFactory();
        tipImg.binder = new FeedSpacerBinder();
        tipImg.attachTo(topBar);
        ViewFactory rightContainer = new LabelViewNode();
        rightContainer.binder = new FeedTextBinder();
        rightContainer.attachTo(topBar);
        ViewFactory iconLayout = new IconLayoutNode();
        iconLayout.binder = new FeedFrameBinder();
        iconLayout.attachTo(topBar);
        ViewFactory shareButton = new ImageNode();
        shareButton.binder = new FeedIconBinder();
        shareButton.attachTo(topBar);
        ViewFactory favoriteButton = new StepperNode();
        favoriteButton.binder = new FeedStepperBinder();
        favoriteButton.attachTo(topBar);
        ViewFactory addCart = new ButtonNode();
        addCart.binder = new FeedCountBinder();
        addCart.attachTo(topBar);
        ViewFactory repostContainer = new LabelViewNode();
        repostContainer.binder = new FeedImageBinder();
        repostContainer.attachTo(topBar);
        ViewFactory mainContent = new PlainViewNode();
        mainContent.binder = new FeedBodyBinder();
        mainContent.attachTo(root);
        // This and imageLayout are both CheckNode children of mainContent, and they are the only
        // CheckNode instances in this tree.
        ViewFactory contentVideoView = new CheckNode();
        contentVideoView.binder = new FeedTagBinder();
        contentVideoView.attachTo(mainContent);
        ViewFactory imageLayout = new CheckNode();
        imageLayout.binder = new FeedCheckBinder();
        imageLayout.attachTo(mainContent);
        // bottomBar receives no children, so it stays a leaf, although it is a PlainViewNode like
        // the other two branch parents.
        ViewFactory bottomBar = new PlainViewNode();
        bottomBar.binder = new FeedFooterBinder();
        bottomBar.attachTo(root);
        // Attached to root, which makes it a sibling of bottomBar rather than its child.
        ViewFactory closeButton = new ButtonNode();
        closeButton.binder = new FeedDividerBinder();
        closeButton.attachTo(root);
        return new LayoutResult(R.layout.cpi, root, ctx);
    }
}
