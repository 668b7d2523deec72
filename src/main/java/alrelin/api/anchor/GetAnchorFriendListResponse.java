/*
 * Page of the anchor's friends as AnchorUser entries, plus hasMore to tell whether another page
 * follows; friendList starts empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorUser;

public final class GetAnchorFriendListResponse { // 响应
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("has_more")
        public boolean hasMore;

        @SerializedName("friend_list")
        public List<AnchorUser> friendList = new ArrayList<>();
    }
}
