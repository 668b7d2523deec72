package alrelin.api.anchor;

import app.ui.JsonName;

/**
 * 更新地址显示设置
 */
public final class AnchorLocationSettingsUpdateRequest {
    /**
     * Named switch_ because switch is reserved, and serialized under the key "switch".
     */
    @JsonName("switch")
    public int switch_;
}
