package app.ui

/**
 * Pairs a panel name with a tab name as an EffectState subtype.
 */
data class FetchEffectList(
    val panel: String,
    val tab: String,
): EffectState<Any>()
