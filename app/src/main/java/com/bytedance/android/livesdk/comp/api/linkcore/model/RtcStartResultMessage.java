package com.bytedance.android.livesdk.comp.api.linkcore.model;

/**
 * Whether the link's RTC engine started, as the streamer tells its listeners; a failed start
 * carries its error.
 */
public class RtcStartResultMessage {
    private final boolean startSuccess;
    private final LinkCoreError error;

    public RtcStartResultMessage(boolean startSuccess, LinkCoreError error) {
        this.startSuccess = startSuccess;
        this.error = error;
    }

    public boolean getStartSuccess() {
        return startSuccess;
    }

    public LinkCoreError getError() {
        return error;
    }
}
