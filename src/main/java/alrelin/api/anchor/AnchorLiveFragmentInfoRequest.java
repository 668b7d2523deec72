package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorLiveFragmentInfoRequest {

    /**
     * Primitive long, so an unset id is 0 rather than absent.
     */
    @JsonName("fragment_id")
    public long fragmentId;

}
