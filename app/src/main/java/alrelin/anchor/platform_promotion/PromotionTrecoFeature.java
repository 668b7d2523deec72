/*
 * Gson-mapped feature description listing its operators, its int operand type and a list of
 * integers under the operand_num key.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PromotionTrecoFeature {
    @SerializedName("feature_name")
    public String featureName = "";
    @SerializedName("description")
    public String description = "";
    @SerializedName("operator")
    public List<String> operator = new ArrayList<>();
    @SerializedName("operand_type")
    public int operandType;
    /**
     * Boxed Integer elements, so the list can hold a null element where the JSON array has one.
     */
    @SerializedName("operand_num")
    public List<Integer> operandNum = new ArrayList<>();
}
