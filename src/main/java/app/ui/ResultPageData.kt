/*
 * Shared wallet result-page fields; only scene is required, all others may be null.
 */
package app.ui

data class ResultPageData(
    val scene: String,
    val homePageUrl: String?,
    val previousPageId: String?,
    val enterFrom: String?,
    val userStatus: String?,
    val activateResult: String?
) : WalletPageData
