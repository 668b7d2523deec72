package com.bytedance.android.livesdk.comp.api.linkcore.model;

/**
 * One guest's media state in a {@link LinkLayerRTCMessageParam}: 1 is muted, any other value
 * (-1 when not given) is not.
 */
public class LinkLayerRTCMessageUser {
    private String linkMicId;
    private int audioMute;
    private int videoMute;
    private int status;

    public LinkLayerRTCMessageUser(String linkMicId, int audioMute, int videoMute, int status) {
        this.linkMicId = linkMicId;
        this.audioMute = audioMute;
        this.videoMute = videoMute;
        this.status = status;
    }

    public final String getLinkMicId() {
        return linkMicId;
    }

    public final int getAudioMute() {
        return audioMute;
    }

    public final int getVideoMute() {
        return videoMute;
    }
}
