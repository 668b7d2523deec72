/*
 * Search result holding the matched AnchorUser entries and a has_more flag, both nested under
 * "data".
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorUser;

public final class SearchUserResponse {

    @SerializedName("data")
    public Data data;

    public static final class Data {

        @SerializedName("matched_user_list")
        public List<AnchorUser> matchedUserList = new ArrayList<>();

        /**
         * Marks whether more matches remain beyond this list.
         */
        @SerializedName("has_more")
        public boolean hasMore;
    }
}
