/*
 * Holds the parameters of one inner-flow e-commerce search request. Ten values come from the
 * constructor and four are fixed, so every instance has the same count, searchSource, backtrace
 * and innerFlowRsContext. equals, hashCode and toString all cover the same fourteen properties in
 * the same order, so two instances are equal and hash alike exactly when every property matches.
 */
package app.ui

/**
 * 电商搜索内流请求参数。
 *
 * [equals]/[hashCode]/[toString] 基于全部字段构建。
 */
internal class EcSearchInflowRequestParam(
    val keyword: String?,
    val offset: Int,
    val searchId: String?,
    val innerSearchId: String?,
    val innerFlowContext: String,
    val searchChannel: String?,
    val userRtActs: String?,
    val ecomUserActions: String?,
    val consumeInfos: String?,
    val enterFrom: String?,
) {
    /**
     * Not a constructor parameter, so callers cannot change it and every request carries a count
     * of 6.
     */
    val count: Int = 6

    val searchSource: String = "inner_flow"

    val backtrace: String = ""

    val innerFlowRsContext: String = ""

    /**
     * Checks properties in declaration order and returns false at the first mismatch. Nullable
     * strings compare with ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class is not open, so this check admits only instances of this exact class.
        if (other !is EcSearchInflowRequestParam) {
            return false
        }
        val otherParam = other
        if (keyword != otherParam.keyword) {
            return false
        }
        if (offset != otherParam.offset) {
            return false
        }
        if (count != otherParam.count) {
            return false
        }
        if (searchId != otherParam.searchId) {
            return false
        }
        if (innerSearchId != otherParam.innerSearchId) {
            return false
        }
        if (searchSource != otherParam.searchSource) {
            return false
        }
        if (innerFlowContext != otherParam.innerFlowContext) {
            return false
        }
        if (backtrace != otherParam.backtrace) {
            return false
        }
        if (innerFlowRsContext != otherParam.innerFlowRsContext) {
            return false
        }
        if (searchChannel != otherParam.searchChannel) {
            return false
        }
        if (userRtActs != otherParam.userRtActs) {
            return false
        }
        if (ecomUserActions != otherParam.ecomUserActions) {
            return false
        }
        if (consumeInfos != otherParam.consumeInfos) {
            return false
        }
        if (enterFrom != otherParam.enterFrom) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds each property into the hash with the usual multiply-by-31 step, with a null string
        // counting as 0. For example, with a null keyword and offset 2 the value is 0*31+2 = 2,
        // and after count it is 2*31+6 = 68. Int overflow wraps, so the result stays
        // deterministic.
        var hashCode = keyword?.hashCode() ?: 0
        hashCode = ((((((hashCode * 31 + offset) * 31 + count) * 31 + (searchId?.hashCode() ?: 0)) * 31 + (innerSearchId?.hashCode() ?: 0)) * 31 + searchSource.hashCode())
            * 31 + innerFlowContext.hashCode()) * 31 + backtrace.hashCode()
        // Continues the same fold from hashCode, so hashCode2 keeps the property order used by
        // equals.
        val hashCode2 = (hashCode * 31 + innerFlowRsContext.hashCode()) * 31 + (searchChannel?.hashCode() ?: 0)
        return ((((hashCode2 * 31 + (userRtActs?.hashCode() ?: 0)) * 31 + (ecomUserActions?.hashCode() ?: 0)) * 31 + (consumeInfos?.hashCode()
            ?: 0)) * 31) + (enterFrom?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "EcSearchInflowRequestParam(keyword=$keyword, offset=$offset, count=$count, searchId=$searchId, innerSearchId=$innerSearchId, searchSource=$searchSource, innerFlowContext=$innerFlowContext, backtrace=$backtrace, innerFlowRsContext=$innerFlowRsContext, searchChannel=$searchChannel, userRtActs=$userRtActs, ecomUserActions=$ecomUserActions, consumeInfos=$consumeInfos, enterFrom=$enterFrom)"
    }
}
