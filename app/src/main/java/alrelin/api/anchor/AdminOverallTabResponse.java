/*
 * Gson-mapped page of AdminOverallTabItem rows, with a has-more flag and a next cursor whose long
 * type matches the cursor in AdminOverallTabRequest.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class AdminOverallTabResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("has_more")
        public boolean hasMore;

        @SerializedName("next_cursor")
        public long nextCursor;

        /**
         * Starts empty, so an absent items key gives an empty page.
         */
        @SerializedName("items")
        public List<AdminOverallTabItem> items = new ArrayList<>();
    }
}
