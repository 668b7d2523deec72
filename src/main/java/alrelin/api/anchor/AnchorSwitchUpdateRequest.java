package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorSwitchUpdateRequest {
    @JsonName("switch_value")
    public boolean switchValue;

    /**
     * When unset, this reads as false for switch type 0.
     */
    @JsonName("switch_type")
    public int switchType;
}
