/*
 * Pairs an optional success flag with an optional JSON payload, both defaulting to null.
 */
package app.ui

import org.json.JSONObject

class EcSearchMiddlePitayaResult(
    val success: Boolean? = null,
    val outputData: JSONObject? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EcSearchMiddlePitayaResult) return false

        if (success != other.success) return false
        // org.json's JSONObject keeps Object's identity equality, so this test passes only for the
        // same instance or for both null, not for equal content.
        if (outputData != other.outputData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = success?.hashCode() ?: 0
        result = 31 * result + (outputData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EcSearchMiddlePitayaResult(success=$success, outputData=$outputData)"
    }
}
