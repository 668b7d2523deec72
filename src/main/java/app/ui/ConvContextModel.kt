/*
 * Wraps one conversation context event so it can be read as ITTMParamData, where string, integer
 * and object lookups by key return the model's fields and unknown keys fall back to defaults.
 * Equality and hashing cover all four fields, including the contents of the params map.
 */
package app.ui

import com.tiktok.ttm.TTMParamData
import com.tiktok.ttm.ttmparam.ITTMParamData

class ConvContextModel(
    val convId: String,
    val eventName: String,
    val isUnique: Boolean,
    val eventParams: Map<String, Any>?,
) : ITTMParamData() {
    override fun getType(): Int {
        return 2
    }

    override fun getInputData(): Any {
        return this
    }

    /**
     * The index argument is ignored; isUnique reads as 1 when set and as DEFAULT_FLAG, 0, when
     * not, and every other key also gives 0.
     */
    override fun getIntValue(key: String?, index: Int): Long {
        return when (key) {
            "isUnique" -> {
                if (isUnique) {
                    1L
                } else {
                    DEFAULT_FLAG.toLong()
                }
            }
            else -> DEFAULT_FLAG.toLong()
        }
    }

    /**
     * Keys other than convId and eventName, including null, return an empty string.
     */
    override fun getStringValue(key: String?, index: Int): String {
        return when (key) {
            "convId" -> convId
            "eventName" -> eventName
            else -> ""
        }
    }

    /**
     * A null eventParams is wrapped as an empty map, so this key always yields a param object;
     * other keys get one built from an empty string.
     */
    override fun getObjectItem(key: String?): ITTMParamData {
        return when (key) {
            "eventParams" -> TTMParamData(eventParams ?: emptyMap<String, Any>()).actualParamData
            else -> TTMParamData("").actualParamData
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConvContextModel) {
            return false
        }
        if (convId != other.convId) {
            return false
        }
        if (eventName != other.eventName) {
            return false
        }
        if (isUnique != other.isUnique) {
            return false
        }
        if (eventParams != other.eventParams) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = convId.hashCode()
        result = 31 * result + eventName.hashCode()
        result = 31 * result + isUnique.hashCode()
        result = 31 * result + (eventParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConvContextETModel(convId=$convId, eventName=$eventName, isUnique=$isUnique, eventParams=$eventParams)"
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
