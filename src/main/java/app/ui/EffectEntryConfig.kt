/*
 * Immutable entry settings for an effect panel: effect type, edit action (default ADD), the chosen
 * effect id, a start point, a duration cap (default -1) and a category key.
 */
package app.ui

/**
 * Effect-specific configuration propagated into [EffectResourcePanelState].
 */
data class EffectEntryConfig(
    val effectType: EffectType5,
    val operationType: EditAction = EditAction.ADD,
    val selectedEffectId: String? = null,
    val startPoint: Long = 0L,
    val maxDuration: Long = -1L,
    val categoryKey: String = "",
) {
    /**
     * The output is labelled EditorProEffectState rather than the class name, so log text shows
     * that label, with the fields in declaration order.
     */
    override fun toString(): String =
        "EditorProEffectState(effectType=" + effectType + ", operationType=" + operationType +
            ", selectedEffectId=" + selectedEffectId + ", startPoint=" + startPoint +
            ", maxDuration=" + maxDuration + ", categoryKey=" + categoryKey + ')'
}
