/*
 * Builds the R.layout.dke node tree of 19 nodes: 15 are direct children of the root, and the rest
 * are split between mContent (one child) and mediaLayout (two). Unlike the other factories here,
 * the root is a RootNode that gets no binder, so every binder in this tree belongs to a non-root
 * node, including CommentRootBinder. As elsewhere, each node's binder is set before attachTo, and
 * the root is returned in a LayoutResult with the layout id and ctx.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// 构建 R.layout.dke 的视图节点树
public final class CommentLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult createLayout(LayoutContext2 ctx) {
        // Typed as RootNode rather than ViewFactory and left without a binder, unlike every other
        // root in these factories.
        RootNode root = new RootNode();
        // First child of root, even though its binder is named CommentRootBinder.
        ViewFactory contentImage = new RemoteImageViewFactory();
        contentImage.binder = new CommentRootBinder();
        contentImage.attachTo(root);
        ViewFactory username = new SpaceViewNode();
        username.binder = new CommentAuthorBinder();
        username.attachTo(root);
        ViewFactory mContent = new PlainViewNode();
        mContent.binder = new CommentBodyBinder();
        mContent.attachTo(root);
        // mContent's only child; the nodes that follow attach to root again until mediaLayout.
        ViewFactory emptyText = new WidgetViewFactory();
        emptyText.binder = new CommentTimeBinder();
        emptyText.attachTo(mContent);
        ViewFactory likeIcon = new WidgetViewFactory();
        likeIcon.binder = new CommentLikeBinder();
        likeIcon.attachTo(root);
        ViewFactory replyButton = new WidgetViewFactory();
        replyButton.binder = new CommentReplyBinder();
        replyButton.attachTo(root);
        ViewFactory mediaLayout = new PlainViewNode();
        mediaLayout.binder = new CommentMediaBinder();
        mediaLayout.attachTo(root);
        ViewFactory imageView1 = new PlainViewNode();
        imageView1.binder = new CommentImageBinder();
        imageView1.attachTo(mediaLayout);
        ViewFactory videoIcon = new SelectorViewFactory();
        videoIcon.binder = new CommentHintBinder();
        videoIcon.attachTo(mediaLayout);
        // From here to the end every node attaches directly to root, so mediaLayout is the last
        // nested parent in this tree.
        ViewFactory actionButton = new PlainViewNode();
        actionButton.binder = new CommentFooterBinder();
        actionButton.attachTo(root);
        ViewFactory productImage = new RemoteImageViewFactory();
        productImage.binder = new CommentTitleBinder();
        productImage.attachTo(root);
        ViewFactory priceTag = new ImageNode();
        priceTag.binder = new CommentAvatarBinder();
        priceTag.attachTo(root);
        ViewFactory moneyView = new RemoteImageViewFactory();
        moneyView.binder = new CommentPriceBinder();
        moneyView.attachTo(root);
        ViewFactory badgeView = new SpaceViewNode();
        badgeView.binder = new CommentTagBinder();
        badgeView.attachTo(root);
        ViewFactory tag = new ImageNode();
        tag.binder = new CommentIconBinder();
        tag.attachTo(root);
        ViewFactory mLike = new ImageNode();
        mLike.binder = new CommentCounterBinder();
        mLike.attachTo(root);
        ViewFactory replyList = new ListNode();
        replyList.binder = new CommentListBinder();
        replyList.attachTo(root);
        ViewFactory replyCount = new WidgetViewFactory();
        replyCount.binder = new CommentLabelBinder2();
        replyCount.attachTo(root);
        return new LayoutResult(R.layout.dke, root, ctx);
    }
}
