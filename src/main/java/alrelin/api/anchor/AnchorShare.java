package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorShare {
    @JsonName("anchor_group")
    public AnchorGroup anchorGroup;

    /**
     * anchorId and anchorShareType are primitives, so unset ones are 0.
     */
    @JsonName("anchor_id")
    public long anchorId;

    @JsonName("anchor_share_type")
    public int anchorShareType;
}
