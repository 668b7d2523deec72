/*
 * Response that keeps only the "extra" block; it has no data field.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class UpdateDualCamStatusResponse {

    @SerializedName("extra")
    public UpdateDualCamStatusExtra extra;
}
