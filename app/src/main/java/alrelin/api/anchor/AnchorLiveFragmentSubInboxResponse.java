/*
 * Sub inbox response with an empty data object; only a non-null data can be checked.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorLiveFragmentSubInboxResponse {

    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {

    }

}
