/*
 * Resolves a music model for a set of uploaded frames, keyed by the frames URI so that later
 * requests for the same frames can reuse a cached result. isItemReady only reports whether a fresh
 * MusicModel is cached under that URI and does not copy it onto the item. chooseNextKey reads the
 * creation, shoot way and entry values from the first item of the pipeline context, calls the
 * FetchMusicList ability and writes the returned music as music_model. onItemDone caches that
 * music_model under the item's frames URI with no TTL.
 */
package app.ui

import android.os.SystemClock

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class FetchMusicListHandler : BaseScheduleHandler() {
    private val abilityProvider by ability<EditMusicHost>("FetchMusicList")

    override val name: String = ABILITY_NAME

    override fun isItemReady(
        item: ScheduleItem,
        cache: TaskResultCache?
    ): Boolean {
        val frameUri = item.readExtra<String>("upload_frames_uri") ?: return false
        val cacheStore = cache ?: return false
        val now = SystemClock.uptimeMillis()
        val entry = cacheStore.entries[frameUri] ?: return false
        val ttl = entry.ttlSeconds
        // A null TTL skips this check, so entries stored by onItemDone are never treated as
        // expired here.
        if (ttl != null && now - entry.timestamp >= ttl * 1000L) {
            return false
        }
        val cachedMusic = entry.value
        return cachedMusic is MusicModel
    }

    override suspend fun chooseNextKey(
        context: PipelineContext2,
        items: List<ScheduleItem>,
        otherItems: List<ScheduleItem>
    ): String? {
        MemeSoundLogger.logInfo("PPFetchMusicListHandler doProcess-->start")
        // Works on context.items rather than the items argument. It returns the termination id as
        // soon as any required input or the ability is missing.
        val targetItem = context.items.firstOrNull() ?: return "_CONNECT_ID_TERMINATION_ERROR"
        val creationId = targetItem.readExtra<String>("creation_id")
            ?: return "_CONNECT_ID_TERMINATION_ERROR"
        val shootWay = targetItem.readExtra<String>("shoot_way")
            ?: return "_CONNECT_ID_TERMINATION_ERROR"
        val enterFrom = targetItem.readExtra<String>("enter_from")
            ?: return "_CONNECT_ID_TERMINATION_ERROR"
        val provider = abilityProvider ?: return "_CONNECT_ID_TERMINATION_ERROR"
        val data = provider.fetchMusicList(creationId, shootWay, enterFrom)
        if (data == null) {
            return "_CONNECT_ID_TERMINATION_ERROR"
        }
        val musicModel = data.music
        if (musicModel != null) {
            MemeSoundLogger.logInfo("PPFetchMusicListHandler doProcess-->end.name:${musicModel.name}")
            targetItem.writeExtra("music_model", musicModel)
            return "_CONNECT_ID_DEFAULT"
        }
        MemeSoundLogger.logInfo("PPFetchMusicListHandler doProcess-->end.failed")
        // A response without music is reported with the server's own code, message and log id.
        targetItem.reportError(
            code = data.code,
            message = data.message,
            handlerName = name,
            logId = data.logId,
            source = ErrorSource.MUSIC_SERVER
        )
        return "_CONNECT_ID_TERMINATION_ERROR"
    }

    override fun onItemDone(
        item: ScheduleItem,
        cache: TaskResultCache?
    ) {
        val cacheStore = cache ?: return
        val frameUri = item.readExtra<String>("upload_frames_uri") ?: return
        val musicModel = item.readExtra<Any>("music_model") ?: return
        cacheStore.put(key = frameUri, value = musicModel, ttlSeconds = null)
    }

    companion object {
        const val ABILITY_NAME = "FetchMusicList"
    }
}
