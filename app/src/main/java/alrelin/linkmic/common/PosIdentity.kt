/*
 * Identifies a position by a numeric type and a string value, mapped by Gson and convertible to an
 * org.json object. Equality needs both fields to match, while ordering uses the value alone.
 */
package alrelin.linkmic.common

import com.google.gson.annotations.SerializedName
import app.ui.StringBuilderUtils
import org.json.JSONObject

class PosIdentity: Comparable<PosIdentity> {
    @SerializedName("type")
    @JvmField
    var type: Int = 0
    @SerializedName("value")
    @JvmField
    var value: String = ""

    /**
     * True only for type 1 with an exactly equal value; a type 2 identity with the same value
     * gives false.
     */
    fun matchesType1(statsType: String): Boolean {
        return this.type == 1 && this.value == statsType
    }

    fun matchesType2(statsType: String): Boolean {
        return this.type == 2 && this.value == statsType
    }

    /**
     * Ignores type, so identities with equal values but different types compare as 0 even though
     * equals is false.
     */
    override fun compareTo(other: PosIdentity): Int {
        return this.value.compareTo(other.value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other !is PosIdentity) {
            false
        } else {
            this.type == other.type && this.value == other.value
        }
    }

    override fun toString(): String {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append('{').append(this.type).append(", ").append(this.value).append('}'))
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("type", this.type)
        json.put("value", this.value)
        return json
    }
}
