/*
 * Posts co-host status events after an invite is rejected or accepted. Both methods take the same
 * path. They return at once when LiveDirectMatchSetting is disabled and act only for invite type
 * 5. They then log the inputs, look up the inviter's gift badge, wrap the source type in
 * CoHostParams when present, and post the event on the EventBus10 instance. Any other invite type
 * does nothing at all, not even logging.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveDirectMatchSetting;

import java.util.Map;

public final class CohostStatusNotifier {

    /**
     * InviteRejectSubscriber calls this after a reject request succeeds. giftBadgeMap may be null,
     * in which case the event carries no badge.
     */
    public static void notifyRejectSuccess(
        Map giftBadgeMap,
        int inviteType,
        long inviterUserId,
        Integer sourceType
    ) {
        // The setting check runs before the type check, so with the setting off even type 5 is
        // silently ignored.
        if (!LiveDirectMatchSetting.INSTANCE.isEnabled()) {
            return;
        }
        if (inviteType == 5) {
            Logger.info(
                "TwoMatchInviteeViewModel",
                "notifyCohostStatusChangeOnReceiveRejectSuccess, " +
                "inviteType = " + inviteType +
                ", inviterUserId = " + inviterUserId +
                ", sourceType = " + sourceType
            );
            GiftGalleryBadgeInfo giftGalleryBadgeInfo = null;
            if (giftBadgeMap != null) {
                // The id is boxed to Long before the lookup. Map.get compares keys with equals, so
                // a map keyed by Integer or any other type would miss and yield null. A stored
                // value that is not a GiftGalleryBadgeInfo throws ClassCastException on the cast.
                Long userId = inviterUserId;
                Object badge = giftBadgeMap.get(userId);
                giftGalleryBadgeInfo = (GiftGalleryBadgeInfo) badge;
            }
            EventBus10 eventBus = EventBus10.getInstance();
            CoHostParams coHost = null;
            // A null source type builds no CoHostParams, and the event then carries null.
            // Otherwise the source is paired with the constant 2, so sourceType 3 gives
            // CoHostParams(3, 2).
            if (sourceType != null) {
                int sourceInt = sourceType.intValue();
                coHost = new CoHostParams(
                    sourceInt,
                    2
                );
            }
            // The event always carries type 5, which on this path equals inviteType.
            BattleRejectEvent event = new BattleRejectEvent(
                5,
                inviterUserId,
                coHost,
                giftGalleryBadgeInfo
            );
            eventBus.post(event);
        }
    }

    /**
     * Works like notifyRejectSuccess but posts BattleAcceptEvent instead. InviteAcceptSubscriber
     * passes its battle id in as inviterUserId.
     */
    public static void notifyAcceptSuccess(
        Map giftBadgeMap,
        int inviteType,
        long inviterUserId,
        Integer sourceType
    ) {
        if (!LiveDirectMatchSetting.INSTANCE.isEnabled()) {
            return;
        }
        if (inviteType == 5) {
            Logger.info(
                "TwoMatchInviteeViewModel",
                "notifyCohostStatusChangeOnAcceptSuccess, " +
                "inviteType = " + inviteType +
                ", inviterUserId = " + inviterUserId +
                ", sourceType = " + sourceType
            );
            GiftGalleryBadgeInfo giftGalleryBadgeInfo = null;
            if (giftBadgeMap != null) {
                // This is the same Long-keyed lookup as on the reject path; a null map or a
                // missing key leaves the badge null.
                giftGalleryBadgeInfo = (GiftGalleryBadgeInfo) giftBadgeMap.get(
                    Long.valueOf(inviterUserId)
                );
            }
            EventBus10 eventBus = EventBus10.getInstance();
            CoHostParams coHost = null;
            if (sourceType != null) {
                int sourceInt = sourceType.intValue();
                coHost = new CoHostParams(
                    sourceInt,
                    2
                );
            }
            BattleAcceptEvent event = new BattleAcceptEvent(
                5,
                inviterUserId,
                coHost,
                giftGalleryBadgeInfo
            );
            eventBus.post(event);
        }
    }
}
