/*
 * Holds one option's icon builder, text resource id, enabled flag and key, with equality, hashing
 * and text form written out by hand over exactly those four fields.
 */
package app.ui

class OptionDescV2(
    val tuxIcon: IconDrawableBuilder,
    val textResId: Int,
    val enabled: Boolean,
    val key: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionDescV2) return false

        if (tuxIcon != other.tuxIcon) return false
        if (textResId != other.textResId) return false
        if (enabled != other.enabled) return false
        if (key != other.key) return false

        return true
    }

    /**
     * Folds each field's hash with a factor of 31, in the same order equals compares them, so
     * equal options hash alike.
     */
    override fun hashCode(): Int {
        var result = tuxIcon.hashCode()
        result = 31 * result + textResId
        result = 31 * result + enabled.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String {
        return "OptionDescV2(tuxIcon=$tuxIcon, textResId=$textResId, enabled=$enabled, key=$key)"
    }
}
