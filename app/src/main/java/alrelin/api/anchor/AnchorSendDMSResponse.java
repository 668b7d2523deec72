/*
 * Wraps AnchorSendDMSData under the data key; null when the key is absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorSendDMSResponse {
    @SerializedName("data")
    public AnchorSendDMSData data;
}
