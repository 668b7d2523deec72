/*
 * Carries the recharge page's inputs: eighteen required strings, such as host, session, merchant
 * and product codes, and six nullable ones, such as title and result link. No field has a default,
 * so every value must be passed.
 */
package app.ui

data class RechargeArg(
    val host: String,
    val sessionId: String,
    val traceId: String,
    val enterFrom: String,
    val previousPageId: String,
    val unifiedPdCode: String,
    val merchantId: String,
    val merchantUserId: String,
    val pcProductCode: String,
    val productCode: String,
    val uiType: String,
    val tradeType: String,
    val mode: String,
    val currency: String,
    val sceneCode: String,
    val fundType: String,
    val countryCode: String,
    val unifiedPdCodeSubmit: String,
    val scene: String?,
    val title: String?,
    val resultLink: String?,
    val idc: String?,
    val qrCodeType: String?,
    val customerServiceLink: String?,
) : ArgMarker
