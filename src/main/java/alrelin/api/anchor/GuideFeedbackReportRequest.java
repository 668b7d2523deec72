package alrelin.api.anchor;

import serialization.FieldKey;

public final class GuideFeedbackReportRequest {
    /**
     * Report type and show status are plain ints, and no range is checked in this class.
     */
    @FieldKey("report_type") public int reportType;
    @FieldKey("room_id") public long roomId;
    @FieldKey("message_key") public String messageKey = "";
    @FieldKey("show_status") public int showStatus;
}
