/*
 * Fills one comment row from a CommentItem4: comment text, author name, a 32dp avatar, an
 * anchor-liked tag, a dot marker and badges. The constructor looks up each child view once and
 * keeps it in a final field, and bind then fills those views from the wrapped SpaceCommentItem
 * using the base-class helpers. bind never reads its second argument and sets no click listeners.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.ss.android.ugc.tiktok.lite.R;

public final class CommentHolder2 extends SpaceCommentLegacyHolder {
    public final View rootView;
    public final ScalableTextView2 contentText;
    public final ScalableTextView2 nameText;
    public final AvatarView6 avatarView;
    public final ScalableTextView2 dotText;
    public final ScalableTextView2 dotSpacerText;
    public final LiveBadgeView badgeView;

    public CommentHolder2(View view) {
        super(view);
        this.rootView = view;
        this.contentText = view.findViewById(R.id.e01);
        this.nameText = view.findViewById(R.id.e24);
        this.avatarView = view.findViewById(R.id.dz6);
        this.dotText = view.findViewById(R.id.dzv);
        this.dotSpacerText = view.findViewById(R.id.dzw);
        this.badgeView = view.findViewById(R.id.bgu);
        
        // A zero fade duration on the avatar's image hierarchy makes a loaded avatar appear at
        // once, with no fade-in.
        avatarView.getHierarchy().setFadeDuration(0);
    }

    @Override
    public final void bind(
            SpaceFeedItem item,
            ExtraParamMarker extra
    ) {
        // An item of any other type returns before any view is touched, so the views keep whatever
        // the previous bind put there.
        if (!(item instanceof CommentItem4)) {
            return;
        }

        CommentItem4 commentItem = (CommentItem4) item;
        if (commentItem == null) {
            return;
        }

        SpaceCommentItem comment = commentItem.commentItem;

        // Bind content
        bindAtMentions(contentText, comment);

        // Bind name
        String displayName = UserNameFormatter.getDisplayName(comment.userInfo);
        nameText.setText(displayName);

        // Bind avatar
        AvatarView6 avatar = avatarView;
        User userInfo = comment.userInfo;
        // The pixel size is a float and is cast to int before loading, which truncates it: 84.7
        // becomes 84.
        float avatarSize = DisplayUtils3.dpToPx(32.0f);
        AvatarImageBinder.loadAvatar((int) avatarSize, userInfo, avatar);

        // Force layout
        nameText.requestLayout();

        // Handle anchor liked tag
        bindAnchorLikedTag(contentText, comment);
        
        // Show anchor's comment tag
        if (comment.anchorCommented) {
            // The dot and its spacer switch together between VISIBLE (0) and GONE (8), so the dot
            // never shows without its spacing.
            dotText.setText("·");
            ViewUtils5.setVisibility(dotText, 0);
            ViewUtils5.setVisibility(dotSpacerText, 0);
        } else {
            ViewUtils5.setVisibility(dotText, 8);
            ViewUtils5.setVisibility(dotSpacerText, 8);
        }

        // Bind badges
        if (!comment.anchorCommented) {
            // Badges and the anchor dot never show together: badges are bound only when
            // anchorCommented is false, and otherwise the badge view is set to GONE.
            bindBadges(badgeView, comment.badgeList, comment.userInfo);
        } else {
            ViewUtils5.changeVisibility(badgeView, 8);
        }
    }
}
