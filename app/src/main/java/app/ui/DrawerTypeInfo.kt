package app.ui

/**
 * Pairs a scene string with a scene sub-key string; both are required.
 */
data class DrawerTypeInfo(
    val scene: String,
    val sceneSubKey: String
)
