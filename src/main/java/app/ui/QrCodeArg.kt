/*
 * Holds the QR code page's inputs as nullable strings that all default to null, so a caller can
 * pass only the fields it has.
 */
package app.ui

data class QrCodeArg(
    val session: String? = null,
    val trace: String? = null,
    val host: String? = null,
    val enterFrom: String? = null,
    val previousPageId: String? = null,
    val merchantId: String? = null,
    val merchantUserId: String? = null,
    val orderId: String? = null,
    val tradeType: String? = null,
    val stellarUrl: String? = null,
) : ArgMarker
