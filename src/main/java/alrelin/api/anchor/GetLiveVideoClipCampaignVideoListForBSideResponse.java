/*
 * FieldKey response for one cursor page of videos: a total count, the videos, the next cursor and
 * a has_more flag.
 */
package alrelin.api.anchor;

import serialization.FieldKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveVideoClipCampaignVideo;

public final class GetLiveVideoClipCampaignVideoListForBSideResponse {
    @FieldKey("data") public Data data;

    public static final class Data {
        @FieldKey("total") public long total;
        @FieldKey("video_list") public List<LiveVideoClipCampaignVideo> videoList = new ArrayList<>();
        /**
         * Pass this back as cursor in GetLiveVideoClipCampaignVideoListForBSideRequest to get the
         * following page while hasMore is true.
         */
        @FieldKey("next_cursor") public long nextCursor;
        @FieldKey("has_more") public boolean hasMore;
    }
}
