/*
 * Response whose only field is extra.now, a long value; it has no data key.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

/**
 * 锚点开关状态更新
 */
public final class AnchorSwitchUpdateResponse {
    @SerializedName("extra")
    public Extra extra;

    public static final class Extra {
        @SerializedName("now")
        public long now;
    }
}
