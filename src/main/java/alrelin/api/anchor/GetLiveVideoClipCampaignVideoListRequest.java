package alrelin.api.anchor;

import serialization.FieldKey;

/**
 * Unlike the B-side request, this carries userType and soreType but no status or time filters.
 */
public final class GetLiveVideoClipCampaignVideoListRequest {
    @FieldKey("task_id") public long taskId;
    @FieldKey("clipper_id") public long clipperId;
    @FieldKey("item_id") public long itemId;
    @FieldKey("user_type") public int userType;
    @FieldKey("cursor") public long cursor;
    @FieldKey("size") public long size;
    @FieldKey("sore_type") public int soreType;
    @FieldKey("anchor_id") public long anchorId;
}
