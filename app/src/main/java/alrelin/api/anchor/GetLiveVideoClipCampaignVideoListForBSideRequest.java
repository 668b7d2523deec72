/*
 * Gson request for one cursor page of campaign videos, narrowed by contribution time range,
 * review, report and appeal statuses, clipper and item.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetLiveVideoClipCampaignVideoListForBSideRequest {
    @SerializedName("task_id") public long taskId;
    /**
     * The ForBSide response returns next_cursor; pass it back here with the same size to fetch the
     * following page.
     */
    @SerializedName("cursor") public long cursor;
    @SerializedName("size") public long size;
    @SerializedName("anchor_id") public long anchorId;
    /**
     * Time bounds are strings and start empty, so an unset bound is sent as "" rather than
     * omitted.
     */
    @SerializedName("contribute_time_start") public String contributeTimeStart = "";
    @SerializedName("contribute_time_end") public String contributeTimeEnd = "";
    /**
     * The three status filters and the id filters are primitives, so an unset one is sent as 0.
     */
    @SerializedName("review_status") public int reviewStatus;
    @SerializedName("clipper_id") public long clipperId;
    @SerializedName("item_id") public long itemId;
    @SerializedName("anchor_report_status") public int anchorReportStatus;
    @SerializedName("clipper_appeal_status") public int clipperAppealStatus;
}
