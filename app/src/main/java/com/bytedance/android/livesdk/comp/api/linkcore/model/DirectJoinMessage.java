package com.bytedance.android.livesdk.comp.api.linkcore.model;

/** A user who joined the link directly: the joiner, their seat on the mic, and the message. */
public class DirectJoinMessage {
    public final LinkUser joiner;
    public final OnLineMicInfo micInfo;
    public final CustomLinkMessage customMessage;

    public DirectJoinMessage(LinkUser joiner, OnLineMicInfo micInfo, CustomLinkMessage customMessage) {
        this.joiner = joiner;
        this.micInfo = micInfo;
        this.customMessage = customMessage;
    }

    public LinkUser getJoiner() {
        return joiner;
    }

    public OnLineMicInfo getMicInfo() {
        return micInfo;
    }

    public CustomLinkMessage getCustomMessage() {
        return customMessage;
    }
}
