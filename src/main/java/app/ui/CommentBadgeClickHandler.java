/*
 * Handles a badge tap in a gift comment row. It sends a profile event through the row's holder,
 * tagged with the badge scene, then passes the badge to the bound message, then hands the message
 * to election-notice tracking.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.BadgeStruct;

public final class CommentBadgeClickHandler implements BadgeClickListener {
    public final CommentViewHolder2 holder;

    public CommentBadgeClickHandler(CommentViewHolder2 commentViewHolder) {
        this.holder = commentViewHolder;
    }

    @Override
    public final void onBadgeClick(BadgeCapable<? extends BadgeDrawable2> badgeCapable) {
        CommentViewHolder2 commentViewHolder = this.holder;
        // Only BadgeProvider items carry a BadgeStruct, so for any other badge the scene argument
        // is null.
        BadgeProvider badgeProvider = badgeCapable instanceof BadgeProvider ? (BadgeProvider) badgeCapable : null;
        BadgeStruct struct = badgeProvider != null ? badgeProvider.getBadgeStruct() : null;
        commentViewHolder.sendProfileEvent("badgeview", 
                struct != null ? Integer.valueOf(struct.badgeScene).toString() : null, 
                "comment_icon");
        BadgeStruct struct2 = badgeCapable instanceof BadgeProvider
                ? ((BadgeProvider) badgeCapable).getBadgeStruct()
                : null;
        if (struct2 != null) {
            // The bound message is cast to BadgeShowReceiver, so it must be one whenever a badge
            // struct exists.
            BadgeShowReceiver badgeShowReceiver = (BadgeShowReceiver) this.holder.chatMessage;
            if (badgeShowReceiver != null) {
                badgeShowReceiver.onBadgeShow(struct2);
            }
        }
        PublicAreaMessageItem item = (PublicAreaMessageItem) this.holder.chatMessage;
        ElectionNoticeTracker.trackMessage(item != null ? item.message : null);
    }
}
