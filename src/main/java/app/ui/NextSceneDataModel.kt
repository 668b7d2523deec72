/*
 * Exposes an action result, a custom scene parameter and a map of strategy parameters through the
 * ITTMParamData lookup-by-field-name interface. Each of the three is optional. equals and hashCode
 * compare all three values.
 */
package app.ui

import com.tiktok.ttm.TTMParamData
import com.tiktok.ttm.ttmparam.ITTMParamData

class NextSceneDataModel(
    val actionResult: ITTMParamData?,
    val customSceneParam: ITTMParamData?,
    val nextStrategyParams: Map<*, *>?
) : ITTMParamData() {
    /**
     * Reports true only for the three known names, and only when that value is present.
     */
    override fun containsKey(fieldName: String?) = when (fieldName) {
        "actionResult" -> actionResult != null
        "customSceneParam" -> customSceneParam != null
        "nextStrategyParams" -> nextStrategyParams != null
        else -> false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NextSceneDataModel) return false

        if (actionResult != other.actionResult) return false
        if (customSceneParam != other.customSceneParam) return false
        if (nextStrategyParams != other.nextStrategyParams) return false

        return true
    }

    override fun getInputData(): Any = this

    /**
     * The strategy map is wrapped in TTMParamData and unwrapped through getActualParamData.
     * Unknown names return an item built from an empty string rather than null, even though
     * containsKey reports false for them.
     */
    override fun getObjectItem(fieldName: String?): ITTMParamData? = when (fieldName) {
        "actionResult" -> actionResult
        "customSceneParam" -> customSceneParam
        "nextStrategyParams" -> if (nextStrategyParams != null) TTMParamData(
            nextStrategyParams
        ).getActualParamData() else null

        else -> TTMParamData("").getActualParamData()
    }

    override fun getType(): Int = 2

    /**
     * Uses the same three fields as equals with the 31-multiplier scheme, so equal models hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = actionResult?.hashCode() ?: 0
        result = 31 * result + (customSceneParam?.hashCode() ?: 0)
        result = 31 * result + (nextStrategyParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NextSceneDataModel(actionResult=$actionResult, customSceneParam=$customSceneParam, nextStrategyParams=$nextStrategyParams)"
    }
}
