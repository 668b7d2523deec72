package com.bytedance.android.livesdk.chatroom.interact.model;

import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;

/**
 * What the co-host lists know of a rival room beside the room itself: how it may be invited
 * (its play type and the reasons that block an invite), its layout, its year-end level, its gift
 * gallery badge and the reservation made with it.
 */
public class RivalExtraInfo {
    public int showPlayType;
    public int inviteBlockReason;
    public int detailBlockReason;
    public int cohostLayoutMode;
    public Long eoyLevel;
    public GiftGalleryBadgeInfo giftGalleryBadgeInfo;
    public ReserveInfo reserveInfo;

    /** A reservation to co-host later: its id, when it was made and the rival's reply. */
    public static class ReserveInfo {
        public long reservationId;
        public long createdTimestamp;
        public int replyStatus;
    }
}
