/*
 * Gson-mapped response returning only an audit status, as a long, inside data.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AboutMeUpdateResponse {
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        @SerializedName("audit_status")
        public long auditStatus;
    }
}
