package app.ui

/**
 * 国家项
 */
data class PcsCountryCode(
    val name: String,
    val nameIndex: String,
    val alpha2: String,
    val code: String
)
