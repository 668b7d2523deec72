/*
 * Holds a fragment list and a separate posted fragment list, a generation status, high-value info,
 * a muted flag, a room revert switch and a highlight collection.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class AnchorFragmentListResult {
    @SerializedName("fragment_list")
    public List<LiveFragmentDetail> fragmentList = new ArrayList<>();

    /**
     * Status and revert switch are plain ints, kept as the server sends them.
     */
    @SerializedName("generate_status")
    public int generateStatus;

    @SerializedName("high_value_info")
    public HighValueInfomation highValueInfo;

    @SerializedName("has_muted")
    public boolean hasMuted;

    @SerializedName("room_revert_switch")
    public int roomRevertSwitch;

    /**
     * Kept apart from fragment_list; both start as empty lists, while the object fields stay null
     * when absent.
     */
    @SerializedName("posted_fragment_list")
    public List<LiveFragmentDetail> postedFragmentList = new ArrayList<>();

    @SerializedName("highlight_collection")
    public HighlightCollection highlightCollection;
}
