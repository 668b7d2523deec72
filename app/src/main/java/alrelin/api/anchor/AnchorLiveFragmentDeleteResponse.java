/*
 * Delete response whose data object has no fields, so only its presence can be checked.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorLiveFragmentDeleteResponse {

    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
    }
}
