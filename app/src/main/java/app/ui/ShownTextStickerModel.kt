/*
 * Holds an optional room sticker plus an edited flag that defaults to false.
 */
package app.ui

import com.bytedance.android.livesdk.model.RoomSticker

data class ShownTextStickerModel(val shownTextSticker: RoomSticker? = null,
                                 val isEdited: Boolean? = false)
