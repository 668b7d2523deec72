/*
 * Fills a SubSpaceCommentItem row through SpaceCommentBaseHolder: comment text, author name, a
 * 32dp avatar loaded with AvatarImageBinderCopy, an anchor-liked tag, a dot marker and badges. The
 * constructor caches the child views. bind ignores other item types and its second argument, and
 * sets no click listeners.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.ss.android.ugc.tiktok.lite.R;

public final class PinnedCommentHolder extends SpaceCommentBaseHolder {
    public final View rootView;
    public final ScalableTextView2 contentText;
    public final ScalableTextView2 nameText;
    public final AvatarView6 avatarView;
    public final ScalableTextView2 dotText;
    public final ScalableTextView2 dotSpacerText;
    public final LiveBadgeView badgeView;

    public PinnedCommentHolder(View view) {
        super(view);
        this.rootView = view;
        this.contentText = view.findViewById(R.id.e01);
        this.nameText = view.findViewById(R.id.e24);
        this.avatarView = view.findViewById(R.id.dz6);
        this.dotText = view.findViewById(R.id.dzv);
        this.dotSpacerText = view.findViewById(R.id.dzw);
        this.badgeView = view.findViewById(R.id.bgu);
        
        // A zero fade duration on the avatar hierarchy shows loaded images without a fade-in.
        avatarView.getHierarchy().setFadeDuration(0);
    }

    @Override
    public final void bind(
            SpaceItem item,
            ExtraParamMarker extra
    ) {
        // Only SubSpaceCommentItem is handled, and anything else leaves the previous binding
        // untouched.
        if (!(item instanceof SubSpaceCommentItem)) {
            return;
        }

        SubSpaceCommentItem spaceItem = (SubSpaceCommentItem) item;
        if (spaceItem == null) {
            return;
        }

        SpaceCommentItem comment = spaceItem.commentItem;

        // Bind content
        bindAtMentions(contentText, comment);

        // Bind name
        String displayName = UserNameFormatter.getDisplayName(comment.userInfo);
        nameText.setText(displayName);

        // Bind avatar
        AvatarView6 avatar = avatarView;
        User userInfo = comment.userInfo;
        float avatarSize = DisplayUtils3.dpToPx(32.0f);
        // The float from dpToPx is truncated by the int cast, so 63.9 becomes 63.
        AvatarImageBinderCopy.loadAvatar((int) avatarSize, userInfo, avatar);

        // Force layout
        nameText.requestLayout();

        // Handle anchor liked tag
        bindAnchorLikedTag(contentText, comment);
        
        // Show anchor's comment tag
        if (comment.anchorCommented) {
            // The dot and spacer are toggled as a pair between VISIBLE (0) and GONE (8).
            dotText.setText("·");
            ViewUtils5.setVisibility(dotText, 0);
            ViewUtils5.setVisibility(dotSpacerText, 0);
        } else {
            ViewUtils5.setVisibility(dotText, 8);
            ViewUtils5.setVisibility(dotSpacerText, 8);
        }

        // Bind badges (hidden when the anchor commented)
        if (!comment.anchorCommented) {
            // Badges are shown only when the anchor has not commented, and otherwise the badge
            // view is set to GONE.
            bindBadges(badgeView, comment.badgeList, comment.userInfo);
        } else {
            ViewUtils5.changeVisibility(badgeView, 8);
        }
    }
}
