package app.ui

/**
 * A label chip, which may also contain [leadingIcon] and [trailingIcon].
 *
 * @param labelText Text that is displayed.
 * @param leadingIcon [IconSource] used to display a leading icon.
 * @param trailingIcon ignored; [trailingIcon] is always `null`.
 * @param isEnabled enabled state of the label.
 */
class LabelChip2(
    val labelText: CharSequence,
    leadingIcon: IconSource? = null,
    trailingIcon: IconSource? = null,
    val isEnabled: Boolean = true,
) : ChipMarker {
    /** Trailing icon of the chip; always `null`. */
    val trailingIcon: ChipIcon?
    /** An optional leading icon. */
    val leadingIcon: ChipIcon?

    init {
        // A non-null leadingIcon that is not a ChipIcon throws ClassCastException here; null
        // passes through unchanged.
        this.leadingIcon = leadingIcon as ChipIcon?
        this.trailingIcon = null
    }

    /**
     * Two chips are equal only when all four properties match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelChip2) return false


        if (labelText != other.labelText) return false
        if (leadingIcon != other.leadingIcon) return false
        if (trailingIcon != other.trailingIcon) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    /**
     * Hashes the same properties as equals, with a null icon counted as 0.
     */
    override fun hashCode(): Int {
        var result = labelText.hashCode()
        result = 31 * result + (leadingIcon?.hashCode() ?: 0)
        result = 31 * result + (trailingIcon?.hashCode() ?: 0)
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    /**
     * trimIndent drops the leading and trailing blank lines and the indentation, so the result is
     * one line.
     */
    override fun toString(): String {
        return """
            LabelChip(label=$labelText, leadingIcon=$leadingIcon, trailingIcon=$trailingIcon, isEnabled=$isEnabled)
        """.trimIndent()
    }
}
