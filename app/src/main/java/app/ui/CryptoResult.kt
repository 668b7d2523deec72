package app.ui

/**
 * encrypt information
 */
data class CryptoResult(
    val code: Int,
    val message: String
)
