/*
 * Response wrapper whose data type declares no fields, so only whether data is present can be
 * read.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class StartInteractiveEffectResp {
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
    }
}
