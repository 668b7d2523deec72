/*
 * An anchor activity banner entry for a diffed list, holding its schema, event id, height, banner
 * type, front-end context JSON and the gifts it shows.
 */
package app.ui

import org.json.JSONObject

data class AnchorActivityUiItem(
    val areaSchema: String,
    val eventId: Long,
    val height: Long,
    val bannerType: Int,
    val feContextData: JSONObject,
    val gifts: ItemList7<GiftPanelItem>,
) : ScrollEventSource2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        // Same item means same event id, same banner type and the same gift ids in the same order,
        // so gifts [1, 2] and [2, 1] count as different items.
        return other is AnchorActivityUiItem && eventId == other.eventId && bannerType == other.bannerType && gifts.size == other.gifts.size && gifts.withIndex()
            .all { it.value.giftId == other.gifts[it.index].giftId }
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
