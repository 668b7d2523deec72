/*
 * Fills one comment row in the space feed: text, name, a 32dp avatar, an anchor-liked tag, a dot
 * marker and badges, and makes the whole row open a post preview. bind needs a CommentItem4 and a
 * SpaceFeedState and does nothing otherwise. The state's isUserClickable flag chooses between
 * setUserClick and bindUserClick for the name and avatar, and the SubSpaceFeedVM tracker is passed
 * in both cases.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class FeedCommentHolder extends SpaceCommentLegacyHolder {
    public final View rootView;
    public final SubSpaceFeedVM vm;
    public final ScalableTextView2 contentText;
    public final ScalableTextView2 nameText;
    public final AvatarView6 avatarView;
    public final ScalableTextView2 dotText;
    public final ScalableTextView2 dotSpacerText;
    public final LiveBadgeView badgeView;

    public FeedCommentHolder(
            View view,
            SubSpaceFeedVM vm
    ) {
        super(view);
        this.rootView = view;
        this.vm = vm;
        this.contentText = view.findViewById(R.id.e01);
        this.nameText = view.findViewById(R.id.e24);
        this.avatarView = view.findViewById(R.id.dz6);
        this.dotText = view.findViewById(R.id.dzv);
        this.dotSpacerText = view.findViewById(R.id.dzw);
        this.badgeView = view.findViewById(R.id.bgu);
        
        // A zero fade duration makes a loaded avatar show immediately, with no fade-in.
        avatarView.getHierarchy().setFadeDuration(0);
    }

    @Override
    public final void bind(
            SpaceFeedItem item,
            ExtraParamMarker state
    ) {
        // Each argument is downcast with instanceof, and either mismatch ends bind before any view
        // changes.
        CommentItem4 commentItem = item instanceof CommentItem4 ? (CommentItem4) item : null;
        SpaceFeedState feedState = state instanceof SpaceFeedState ? (SpaceFeedState) state : null;
        
        if (commentItem == null) return;
        if (feedState == null) return;

        SpaceCommentItem comment = commentItem.commentItem;

        // Bind content
        bindAtMentions(contentText, comment);

        // Bind name
        String displayName = UserNameFormatter.getDisplayName(comment.userInfo);
        nameText.setText(displayName);

        // Bind avatar
        AvatarView6 avatar = avatarView;
        User userInfo = comment.userInfo;
        int avatarSize = DimensionUtils2.normalizeSize(DpConverter2.dpToPx(32));
        AvatarImageBinder.loadAvatar(avatarSize, userInfo, avatar);

        // Setup click handlers for user info
        final User finalUserInfo = comment.userInfo;
        final SpacePost spacePost = commentItem.spacePost;
        // Both branches pass the tracker and differ only in which base helper binds the tap. The
        // detail holders, by contrast, drop the tracker while editing.
        if (feedState.isUserClickable) {
            setUserClick(nameText, finalUserInfo, spacePost, vm.getTracker());
            setUserClick(avatarView, finalUserInfo, spacePost, vm.getTracker());
        } else {
            bindUserClick(nameText, finalUserInfo, spacePost, vm.getTracker());
            bindUserClick(avatarView, finalUserInfo, spacePost, vm.getTracker());
        }

        // Root click
        View root = rootView;
        // The root listener is given the wrapper item and this holder, so a tap anywhere on the
        // row that no child consumes goes to PostPreviewClick.
        ViewUtils5.setClickListener(new PostPreviewClick(commentItem, this), root);
        
        // Force layout
        nameText.requestLayout();

        // Handle anchor liked tag
        bindAnchorLikedTag(contentText, comment);
        
        // Show anchor's comment tag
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
            // Badges are bound only when the anchor has not commented, and otherwise the badge
            // view is set to GONE.
            bindBadges(badgeView, comment.badgeList, comment.userInfo);
        } else {
            ViewUtils5.changeVisibility(badgeView, 8);
        }
    }
}
