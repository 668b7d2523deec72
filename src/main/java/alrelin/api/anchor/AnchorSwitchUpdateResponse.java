package alrelin.api.anchor;

import app.ui.JsonName;

/**
 * 锚点开关状态更新
 */
public final class AnchorSwitchUpdateResponse {
    /**
     * Only extra.now is read. This response maps no data key.
     */
    @JsonName("extra")
    public Extra extra;

    public static final class Extra {
        @JsonName("now")
        public long now;
    }
}
