/*
 * Fills one comment row on the post detail screen: text, name, like mark, count and icon, time
 * since posting, an optional reply-to-reply target, a 40dp avatar, a dot marker and badges, plus
 * the row's click and long-click listeners. bind needs both a CommentItem4 and a
 * PgcPostDetailState. The state's isEditing flag decides how name and avatar taps are bound, and
 * the SubSpaceDetailVM given at construction supplies the tracker for those bindings. bindLikes
 * reads only the comment and sets only like-related views, so it can run again without a full
 * bind.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class DetailCommentHolder extends SpaceCommentLegacyHolder {
    public final View rootView;
    /**
     * The view model is kept only for its tracker, which bind passes to the bindUserClick calls.
     */
    public final SubSpaceDetailVM vm;
    public final ScalableTextView2 contentText;
    public final LiveIconView likeIcon;
    public final ScalableTextView2 actionText;
    public final ScalableTextView2 timeText;
    public final ScalableTextView2 likeCountText;
    public final AvatarView6 avatarView;
    public final ScalableTextView2 nameText;
    public final LiveBadgeView badgeView;
    public final View replyDivider;
    public final ScalableTextView2 replyNameText;
    public final View likedMarkView;
    public final ScalableTextView2 dotText;
    public final ScalableTextView2 dotSpacerText;

    public DetailCommentHolder(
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
        this.badgeView = view.findViewById(R.id.bgu);
        this.replyDivider = view.findViewById(R.id.si7);
        this.replyNameText = view.findViewById(R.id.sid);
        this.likedMarkView = view.findViewById(R.id.lmk);
        this.dotText = view.findViewById(R.id.dzv);
        this.dotSpacerText = view.findViewById(R.id.dzw);
    }

    @Override
    public final void bind(
            SpaceFeedItem item,
            ExtraParamMarker state
    ) {
        // Both arguments are downcast with instanceof, and a mismatch becomes null. bind then
        // returns before touching any view, so a wrong item or state leaves the previous binding
        // in place.
        CommentItem4 commentItem = item instanceof CommentItem4 ? (CommentItem4) item : null;
        PgcPostDetailState detailState = state instanceof PgcPostDetailState ? (PgcPostDetailState) state : null;
        
        if (detailState == null) return;
        if (commentItem == null) return;

        SpaceCommentItem comment = commentItem.commentItem;

        // Bind content
        bindAtMentions(contentText, comment);

        // Bind name
        String displayName = UserNameFormatter.getDisplayName(comment.userInfo);
        nameText.setText(displayName);
        nameText.requestLayout();

        // Bind likes
        bindLikes(comment);

        // Handle reply to reply
        SpaceCommentItem replyToReply = comment.replyToReplyInfo;
        // The reply target appears only when replyToReplyInfo and its userInfo are both present.
        // Otherwise the divider and the name go GONE, so a holder bound again for another comment
        // does not show the earlier comment's target.
        if (replyToReply != null && replyToReply.userInfo != null) {
            ViewUtils5.setViewVisibility(0, replyDivider);
            ViewUtils5.setVisibility(replyNameText, 0);
            
            SpaceCommentItem replyItem = comment.replyToReplyInfo;
            String replyName = UserNameFormatter.getDisplayName(replyItem != null ? replyItem.userInfo : null);
            replyNameText.setText(replyName);
            
            SpaceCommentItem replyInfo = comment.replyToReplyInfo;
            // The reply name's tap always goes through bindUserClick with the tracker, even while
            // editing, unlike the name and avatar further down.
            bindUserClick(replyNameText, (replyInfo != null) ? replyInfo.userInfo : null, commentItem.spacePost, vm.getTracker());
        } else {
            ViewUtils5.setViewVisibility(8, replyDivider);
            ViewUtils5.setVisibility(replyNameText, 8);
        }

        // Format time
        long createTime = comment.createTimeSec * 1000;
        String timeAgo = RecentTimeFormatter.formatTimeAgo(createTime);
        timeText.setText(timeAgo);
        timeText.requestLayout();

        // Setup like click
        View likeIconView = likeIcon;
        // A new listener object is created on every bind and replaces the one from the previous
        // item. It receives this holder, the raw comment and its wrapper.
        ViewUtils5.setClickListener(new CommentLikeClick2(this, comment, commentItem), likeIconView);

        // Setup long click for content
        rootView.setOnLongClickListener(new CommentLongClick3(this, commentItem));
        // The content text gets its own long-click listener because its click listener makes it
        // consume touches, so a long press on it would not reach the root's listener.
        contentText.setOnLongClickListener(new CommentLongClick4(this, commentItem));

        // Click actions
        ScalableTextView2 contentTextView = contentText;
        ViewUtils5.setClickListener(new CommentStateClick3(this, commentItem), contentTextView);

        ScalableTextView2 actionTextView = actionText;
        ViewUtils5.setClickListener(new CommentStateClick4(this, commentItem), actionTextView);

        // Bind avatar
        AvatarView6 avatar = avatarView;
        User userInfo = comment.userInfo;
        // 40dp is converted to pixels and passed through normalizeSize before the avatar is
        // loaded.
        int avatarSize = DimensionUtils2.normalizeSize(DpConverter2.dpToPx(40));
        AvatarImageBinder.loadAvatar(avatarSize, userInfo, avatar);

        // Setup name and avatar click
        if (detailState.isEditing) {
            // While editing, name and avatar taps go through setUserClick with a null tracker.
            // Otherwise they go through bindUserClick with the view model's tracker.
            setUserClick(nameText, comment.userInfo, commentItem.spacePost, null);
            setUserClick(avatarView, comment.userInfo, commentItem.spacePost, null);
        } else {
            bindUserClick(nameText, comment.userInfo, commentItem.spacePost, vm.getTracker());
            bindUserClick(avatarView, comment.userInfo, commentItem.spacePost, vm.getTracker());
        }

        // Handle anchor commented tag
        if (comment.anchorCommented) {
            dotText.setText("·");
            ViewUtils5.setVisibility(dotText, 0);
            ViewUtils5.setVisibility(dotSpacerText, 0);
        } else {
            ViewUtils5.setVisibility(dotText, 8);
            ViewUtils5.setVisibility(dotSpacerText, 8);
        }

        // Bind badges (hidden when the anchor commented)
        if (!comment.anchorCommented) {
            // As in the other comment rows, badges are bound only when the anchor has not
            // commented.
            bindBadges(badgeView, comment.badgeList, comment.userInfo);
        } else {
            ViewUtils5.changeVisibility(badgeView, 8);
        }
    }

    /**
     * Refreshes the liked mark, the count and the icon from the comment alone. It sets no
     * listeners and no text outside the count.
     */
    public final void bindLikes(SpaceCommentItem comment) {
        // Show anchor liked tag
        View markView = likedMarkView;
        // anchorLiked shows likedMarkView (0) and otherwise hides it (8). This helper takes the
        // visibility first and the view second.
        ViewUtils5.setViewVisibility(comment.anchorLiked ? 0 : 8, markView);

        // Bind like state
        boolean isLiked = comment.userLiked;
        long likeNum = comment.likeCount;

        // A positive count is formatted through formatCount and shown. Zero or a negative count
        // hides the view and resets its text to "0", so no earlier number stays behind in it.
        if (likeNum > 0) {
            String likeString = AvatarImageBinder.formatCount(likeNum);
            likeCountText.setText(likeString);
            ViewUtils5.setVisibility(likeCountText, 0);
        } else {
            likeCountText.setText("0");
            ViewUtils5.setVisibility(likeCountText, 8);
        }

        // userLiked picks one of two icon and tint attribute pairs. Both values are set on each
        // call, so the icon never mixes the liked and unliked looks.
        if (isLiked) {
            likeIcon.setIconAttr(R.attr.dpb);
            likeIcon.setIconTintAttr(R.attr.emw);
        } else {
            likeIcon.setIconAttr(R.attr.dp5);
            likeIcon.setIconTintAttr(R.attr.epu);
        }
    }
}
