/*
 * Groups a card number, its expiry date and the original card number.
 */
package app.ui

data class OcrResult(
    val cardNumber: String?,
    val date: ExpiryDate,
    //原始数据
    val originalCardNumber: String?
)
