/*
 * Input parameters for a biometric flow, with each string field defaulting to empty and each page
 * text, image or button field to null.
 */
package app.ui

data class BiometricParams(
    val enterFrom: String = "",
    val pipoProductCode: String = "",
    val walletUserId: String = "",
    val host: String = "",
    val sessionId: String = "",
    val flowType: String = "",
    val did: String = "",
    val pageTitle: String? = null,
    val pageImage: String? = null,
    val pageImageDark: String? = null,
    val pageInstructions: String? = null,
    val pagePrimaryBtnText: String? = null,
    val skipBtn: String? = null
)
