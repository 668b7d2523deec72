package com.bytedance.android.livesdk.chatroom.model.interact;

/** The gift gallery badge of a battle's inviter, carried by the battle's invite and reply events. */
public class GiftGalleryBadgeInfo {
}
