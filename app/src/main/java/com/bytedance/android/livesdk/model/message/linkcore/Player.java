package com.bytedance.android.livesdk.model.message.linkcore;

/** A link participant as the link layer names one: the user and the room that the user is in. */
public class Player {
    public long roomId;
    public long uid;

    public Player() {
    }

    public Player(long roomId, long userId) {
        this.roomId = roomId;
        this.uid = userId;
    }
}
