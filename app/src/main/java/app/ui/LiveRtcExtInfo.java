/*
 * Carries the extra RTC connection parameters for a co-host session as public mutable fields, from
 * token and vendor through the channel, user, interact and mix-stream identifiers; reset returns
 * them all to empty values and toString renders them for logging.
 */
package app.ui;

import java.util.Arrays;

public final class LiveRtcExtInfo {

    // RTC 连麦所用的 token
    public String token;
    public int vendor;
    public byte[] appSignature;
    public String channelId;
    public String userId;
    public String interactId;
    public String vendorName;
    public int mixMaxBitrateKbps;
    public int interactIdMode;
    public String businessId;
    public String mixStreamTaskId = "";

    /**
     * Delegates to reset, so a fresh instance starts in exactly the state that reset produces.
     */
    public LiveRtcExtInfo() {
        reset();
    }

    public final void reset() {
        token = "";
        vendor = 0;
        appSignature = null;
        channelId = "";
        userId = "";
        interactId = "";
        vendorName = "";
        mixMaxBitrateKbps = 0;
        interactIdMode = 0;
        businessId = "";
        mixStreamTaskId = "";
    }

    @Override
    public final String toString() {
        // Arrays.toString prints appSignature element by element, or null when it has not been
        // set.
        return "LiveRTCExtInfo{" +
                "token='" + token + '\'' +
                ", vendor=" + vendor +
                ", appSignature=" + Arrays.toString(appSignature) +
                ", channelId='" + channelId + '\'' +
                ", userId='" + userId + '\'' +
                ", interactId='" + interactId + '\'' +
                ", vendorName='" + vendorName + '\'' +
                ", mixMaxBitrateKbps=" + mixMaxBitrateKbps +
                ", interactIdMode=" + interactIdMode +
                ", businessId='" + businessId + '\'' +
                ", mixStreamTaskId='" + mixStreamTaskId + '\'' +
                '}';
    }
}
