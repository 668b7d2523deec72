package com.bytedance.android.livesdk.comp.api.linkcore.model;

import java.util.UUID;

/**
 * A link-layer message that the guests of a link send one another over the RTC room channel as
 * JSON: its method ("linkMicSDKVideoMute", "linkMicSDKAudioMute", "linkMicSDKLayoutChange") says
 * how the receivers read its param.
 */
public class LinkLayerRTCMessage {
    private String id;
    private LinkLayerRTCMessageParam param;
    private Long timeStamp;
    private String method;
    private long version;
    private String from;
    private String extra;

    public LinkLayerRTCMessage(String id, LinkLayerRTCMessageParam param, Long timeStamp, String method,
            long version, String from, String extra) {
        this.id = id;
        this.param = param;
        this.timeStamp = timeStamp;
        this.method = method;
        this.version = version;
        this.from = from;
        this.extra = extra;
    }

    /** Gives the message a new unique id; resends of this object keep it. */
    public final void generateId() {
        this.id = UUID.randomUUID().toString();
    }

    public final String getId() {
        return id;
    }

    public final LinkLayerRTCMessageParam getParam() {
        return param;
    }

    public final void setParam(LinkLayerRTCMessageParam param) {
        this.param = param;
    }

    public final Long getTimeStamp() {
        return timeStamp;
    }

    public final String getMethod() {
        return method;
    }

    public final void setMethod(String method) {
        this.method = method;
    }
}
