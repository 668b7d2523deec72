/*
 * Gson model whose data object returns an item_id as a string, empty when the key is missing.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class PostLiveFragmentResp {
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        @SerializedName("item_id")
        public String itemId = "";
    }
}
