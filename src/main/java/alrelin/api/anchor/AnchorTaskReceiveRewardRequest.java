package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorTaskReceiveRewardRequest {
    /**
     * One record id per request, unlike the list in the quick-pass use request.
     */
    @JsonName("task_record_id")
    public String taskRecordId = "";
}
