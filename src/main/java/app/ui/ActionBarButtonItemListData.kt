/*
 * Wraps a list of actionable card items as a sticker event value.
 */
package app.ui

data class ActionBarButtonItemListData(val items: List<ActionableCardItem>) : StickerEventBase()
