/*
 * Gson request reporting a guide event with int report type and show status, a room id and a
 * message key string.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GuideFeedbackReportRequest {
    @SerializedName("report_type") public int reportType;
    @SerializedName("room_id") public long roomId;
    @SerializedName("message_key") public String messageKey = "";
    @SerializedName("show_status") public int showStatus;
}
