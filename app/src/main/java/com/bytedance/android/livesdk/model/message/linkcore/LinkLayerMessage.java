package com.bytedance.android.livesdk.model.message.linkcore;

import app.ui.BaseMessage2;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent;
import com.bytedance.android.livesdkapi.message.CommonMessageData;

/**
 * A message of the link layer: its type and link scene, which the link handlers dispatch on, the
 * common message header, when it was fetched, and the business content that it carries.
 */
public class LinkLayerMessage extends BaseMessage2 {
    public int messageType;
    public int scene;
    public long timestamp;
    public CommonMessageData baseMessage;
    public BusinessContent bizContent;
}
