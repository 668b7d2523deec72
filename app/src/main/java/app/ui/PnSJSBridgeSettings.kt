package app.ui

/**
 * Wraps a settings map from string keys to values of any type, including null.
 */
data class PnSJSBridgeSettings(
    val settings: Map<String, Any?>
)
