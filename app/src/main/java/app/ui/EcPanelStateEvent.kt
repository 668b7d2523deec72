/*
 * Describes an EC panel's id, visibility and height, with the business fixed to "EC" and the mode
 * to 0.
 */
package app.ui

data class EcPanelStateEvent(
    val panelId: String,
    val visible: Boolean,
    val height: Int
) {
    val panelBusiness: String = "EC"
    val mode = 0

    /**
     * Both body constants are folded in here, but the generated equals compares only panelId,
     * visible and height.
     */
    override fun hashCode(): Int =
        (((panelId.hashCode() * 31 + visible.hashCode()) * 31 + panelBusiness.hashCode()) * 31 + height) * 31 + mode

    override fun toString(): String =
        "EcPanelStateEvent(panelId=$panelId, visible=$visible, panelBusiness=$panelBusiness, height=$height, mode=$mode)"
}
