/*
 * Searches page data for a gift, trying the activity banner's gifts before the plain list, so a
 * banner match wins.
 */
package app.ui

fun GiftAnchorPanelGiftPageListData.findGift(
    predicate: (GiftPanelItem) -> Boolean
): GiftPanelItem? {
    activityInfo?.gifts?.find(predicate)?.let {
        return it
    }
    gifts.find(predicate)?.let {
        return it
    }
    return null
}

fun GiftAnchorPanelGiftPageListData.findDefaultGift(): GiftPanelItem? {
    return findGift { it.isDefaultGift }
}
