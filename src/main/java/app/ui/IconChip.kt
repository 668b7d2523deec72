package app.ui

/**
 * A chip that contains a single [icon].
 *
 * @param icon [IconSource] displayed in the chip.
 * @param iconDescription Description of the icon.
 */
class IconChip(
    icon: IconSource,
    val iconDescription: CharSequence
) : ChipMarker {
    /** The icon that is displayed for this chip. */
    val icon: ChipIcon
    /** Enabled state of the chip; always `true`. */
    val isEnabled: Boolean = true

    init {
        // Throws ClassCastException unless icon is a ChipIcon.
        this.icon = icon as ChipIcon
    }

    /**
     * isEnabled is always true, so equality depends on icon and iconDescription.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconChip) return false

        if (icon != other.icon) return false
        if (iconDescription != other.iconDescription) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    /**
     * Hashes the same fields as equals, so equal chips hash alike.
     */
    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + iconDescription.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return """
            IconChip(icon=$icon, iconDescription=$iconDescription, isEnabled=$isEnabled)
        """.trimIndent()
    }
}
