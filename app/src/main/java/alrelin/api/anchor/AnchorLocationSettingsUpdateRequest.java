/*
 * Single int switch value; the trailing underscore avoids the Java keyword switch.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

/**
 * 更新地址显示设置
 */
public final class AnchorLocationSettingsUpdateRequest {
    @SerializedName("switch")
    public int switch_;
}
