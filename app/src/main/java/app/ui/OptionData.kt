/*
 * Value object holding seven option settings; equals, hashCode and toString each cover every
 * field, so instances built from equal values match as set members or map keys.
 */
package app.ui

class OptionData(
    val title: Int,
    val message: Int,
    val batchApiValue: Long,
    val batchApiField: String,
    val toast: Int,
    val key: String,
    val action: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionData) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (toast != other.toast) return false
        if (batchApiField != other.batchApiField) return false
        if (batchApiValue != other.batchApiValue) return false
        if (key != other.key) return false
        if (action != other.action) return false
        return true
    }

    /**
     * Folds the fields in the order title, message, toast, batchApiField, batchApiValue, key,
     * action, multiplying by 31 at each step; Int overflow just wraps, and equal objects still
     * hash alike.
     */
    override fun hashCode(): Int =
        (((((title * 31 + message) * 31 + toast) * 31 + batchApiField.hashCode()) * 31 + batchApiValue.hashCode()) * 31 +
            key.hashCode()) * 31 + action.hashCode()

    override fun toString(): String =
        "OptionData(title=$title, message=$message, toast=$toast, batchApiField=$batchApiField, batchApiValue=$batchApiValue, key=$key, action=$action)"
}
