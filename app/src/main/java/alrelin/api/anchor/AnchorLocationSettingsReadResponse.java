/*
 * Location settings response with an int switch and a location string.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorLocationSettingsReadResponse {
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        @SerializedName("switch")
        public int switch_;

        @SerializedName("location")
        public String location = "";
    }
}
