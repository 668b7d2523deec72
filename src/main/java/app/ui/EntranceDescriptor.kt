package app.ui

/**
 * Declarative descriptor for one entrance in the multi-entrance area.
 */
data class EntranceDescriptor(
    val icon: IconRes,
    val textRes: Int,
    val enabled: Boolean = true,
    val showNewBadge: Boolean = false,
    val showCheckBox: Boolean = false,
    val entranceKey: String? = null,
    val onClick: () -> Unit,
)
