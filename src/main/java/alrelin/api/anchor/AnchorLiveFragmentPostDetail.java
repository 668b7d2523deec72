package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorLiveFragmentPostDetail {
    @JsonName("fragment_type")
    public int fragmentType;
    
    /**
     * Both type codes arrive. fragmentTypeNew is not derived from fragmentType here.
     */
    @JsonName("fragment_type_new")
    public int fragmentTypeNew;
    
    @JsonName("post_count")
    public long postCount;
}
