/*
 * Room data access for favourite stickers, where every query is scoped by user id. Reads come as a
 * live list or a single lookup. Writes insert rows, delete one or all of a user's rows, or swap a
 * user's whole set inside replaceAll.
 */
package app.ui

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FavouriteStickerDao {
    @Query(
        """
            SELECT * FROM FavouriteStickerEntity
            WHERE currUid = :uid
            """,
    )
    /**
     * Room re-emits this list whenever the table changes. The query has no ORDER BY, so callers
     * sort the rows themselves.
     */
    abstract fun getFavouriteStickers(uid: String): Flow<List<FavouriteStickerEntity>>

    @Query(
        """
            SELECT * FROM FavouriteStickerEntity
            WHERE currUid = :uid AND favSticId = :id
        """,
    )
    /**
     * Returns null when this user has no favourite with that id.
     */
    abstract suspend fun getFavouriteSticker(uid: String, id: String): FavouriteStickerEntity?

    @Insert
    abstract suspend fun insert(entity: FavouriteStickerEntity)

    /**
     * Uses Room's default abort strategy, so a repeated (currUid, favSticId) pair throws.
     */
    @Insert
    abstract suspend fun insertAll(entities: List<FavouriteStickerEntity>)

    @Query(
        """
            DELETE FROM FavouriteStickerEntity
            WHERE currUid = :uid
        """,
    )
    abstract suspend fun deleteAllByUid(uid: String)

    @Query(
        """
            DELETE FROM FavouriteStickerEntity
            WHERE currUid = :uid AND favSticId = :id
        """,
    )
    abstract suspend fun deleteById(uid: String, id: String)

    @Transaction
    open suspend fun replaceAll(uid: String, entities: List<FavouriteStickerEntity>) {
        // Deleting first lets the entities reuse existing ids without key conflicts, and the
        // transaction makes both steps commit together.
        deleteAllByUid(uid)
        insertAll(entities)
    }
}
