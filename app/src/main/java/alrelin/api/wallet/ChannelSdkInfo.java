/*
 * Wraps a single sdk_data string, which stays empty when the key is missing.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


public final class ChannelSdkInfo {
    @SerializedName("sdk_data")
    public String sdkData = "";
}
