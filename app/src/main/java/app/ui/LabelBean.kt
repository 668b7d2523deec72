package app.ui

/**
 * Holds a label's icon URL, name and effect key; enabled defaults to true.
 */
data class LabelBean(val iconUrl: String, val name: String, val effectKey: String, val enabled: Boolean = true)
