package app.ui

/**
 * Every field may be null. A null scene is reported as dynamic_card_unavailable, and the minis
 * event needs both bizParams and reason.
 */
data class DynamicCardUnavailable(
    val reason: String?,
    val scene: String?,
    val bizParams: Map<String, String>?
) : Payload
