/*
 * Holds a list of task record items, empty by default, and a has-more flag inside data.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorGrowLevelTasksRecordItem;

public final class AnchorGrowLevelMyRecordTasksResponse {
    /**
     * Null when the data key is absent, even though the list inside defaults to empty.
     */
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("list")
        public List<AnchorGrowLevelTasksRecordItem> list = new ArrayList<>();

        @SerializedName("has_more")
        public boolean hasMore;
    }
}
