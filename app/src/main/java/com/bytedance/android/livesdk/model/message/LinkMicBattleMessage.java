package com.bytedance.android.livesdk.model.message;

/** A live room's link-mic battle message: which battle, what was done and by whom. */
public class LinkMicBattleMessage {
    public long battleId;
    public int action;
    public long actionByUserId;
}
