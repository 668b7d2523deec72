package com.bytedance.android.livesdk.model.message;

import app.ui.BaseMessage2;

/**
 * A live room's link (co-host, guest) message: its type and the link scene it belongs to, which
 * the link handlers compare with their own scene, and, where the link layer wraps another message,
 * the id of that outer message.
 */
public class LinkMessage extends BaseMessage2 {
    public int messageType;
    public int scene;
    public long outerMessageId;

    public void setOuterMessageId(long outerMessageId) {
        this.outerMessageId = outerMessageId;
    }
}
