/*
 * Sends one switch value; the field is named switch_ because switch is a Java keyword.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorLiveFragmentSubInboxRequest {
    @SerializedName("switch")
    public long switch_;
}
