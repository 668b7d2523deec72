/*
 * Response wrapping the tab check data, which is null when the data key is absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CheckHighlightCameraTabResp {
    @SerializedName("data")
    public CheckHighlightCameraTabData data;
}
