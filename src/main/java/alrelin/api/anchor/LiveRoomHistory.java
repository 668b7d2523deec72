/*
 * Model of one past live room: a like count, an integer type, a creator network block, a title,
 * two lists of LiveHighlightHistory, and start and end times plus a room id, all three held as
 * strings. Other models here store the room id as a long, so this room id has to be compared as
 * text or parsed first. The strings default to empty and both lists to empty ArrayLists.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LiveRoomHistory {
    @SerializedName("like_cnt")
    public long likeCnt;
    @SerializedName("live_history_creator_network")
    public LiveHistoryCreatorNetwork liveHistoryCreatorNetwork;
    @SerializedName("type")
    public int type;
    @SerializedName("start_time")
    public String startTime = "";
    @SerializedName("end_time")
    public String endTime = "";
    @SerializedName("title")
    public String title = "";
    @SerializedName("room_id")
    public String roomId = "";
    @SerializedName("live_highlight_history_post_list")
    public List<LiveHighlightHistory> liveHighlightHistoryPostList = new ArrayList<>();
    @SerializedName("live_highlight_history_list")
    public List<LiveHighlightHistory> liveHighlightHistoryList = new ArrayList<>();
}
