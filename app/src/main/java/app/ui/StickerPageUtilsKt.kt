/*
 * Reports whether a nullable page name is one of the two sticker pages; null gives false.
 */
package app.ui

fun String?.isStickerPage(): Boolean = this == "edit_page_sticker" || this == "sticker_panel"
