package alrelin.api.anchor;

import serialization.FieldKey;

public final class GetLiveVideoClipCampaignVideoListForBSideRequest {
    @FieldKey("task_id") public long taskId;
    /**
     * Cursor paging, which pairs with nextCursor and hasMore in the response.
     */
    @FieldKey("cursor") public long cursor;
    @FieldKey("size") public long size;
    @FieldKey("anchor_id") public long anchorId;
    /**
     * Time bounds are strings rather than numbers, and are empty when unset.
     */
    @FieldKey("contribute_time_start") public String contributeTimeStart = "";
    @FieldKey("contribute_time_end") public String contributeTimeEnd = "";
    @FieldKey("review_status") public int reviewStatus;
    @FieldKey("clipper_id") public long clipperId;
    @FieldKey("item_id") public long itemId;
    @FieldKey("anchor_report_status") public int anchorReportStatus;
    @FieldKey("clipper_appeal_status") public int clipperAppealStatus;
}
