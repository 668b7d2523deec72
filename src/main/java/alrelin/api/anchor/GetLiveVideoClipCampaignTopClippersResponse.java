/*
 * FieldKey response whose data wraps a list of clipper records from the webcast data package.
 */
package alrelin.api.anchor;

import serialization.FieldKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveVideoClipCampaignClipper;

public final class GetLiveVideoClipCampaignTopClippersResponse {
    @FieldKey("data") public Data data;

    public static final class Data {
        /**
         * Starts as an empty list, so callers can iterate it even when no clippers are set.
         */
        @FieldKey("clipper_list") public List<LiveVideoClipCampaignClipper> clipperList = new ArrayList<>();
    }
}
