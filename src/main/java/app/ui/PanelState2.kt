/*
 * Immutable snapshot of a panel's type, its current, target and starting heights, and its
 * animation progress; every field has a default, so PanelState2() is a valid initial value.
 */
package app.ui

data class PanelState2(
    val panelType: PanelPolicyBase = BackPressEvent.DEFAULT,
    val panelHeight: Int = 0,
    val targetPanelHeight: Int = 0,
    val fromPanelHeight: Int = 0,
    val animProgress: Float = 0.0f,
) {
    /**
     * Prints under the name PanelState, not PanelState2, using a cached builder.
     */
    override fun toString(): String =
        StringBuilderCache.release(
            StringBuilderCache.obtain().append("PanelState(panelType=").append(panelType).append(", panelHeight=")
                .append(panelHeight).append(", targetPanelHeight=").append(targetPanelHeight).append(", fromPanelHeight=")
                .append(fromPanelHeight).append(", animProgress=").append(animProgress).append(')')
        )
}
