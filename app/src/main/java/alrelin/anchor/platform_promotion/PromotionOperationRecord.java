/*
 * Gson-mapped record of one promotion change: a list of PromotionOperationDiff entries, the
 * operator's email and a creation time as a long.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PromotionOperationRecord {
    @SerializedName("diffs")
    public List<PromotionOperationDiff> diffs = new ArrayList<>();
    @SerializedName("operator_email")
    public String operatorEmail = "";
    @SerializedName("create_time")
    public long createTime;
}
