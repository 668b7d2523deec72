package app.ui

/**
 * Callback holder for Chroma Key panel actions.
 */
class ChromaKeyCallbacks(
    /** Reset the chroma key cutout. */
    val onReset: () -> Unit,
    /** Apply the chroma key cutout. */
    val onApply: () -> Unit,
    /** Hide / close the panel. */
    val onHide: () -> Unit,
    /** Intensity changed. */
    val onIntensityChanged: (value: Float) -> Unit,
    /** Shadow changed. */
    val onShadowChanged: (value: Float) -> Unit,
    /** Effect selected. */
    val onEffectSelected: (effect: EffectType6) -> Unit,
)
