/*
 * Stored favourite sticker, keyed by user id plus sticker id, so each user keeps a separate set of
 * favourites.
 */
package app.ui

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["currUid", "favSticId"])
data class FavouriteStickerEntity(
    val currUid: String,
    @ColumnInfo(name = "favSticId") val id: String,
    val stickerType: Int,
    val favTime: Long,
    val meta: StickerMeta,
)
