/*
 * Post count for one fragment type, carrying both a fragment_type and a fragment_type_new code.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorLiveFragmentPostDetail {
    @SerializedName("fragment_type")
    public int fragmentType;
    
    @SerializedName("fragment_type_new")
    public int fragmentTypeNew;
    
    @SerializedName("post_count")
    public long postCount;
}
