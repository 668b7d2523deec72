/*
 * Gson model of an anchor share: an AnchorGroup object, the anchor's long id and an int share type
 * code.
 */
package alrelin.api.anchor;
import com.google.gson.annotations.SerializedName;


public final class AnchorShare {
    @SerializedName("anchor_group")
    public AnchorGroup anchorGroup;

    @SerializedName("anchor_id")
    public long anchorId;

    @SerializedName("anchor_share_type")
    public int anchorShareType;
}
