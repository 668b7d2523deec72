/*
 * Value holder for a maximum-position change with an optional layout id and optional biz
 * parameters. Its equals, hashCode and toString cover all four properties, including customData.
 */
package app.ui

import webcast.data.multilive_biz.BizChangeLayoutParams

class ChangeMaxPositionParam(
    val maxPosition: Int,
    val layoutId: String?,
    val bizChangeLayoutParams: BizChangeLayoutParams?,
) {
    /**
     * This is not a constructor parameter and is fixed at null, so every instance holds null here.
     * In equals it never causes a mismatch, and in hashCode it adds 0.
     */
    val customData: Map<String, String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChangeMaxPositionParam) {
            return false
        }
        if (maxPosition != other.maxPosition) {
            return false
        }
        if (layoutId != other.layoutId) {
            return false
        }
        if (bizChangeLayoutParams != other.bizChangeLayoutParams) {
            return false
        }
        if (customData != other.customData) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: maxPosition 4 with every nullable property null steps through 4, 124, 3844 and
        // 119164. Int overflow wraps silently for large values.
        var res = maxPosition
        res = res * 31 + (layoutId?.hashCode() ?: 0)
        res = res * 31 + (bizChangeLayoutParams?.hashCode() ?: 0)
        res = res * 31 + (customData?.hashCode() ?: 0)
        return res
    }

    override fun toString(): String {
        return buildString {
            append("ChangeMaxPositionParam(")
            append("maxPosition=$maxPosition, ")
            append("layoutId=$layoutId, ")
            append("bizChangeLayoutParams=$bizChangeLayoutParams, ")
            append("customData=$customData")
            append(")")
        }
    }

}
