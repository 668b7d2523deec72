/*
 * Gson-mapped single condition: a feature name and description, one operator string, an int
 * operand type and a list of string operands.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PromotionTrecoCondition {
    @SerializedName("feature_name")
    public String featureName = "";
    @SerializedName("description")
    public String description = "";
    /**
     * A single operator string here, whereas PromotionTrecoFeature carries a list of operators.
     */
    @SerializedName("operator")
    public String operator = "";
    @SerializedName("operand_type")
    public int operandType;
    /**
     * Operands are kept as strings whatever the operand type says.
     */
    @SerializedName("operand")
    public List<String> operand = new ArrayList<>();
}
