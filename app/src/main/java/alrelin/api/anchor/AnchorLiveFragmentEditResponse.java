/*
 * Edit response that returns the fragment id twice, as a number and as a string under its own key.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorLiveFragmentEditResponse {
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        @SerializedName("fragment_id")
        public long fragmentId;

        /**
         * Read independently of fragmentId; it stays an empty string when its key is absent.
         */
        @SerializedName("fragment_id_str")
        public String fragmentIdStr = "";
    }

}
