/*
 * Handles a badge tap on a whisper row. It tracks a profile click tagged with the badge scene,
 * then passes the badge to the bound message, then hands the message to election-notice tracking.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.BadgeStruct;

public final class MessageBadgeClickHandler implements BadgeClickListener {
    public final WhisperViewHolder holder;

    public MessageBadgeClickHandler(WhisperViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void onBadgeClick(BadgeCapable<? extends BadgeDrawable2> badgeCapable) {
        WhisperViewHolder viewHolder = this.holder;
        // Only BadgeProvider items carry a BadgeStruct, so for any other badge the scene argument
        // is null.
        BadgeProvider badgeProvider = badgeCapable instanceof BadgeProvider ? (BadgeProvider) badgeCapable : null;
        BadgeStruct badgeStruct = badgeProvider != null ? badgeProvider.getBadgeStruct() : null;
        viewHolder.trackUserProfileClick("badgeview", 
            badgeStruct != null ? Integer.valueOf(badgeStruct.badgeScene).toString() : null,
            "comment_icon");
        BadgeStruct badgeStruct2 = null;
        if (badgeCapable instanceof BadgeProvider) {
            badgeStruct2 = ((BadgeProvider) badgeCapable).getBadgeStruct();
        }
        if (badgeStruct2 != null) {
            // The bound message is cast to BadgeShowReceiver, so it must be one whenever a badge
            // struct exists.
            BadgeShowReceiver badgeShowReceiver = (BadgeShowReceiver) this.holder.chatMessage;
            if (badgeShowReceiver != null) {
                badgeShowReceiver.onBadgeShow(badgeStruct2);
            }
        }
        PublicAreaMessageItem item = (PublicAreaMessageItem) this.holder.chatMessage;
        ElectionNoticeTracker.trackMessage(item != null ? item.message : null);
    }
}
