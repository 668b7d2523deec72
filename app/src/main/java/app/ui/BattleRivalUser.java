package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;

/**
 * A host linked in a battle or co-host session, as the multi-host service lists them: the user's
 * id (`uid` is the same id) and the league badge that the battle's rank info gives the user.
 */
public class BattleRivalUser {
    public long userId;
    public GiftGalleryBadgeInfo badgeInfo;

    public long getUid() {
        return userId;
    }
}
