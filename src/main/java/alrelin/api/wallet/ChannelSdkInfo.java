package alrelin.api.wallet;

import serialization.JsonName;

/**
 * sdkData starts as an empty string, not null, until assigned.
 */
public final class ChannelSdkInfo {
    @JsonName("sdk_data")
    public String sdkData = "";
}
