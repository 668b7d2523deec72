/*
 * Bundles the gift entry source and method, plus an optional entry page and extra map.
 */
package app.ui

data class JSBSendGiftEventData(
    val giftEnterSource: String,
    val giftEnterMethod: String,
    val giftEnterPage: String?,
    val giftExtra: Map<String, Any>?
)
