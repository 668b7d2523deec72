/*
 * Binds one post row of a feed. It shows the like and comment counts, sets the like icon, and
 * shows or hides the author avatar and name. It also attaches listeners that open the post, toggle
 * the like or set the feed state. bind and toggleLike both draw the like area through
 * updateLikeState. The feed view model passed in is reached by the listeners through this holder.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class PostViewHolder extends SpaceCommentLegacyHolder {
    public final View itemView;
    /**
     * Shared with the click listeners: likes are sent through it, the detail page is opened
     * through it, and its state is set from the profile click.
     */
    public final SubSpaceFeedVM feedVm;
    public final LiveIconView likeIcon;
    public final AvatarView6 avatarView;
    public final TitleTextView profileNameView;
    public final TitleTextView likeCountView;
    public final TitleTextView commentCountView;

    public PostViewHolder(View itemView, SubSpaceFeedVM feedVm) {
        super(itemView);
        this.itemView = itemView;
        this.feedVm = feedVm;
        this.likeIcon = (LiveIconView) itemView.findViewById(R.id.m4i);
        this.avatarView = (AvatarView6) itemView.findViewById(R.id.t7);
        this.profileNameView = (TitleTextView) itemView.findViewById(R.id.t5);
        this.likeCountView = (TitleTextView) itemView.findViewById(R.id.m5d);
        this.commentCountView = (TitleTextView) itemView.findViewById(R.id.e1h);
    }

    @Override public final void bind(CommentEntry comment, DataSource2 dataSource2) {
        PostItem postItem = comment instanceof PostItem ? (PostItem) comment : null;
        SpaceFeedPostInfoAlt info = dataSource2 instanceof SpaceFeedPostInfoAlt ? (SpaceFeedPostInfoAlt) dataSource2 : null;
        // Both the entry and the extra data must be of the expected types; otherwise the row keeps
        // whatever it showed before.
        if (postItem == null || info == null) return;
        SpacePost post = postItem.post;
        // Listeners are built anew on each bind, so they hold the post now shown and not one from
        // a recycled row.
        ViewUtils2.setClick(new PostFollowClickListener(post, this), this.itemView);
        updateLikeState(post.likeCount, post.userLiked);
        if (post.commentCount > 0L) {
            this.commentCountView.setText(AvatarImageBinder.formatCount(post.commentCount));
        } else {
            // A count of zero or less shows a fixed string resource instead of a number.
            this.commentCountView.setText(ResourceUtils4.getStringResource(R.string.ps5));
        }
        ViewUtils2.setClick(new LikeClickListener4(post, this, postItem), this.likeCountView);
        ViewUtils2.setClick(new LikeIconClickListener(post, this, postItem), this.likeIcon);
        if (info.hideEmptyTitle) {
            ViewUtils.setGone(this.avatarView);
            ViewUtils.setGone(this.profileNameView);
        } else {
            ViewUtils.setVisible(this.avatarView);
            ViewUtils.setVisible(this.profileNameView);
            // The avatar is loaded at 36 dp converted to whole pixels, for the user given in the
            // extra data.
            AvatarImageBinder.loadAvatar(DimensionUtils2.toPixelInt(DpConverter2.dpToPx(36)), info.user, this.avatarView);
            ViewUtils2.setClick(new ProfileClickListener2(post, this), this.profileNameView);
        }
    }

    public final void toggleLike(SpacePost post, PostItem postItem) {
        // The post's stored count and flag are read, not written, and the display is derived from
        // them. Example: a liked post with 5 likes shows 4 with the unliked icon and sends action
        // code 1. An unliked one shows 6 with the liked icon and sends 0.
        if (post.userLiked) {
            updateLikeState(post.likeCount - 1, false);
            this.feedVm.sendPostAction(post.postId, 1, postItem.post);
        } else {
            updateLikeState(post.likeCount + 1, true);
            this.feedVm.sendPostAction(post.postId, 0, postItem.post);
        }
    }

    public final void updateLikeState(long likeCount, boolean isLiked) {
        if (likeCount > 0) {
            this.likeCountView.setText(AvatarImageBinder.formatCount(likeCount));
        } else {
            this.likeCountView.setText(ResourceUtils4.getStringResource(R.string.ps9));
        }
        // Both count views are laid out again because the new text can change their size.
        this.commentCountView.requestLayout();
        this.likeCountView.requestLayout();
        if (isLiked) {
            this.likeIcon.setIconAttr(R.attr.dpb);
            this.likeIcon.setIconTintAttr(R.attr.emw);
        } else {
            this.likeIcon.setIconAttr(R.attr.dp5);
            this.likeIcon.setIconTintAttr(R.attr.epu);
        }
    }
}
