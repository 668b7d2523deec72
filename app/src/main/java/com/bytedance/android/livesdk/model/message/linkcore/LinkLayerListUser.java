package com.bytedance.android.livesdk.model.message.linkcore;

/** A user of the link layer's list: the player, and the link id that the player takes. */
public class LinkLayerListUser {
    public Player linkUser;
    public String linkMicId;
}
