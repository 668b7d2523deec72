/*
 * Declares suspend storage operations for per-user sticker records, plus a default sync that
 * reconciles stored records against a new list.
 */
package app.ui

abstract class AISelfStickerStore {
    abstract suspend fun fetchEntities(uid: String): List<AISelfStickerEntity>

    abstract suspend fun insertEntities(entities: List<AISelfStickerEntity>)
    abstract suspend fun updateEntities(entities: List<AISelfStickerEntity>)
    abstract suspend fun deleteEntities(entities: List<AISelfStickerEntity>)

    abstract suspend fun upsertEntity(uid: String, category: Long, sticker: String)
    abstract suspend fun deleteUser(uid: String)

    /**
     * Matches records by id: incoming ids already stored are updated, new ids are inserted, and
     * stored ids absent from the list are deleted, in that order.
     */
    open suspend fun sync(uid: String, entities: List<AISelfStickerEntity>) {
        val ids = entities.map { it.id }
        val existingEntities = fetchEntities(uid)
        val map = fetchEntities(uid).associateBy { it.id }
        val insert = mutableListOf<AISelfStickerEntity>()
        val update = mutableListOf<AISelfStickerEntity>()
        entities.map {
            if (map.containsKey(it.id)) {
                // Keeps the stored lastSentTime rather than the incoming one, so a sync does not
                // reset send history.
                val lastSentTime =  map[it.id]?.lastSentTime ?: Long.MAX_VALUE
                update.add(AISelfStickerEntity(it.uid, it.id, it.stickerType, lastSentTime, it.meta))
            } else {
                insert.add(it)
            }
        }
        val delete = existingEntities.filter { !ids.contains(it.id) }
        insertEntities(insert)
        updateEntities(update)
        deleteEntities(delete)
    }
}
