package app.ui

/**
 * 共用 data
 */
data class CommonStepData(
    val stepName: String,
    val scene: String
) : MarkerInterfaceA
