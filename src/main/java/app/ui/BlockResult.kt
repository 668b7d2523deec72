/*
 * Carries the outcome of an interception check: a blocked flag, optional report and block JSON
 * payloads, and an optional SparkSecurityResult; two instances are equal only when all four fields
 * are equal.
 */
package app.ui

import org.json.JSONObject

class BlockResult(
    val blocked: Boolean,
    val reportData: JSONObject?,
    val blockData: JSONObject?,
    val aspectResult: SparkSecurityResult?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockResult) return false

        if (blocked != other.blocked) return false
        if (reportData != other.reportData) return false
        if (blockData != other.blockData) return false
        if (aspectResult != other.aspectResult) return false

        return true
    }

    override fun hashCode(): Int {
        // The blocked flag seeds the hash as 1 or 0, and each nullable field adds 0 when absent,
        // matching the null-tolerant comparisons in equals.
        var result = if (blocked) 1 else 0
        result = 31 * result + (reportData?.hashCode() ?: 0)
        result = 31 * result + (blockData?.hashCode() ?: 0)
        result = 31 * result + (aspectResult?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "(blocked: $blocked, aspectResult: $aspectResult, reportData: $reportData, blockData: $blockData)"
    }
}
