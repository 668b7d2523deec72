/*
 * Reply whose data object has no fields, so only its presence matters.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class DeleteBoardResponse {
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
    }
}
