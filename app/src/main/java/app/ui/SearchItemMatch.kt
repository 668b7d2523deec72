/*
 * Compares itemIds, treating a non-LandingItemInfo item as having a null itemId.
 */
package app.ui

fun LandingVideoPageInfo.isSameItem(item: DiffItem2) = this.itemId == (item as? LandingItemInfo)?.itemId
