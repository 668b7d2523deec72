/*
 * FieldKey response for one cursor page of campaign videos, with the same fields as the ForBSide
 * response.
 */
package alrelin.api.anchor;

import serialization.FieldKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveVideoClipCampaignVideo;

public final class GetLiveVideoClipCampaignVideoListResponse {
    @FieldKey("data") public Data data;

    public static final class Data {
        @FieldKey("total") public long total;
        @FieldKey("video_list") public List<LiveVideoClipCampaignVideo> videoList = new ArrayList<>();
        /**
         * Feed this value into the cursor of GetLiveVideoClipCampaignVideoListRequest for the next
         * page; hasMore tells whether one exists.
         */
        @FieldKey("next_cursor") public long nextCursor;
        @FieldKey("has_more") public boolean hasMore;
    }
}
