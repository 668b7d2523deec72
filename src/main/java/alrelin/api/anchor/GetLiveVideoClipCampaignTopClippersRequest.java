package alrelin.api.anchor;

import serialization.FieldKey;

/**
 * Both ids are numeric and default to zero when not set.
 */
public final class GetLiveVideoClipCampaignTopClippersRequest {
    @FieldKey("task_id") public long taskId;
    @FieldKey("anchor_id") public long anchorId;
}
