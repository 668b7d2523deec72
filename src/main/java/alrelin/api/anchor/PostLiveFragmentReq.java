/*
 * Model for posting a fragment: an EditParam block, post_by_scene and private_status ints, and
 * fragment id, title and user identity strings. It also holds a list of HashTag entries. The
 * strings and the list default to empty, while editParam stays null until it is set.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PostLiveFragmentReq {
    @SerializedName("edit_param")
    public EditParam editParam;
    @SerializedName("post_by_scene")
    public int postByScene;
    @SerializedName("private_status")
    public int privateStatus;
    @SerializedName("fragment_id")
    public String fragmentId = "";
    @SerializedName("title")
    public String title = "";
    @SerializedName("hash_tag_list")
    public List<HashTag> hashTagList = new ArrayList<>();
    @SerializedName("user_identity")
    public String userIdentity = "";
}
