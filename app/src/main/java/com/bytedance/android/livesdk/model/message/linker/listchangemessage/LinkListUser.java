package com.bytedance.android.livesdk.model.message.linker.listchangemessage;

import com.bytedance.android.live.base.model.user.User;

/** A user on a room's link list: the user, their fan tickets and their link mic id. */
public class LinkListUser {
    public User user;
    public long fanTicket;
    public String linkMicId;
}
