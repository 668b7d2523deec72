/*
 * Binds one comment entry of the feed to its row: the comment text, the commenter's name and 32 dp
 * avatar, badges or an anchor marker, and click handling. The constructor looks up the child views
 * once. bind then fills them for each CategoryUiState item and reads a FeedDataSource to choose
 * how taps on the name and avatar are routed. Taps on the whole row go through CommentClick2 to
 * the shared SubSpaceFeedVM, which also supplies the admin state and the tracking parameters.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class CommentHolder extends SpaceViewHolder {
    public final View view;
    public final SubSpaceFeedVM vm;
    //留言
    public final TitleTextView commentText;
    /**
     * Shows the commenter's display name, which bind sets from UserNameFormatter.
     */
    public final TitleTextView contentView;
    public final AvatarImageView4 avatarView;
    public final TitleTextView dotText;
    public final TitleTextView anchorIcon;
    public final InvalidatableView badgeView;

    public CommentHolder(View view, SubSpaceFeedVM vm) {
        super(view);
        this.view = view;
        this.vm = vm;
        this.commentText = (TitleTextView) view.findViewById(R.id.e01);
        this.contentView = (TitleTextView) view.findViewById(R.id.e24);
        //头像
        this.avatarView = (AvatarImageView4) view.findViewById(R.id.dz6);
        this.dotText = (TitleTextView) view.findViewById(R.id.dzv);
        this.anchorIcon = (TitleTextView) view.findViewById(R.id.dzw);
        this.badgeView = (InvalidatableView) view.findViewById(R.id.bgu);
        this.avatarView.getHierarchy().LJIJI(0);
    }

    @Override
    public final void bind(SpaceItem spaceItem, DataSource2 dataSource2) {
        // If the item is not a CategoryUiState or the source is not a FeedDataSource, bind returns
        // before touching any view, so a reused row keeps what it showed before.
        boolean isComment = spaceItem instanceof CategoryUiState;
        FeedDataSource feedSource = null;
        CategoryUiState item;
        if (isComment) {
            item = (CategoryUiState) spaceItem;
        } else {
            item = null;
        }
        if (dataSource2 instanceof FeedDataSource) {
            feedSource = (FeedDataSource) dataSource2;
        }
        if (item == null) {
            return;
        }
        if (feedSource == null) {
            return;
        }
        SpaceCommentItem comment = item.comment;
        SpaceViewHolder.bindComment(this.commentText, comment);
        TextEllipsizer2.limitWidth(0, this.contentView, this.vm.isAdmin());
        this.contentView.setText(UserNameFormatter.format(comment.userInfo));
        AvatarImageView4 avatar = this.avatarView;
        User userInfo = comment.userInfo;
        AvatarLoader.loadAvatar(DimenUtils3.toPx(DpConverter.dp(32)), userInfo, avatar);
        // The source's useProfileClick flag picks the static bindProfileClick over the inherited
        // bindUserClick. Both get the same user, post and tracking parameters, and the name and
        // avatar are handled alike.
        if (feedSource.useProfileClick) {
            SpaceViewHolder.bindProfileClick(this.contentView, comment.userInfo, item.post, this.vm.getTrackParams());
            SpaceViewHolder.bindProfileClick(this.avatarView, comment.userInfo, item.post, this.vm.getTrackParams());
        } else {
            bindUserClick(this.contentView, comment.userInfo, item.post, this.vm.getTrackParams());
            bindUserClick(this.avatarView, comment.userInfo, item.post, this.vm.getTrackParams());
        }
        View itemRoot = this.view;
        ViewUtils2.setThrottledClick(new CommentClick2(item, this), itemRoot);
        // The name's width limit and text changed above, so a new layout pass is requested for the
        // name view.
        this.contentView.requestLayout();
        updateCommentLayout(this.commentText, comment);
        // Comments by the anchor show a dot and the anchor label instead of badges.
        if (comment.anchorCommented) {
            this.dotText.setText("\u00b7");
            ViewUtils2.setVisibility(this.dotText, 0);
            ViewUtils2.setVisibility(this.anchorIcon, 0);
        } else {
            // Both branches set visibility explicitly because holders are reused across comments.
            // Without this else, a row that last showed an anchor comment would keep its dot and
            // label.
            ViewUtils2.setVisibility(this.dotText, 8);
            ViewUtils2.setVisibility(this.anchorIcon, 8);
        }
        if (!comment.anchorCommented) {
            SpaceViewHolder.bindBadges(this.badgeView, comment.badgeList, comment.userInfo);
            return;
        }
        ViewUtils2.changeVisibility(this.badgeView, 8);
    }
}
