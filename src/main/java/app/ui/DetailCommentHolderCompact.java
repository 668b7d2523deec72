/*
 * Fills one comment row in a compact detail layout: text, name, like count and icon, time since
 * posting, a 24dp avatar, a dot marker and badges, plus click and long-click listeners. bind needs
 * a CommentItem4 and a PgcPostDetailState and returns early without them. The state's isEditing
 * flag chooses how name and avatar taps are bound, and the SubSpaceDetailVM supplies the tracker.
 * Unlike DetailCommentHolder it has no reply-to-reply views and no liked mark view. Its bindLikes
 * instead applies the anchor-liked tag to the content text through the base-class helper.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class DetailCommentHolderCompact extends SpaceCommentLegacyHolder {
    public final View rootView;
    public final SubSpaceDetailVM vm;
    public final ScalableTextView2 contentText;
    public final LiveIconView likeIcon;
    public final ScalableTextView2 actionText;
    public final ScalableTextView2 timeText;
    public final ScalableTextView2 likeCountText;
    public final AvatarView6 avatarView;
    public final ScalableTextView2 nameText;
    public final ScalableTextView2 dotText;
    public final ScalableTextView2 dotSpacerText;
    public final LiveBadgeView badgeView;

    public DetailCommentHolderCompact(
            View view,
            SubSpaceDetailVM vm
    ) {
        super(view);
        this.rootView = view;
        this.vm = vm;
        this.contentText = view.findViewById(R.id.dzp);
        this.likeIcon = view.findViewById(R.id.m4i);
        this.actionText = view.findViewById(R.id.ff4);
        this.timeText = view.findViewById(R.id.e3v);
        this.likeCountText = view.findViewById(R.id.m4w);
        this.avatarView = view.findViewById(R.id.dz6);
        this.nameText = view.findViewById(R.id.e24);
        this.dotText = view.findViewById(R.id.dzv);
        this.dotSpacerText = view.findViewById(R.id.dzw);
        this.badgeView = view.findViewById(R.id.bgu);
    }

    @Override
    public final void bind(
            SpaceFeedItem item,
            ExtraParamMarker state
    ) {
        // A wrong item type or state type becomes null, and bind returns before touching any view.
        CommentItem4 commentItem = item instanceof CommentItem4 ? (CommentItem4) item : null;
        PgcPostDetailState detailState = state instanceof PgcPostDetailState ? (PgcPostDetailState) state : null;
        
        if (commentItem == null) return;
        if (detailState == null) return;

        SpaceCommentItem comment = commentItem.commentItem;

        // Bind content
        bindAtMentions(contentText, comment);

        // Bind name
        String displayName = UserNameFormatter.getDisplayName(comment.userInfo);
        nameText.setText(displayName);
        nameText.requestLayout();

        // Bind likes
        bindLikes(comment);

        // Show anchor's comment tag
        if (comment.anchorCommented) {
            dotText.setText("·");
            ViewUtils5.setVisibility(dotText, 0);
            ViewUtils5.setVisibility(dotSpacerText, 0);
        } else {
            ViewUtils5.setVisibility(dotText, 8);
            ViewUtils5.setVisibility(dotSpacerText, 8);
        }

        // Format time
        long createTime = comment.createTimeSec * 1000;
        // The seconds value is scaled to milliseconds first: 120 seconds is passed on as 120000.
        String timeAgo = RecentTimeFormatter.formatTimeAgo(createTime);
        timeText.setText(timeAgo);
        timeText.requestLayout();

        // Setup like click
        View likeIconView = likeIcon;
        // Listeners are created again on every bind, so each one holds the comment it was bound
        // with.
        ViewUtils5.setClickListener(new CommentLikeClick(this, comment, commentItem), likeIconView);

        // Setup long click for content
        rootView.setOnLongClickListener(new CommentLongClick(this, commentItem));
        // The content text needs its own long-click listener because its click listener makes it
        // consume touches that would otherwise reach the root.
        contentText.setOnLongClickListener(new CommentLongClick2(this, commentItem));

        // Click actions
        ScalableTextView2 actionTextView = actionText;
        ViewUtils5.setClickListener(new CommentStateClick(this, commentItem), actionTextView);
        
        ScalableTextView2 contentTextView = contentText;
        ViewUtils5.setClickListener(new CommentStateClick2(this, commentItem), contentTextView);

        // Bind avatar
        AvatarView6 avatar = avatarView;
        User userInfo = comment.userInfo;
        // The compact row's avatar is 24dp, converted to pixels and passed through normalizeSize.
        int avatarSize = DimensionUtils2.normalizeSize(DpConverter2.dpToPx(24));
        AvatarImageBinder.loadAvatar(avatarSize, userInfo, avatar);

        // Setup name and avatar click
        if (detailState.isEditing) {
            // Editing drops the tracker and uses setUserClick. In normal mode bindUserClick
            // receives the view model's tracker.
            setUserClick(nameText, comment.userInfo, commentItem.spacePost, null);
            setUserClick(avatarView, comment.userInfo, commentItem.spacePost, null);
        } else {
            bindUserClick(nameText, comment.userInfo, commentItem.spacePost, vm.getTracker());
            bindUserClick(avatarView, comment.userInfo, commentItem.spacePost, vm.getTracker());
        }

        // Bind badges (hidden when the anchor commented)
        if (!comment.anchorCommented) {
            // Badges are bound only when anchorCommented is false, and otherwise the badge view is
            // set to GONE.
            bindBadges(badgeView, comment.badgeList, comment.userInfo);
        } else {
            ViewUtils5.changeVisibility(badgeView, 8);
        }
    }

    /**
     * Updates the anchor-liked tag on the content text, the like count and the icon from the
     * comment, without touching listeners.
     */
    public final void bindLikes(SpaceCommentItem comment) {
        // Show anchor liked tag
        bindAnchorLikedTag(contentText, comment);

        // Bind like state
        boolean isLiked = comment.userLiked;
        long likeNum = comment.likeCount;

        // Only a positive count is formatted and shown. Zero or less hides the view and resets its
        // text to "0".
        if (likeNum > 0) {
            String likeString = AvatarImageBinder.formatCount(likeNum);
            likeCountText.setText(likeString);
            ViewUtils5.setVisibility(likeCountText, 0);
        } else {
            likeCountText.setText("0");
            ViewUtils5.setVisibility(likeCountText, 8);
        }

        // Both the icon and its tint are set in each branch, so switching between liked and
        // unliked fully replaces the earlier look.
        if (isLiked) {
            likeIcon.setIconAttr(R.attr.dpb);
            likeIcon.setIconTintAttr(R.attr.emw);
        } else {
            likeIcon.setIconAttr(R.attr.dp5);
            likeIcon.setIconTintAttr(R.attr.epu);
        }
    }
}
