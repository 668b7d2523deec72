package app.ui

/**
 * State of the Chroma Key panel.
 */
data class ChromaKeyState(
    /** Whether the panel UI is visible. */
    val panelVisible: Boolean = false,
    /** Whether loading is in progress. */
    val isLoading: Boolean = false,
    /** Optional effect path. */
    val effectPath: String? = null,
    /** Intensity value. */
    val intensity: Float = 0.2f,
    /** Shadow value. */
    val shadow: Float = 0.0f,
    /** Whether the intensity and shadow seekers are enabled. */
    val seekersEnabled: Boolean = false,
    /** Whether the reset action is enabled. */
    val resetEnabled: Boolean = false,
    /** Whether the error view is shown. */
    val showErrorView: Boolean = false,
)
