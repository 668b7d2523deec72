/*
 * Page of experience records with a hasMore flag and a time zone string sent alongside the
 * records.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveJourneyAddExpRecord;

public final class GetAnchorLiveJourneyAddExpHistoryResponse {

    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("list")
        public List<LiveJourneyAddExpRecord> list = new ArrayList<>();

        @SerializedName("has_more")
        public boolean hasMore;

        /**
         * Time zone as a plain string, empty by default; no parsing or checking happens here.
         */
        @SerializedName("time_zone")
        public String timeZone = "";
    }
}
