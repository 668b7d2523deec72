/*
 * Event for a favourite sticker id that was removed; its text form is Remove(stickerId=…).
 */
package app.ui

data class RemoveStickerEvent(val stickerId: String) : FavouriteStickerEvent() {
    override fun toString(): String = "Remove(stickerId=$stickerId)"
}
