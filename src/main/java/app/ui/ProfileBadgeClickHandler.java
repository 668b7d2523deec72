/*
 * Handles a badge tap on a chat row. It opens the user profile flow tagged with the badge scene,
 * then passes the badge to the bound message, then hands the message to election-notice tracking.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.BadgeStruct;

public final class ProfileBadgeClickHandler implements BadgeClickListener {
    public final ChatViewHolder holder;

    public ProfileBadgeClickHandler(ChatViewHolder profileViewHolder) {
        this.holder = profileViewHolder;
    }

    @Override
    public final void onBadgeClick(BadgeCapable<? extends BadgeDrawable2> badgeCapable) {
        ChatViewHolder profileViewHolder = this.holder;

        // Only BadgeProvider items carry a BadgeStruct, so for any other badge the scene argument
        // is null.
        BadgeProvider badgeProvider = badgeCapable instanceof BadgeProvider
            ? (BadgeProvider) badgeCapable
            : null;
        BadgeStruct struct = badgeProvider != null ? badgeProvider.getBadgeStruct() : null;
        profileViewHolder.showUserProfile(
            "badgeview", 
            struct != null ? Integer.valueOf(struct.badgeScene).toString() : null,
            "comment_icon"
        );

        BadgeStruct badgeStruct = badgeCapable instanceof BadgeProvider
            ? ((BadgeProvider) badgeCapable).getBadgeStruct()
            : null;
        if (badgeStruct != null) {
            // The bound message is cast to BadgeShowReceiver, so it must be one whenever a badge
            // struct exists.
            BadgeShowReceiver badgeShowReceiver = (BadgeShowReceiver) this.holder.chatMessage;
            if (badgeShowReceiver != null) {
                badgeShowReceiver.onBadgeShow(badgeStruct);
            }
        }

        PublicAreaMessageItem item = (PublicAreaMessageItem) this.holder.chatMessage;
        ElectionNoticeTracker.trackMessage(item != null ? item.message : null);
    }
}
