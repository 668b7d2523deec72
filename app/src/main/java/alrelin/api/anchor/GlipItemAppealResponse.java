/*
 * Gson response whose data object declares no fields, so only its presence or absence can be
 * checked.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GlipItemAppealResponse {
    @SerializedName("data") public ResponseData data;

    public static final class ResponseData {
    }
}
