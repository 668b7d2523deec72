/*
 * Response whose "data" object carries a single integer revert status; data is null if the key is
 * absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class RevertLiveFragmentResponse {

    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {

        @SerializedName("revert_status")
        public int revertStatus;
    }
}
