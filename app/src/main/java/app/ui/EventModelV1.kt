/*
 * Holds the fields of one analytics event as an immutable value, chooses the key the event is
 * identified by, and gives it value-style equality, hashing and a readable dump. equals, hashCode
 * and toString all cover the same nine fields, including the constant fromLancet. Two instances
 * are therefore equal exactly when every constructor argument matches.
 */
package app.ui

import android.content.Context
import org.json.JSONObject

class EventModelV1(
    val context: Context?,
    val category: String?,
    val tag: String?,
    val label: String?,
    val value: Long,
    val extValue: Long,
    val instantOnly: Boolean,
    val extJson: JSONObject?
) {
    /**
     * Always true, so it never tells two instances apart, yet it still takes part in equals,
     * hashCode and toString.
     */
    val fromLancet: Boolean = true

    /**
     * Only category "event_v3" selects tag. Any other category, including null, selects label. For
     * example, category "event_v3" with tag "a" and label "b" gives "a", while category "x" gives
     * "b".
     */
    fun getEventKey(): String? {
        if (this.category == "event_v3") {
            return this.tag
        }
        return this.label
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EventModelV1) {
            return false
        }
        return this.context == other.context && this.category == other.category && this.tag == other.tag && this.label == other.label && this.value == other.value && this.extValue == other.extValue && this.instantOnly == other.instantOnly && this.extJson == other.extJson && this.fromLancet == other.fromLancet
    }

    override fun hashCode(): Int {
        val contextHashCode = this.context?.hashCode() ?: 0
        val categoryHashCode = this.category?.hashCode() ?: 0
        val tagHashCode = this.tag?.hashCode() ?: 0
        val labelHashCode = this.label?.hashCode() ?: 0
        val valueHashCode = ViewUtils5.hashLong(this.value)
        val extValueHashCode = ViewUtils5.hashLong(this.extValue)
        val instantOnlyHashCode = if (this.instantOnly) 1 else 0
        val extJsonHashCode = this.extJson?.hashCode() ?: 0
        val fromLancetHashCode = if (this.fromLancet) 1 else 0
        // Folds the fields with the usual 31 multiplier, starting from the context hash. A null
        // field contributes 0, and Int overflow simply wraps, which is harmless for a hash.
        var result = contextHashCode
        result = result * 31 + categoryHashCode
        result = result * 31 + tagHashCode
        result = result * 31 + labelHashCode
        result = result * 31 + valueHashCode
        result = result * 31 + extValueHashCode
        result = result * 31 + instantOnlyHashCode
        result = result * 31 + extJsonHashCode
        result = result * 31 + fromLancetHashCode
        return result
    }

    override fun toString(): String {
        var sb = StringBuilderUtils.newBuilder().append("EventModelV1(context=")
        sb = sb.append(this.context).append(", category=")
        sb = sb.append(this.category).append(", tag=")
        sb = sb.append(this.tag).append(", label=")
        sb = sb.append(this.label).append(", value=")
        sb = sb.append(this.value).append(", ext_value=")
        sb = sb.append(this.extValue).append(", instant_only=")
        sb = sb.append(this.instantOnly).append(", ext_json=")
        sb = sb.append(this.extJson).append(", from_lancet=")
        sb.append(this.fromLancet).append(')')
        return StringBuilderUtils.build(sb)
    }
}
