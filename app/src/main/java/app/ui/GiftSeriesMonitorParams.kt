/*
 * Flattens gift-series monitoring state into a string map for event reporting. Counts and
 * positions become decimal strings, booleans become "1" or "0", and container_gift_id appears only
 * when isInGiftSeriesContainer is true.
 */
package app.ui

data class GiftSeriesMonitorParams(
    val isSeriesGift: Boolean = false,
    val isInGiftSeriesContainer: Boolean = false,
    val giftCountInSeriesContainer: Int = 0,
    val secondaryGiftPosition: Int = 0,
    val uuid: String = "",
    val entranceGiftId: Long = 0L
) {
    fun toMap(): Map<String, String> = buildMap {
        put("container_gift_cnt", giftCountInSeriesContainer.toString())
        put("secondary_gift_position", secondaryGiftPosition.toString())
        put("is_in_container", if (isInGiftSeriesContainer) "1" else "0")
        put("is_series_gift", if (isSeriesGift) "1" else "0")
        if (isInGiftSeriesContainer) {
            put("container_gift_id", entranceGiftId.toString())
        }
    }
}
