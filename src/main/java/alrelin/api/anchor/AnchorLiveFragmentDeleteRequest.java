package alrelin.api.anchor;

import app.ui.JsonName;

/**
 * All fields are primitives, so an unset one holds 0, which looks the same as a real 0.
 */
public final class AnchorLiveFragmentDeleteRequest {

    @JsonName("scene")
    public int scene;

    @JsonName("item_id")
    public long itemId;

    @JsonName("fragment_id")
    public long fragmentId;

}
