/*
 * One changed field in an operation record, giving its path with the old and new values as
 * strings.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

// 操作记录对比
public final class PromotionOperationDiff {
    @SerializedName("new_value")
    public String newValue = "";

    @SerializedName("old_value")
    public String oldValue = "";

    @SerializedName("path")
    public String path = "";
}
