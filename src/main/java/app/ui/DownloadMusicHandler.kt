/*
 * Downloads the music track described by the first pipeline item's "music_model" extra and records
 * where the file landed. checkCache and cacheResult share a TaskResultCache keyed by music id,
 * with the file path as the stored value. doProcess turns the model into an AVMusic and fetches it
 * through the delegated ability using the current host context. On success it writes
 * "music_file_path" onto the item, which is the value cacheResult later stores. Every early exit
 * and every failed fetch returns "_CONNECT_ID_TERMINATION_ERROR", and only a fetched non-empty
 * path returns "_CONNECT_ID_DEFAULT".
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class DownloadMusicHandler : BaseScheduleHandler() {

    override val taskName: String = "DownloadMusic"

    override fun checkCache(item: ScheduleItem, cache: TaskResultCache?): Boolean {
        // Without a music model there is no id to look up, so this counts as a cache miss.
        val musicModel = readItemExtra(item, "music_model") as MusicModel? ?: return false
        if (cache == null) {
            return false
        }
        val musicId = musicModel.musicId
        val now = SystemClock.uptimeMillis()
        val entry = cache.cacheMap[musicId] ?: return false
        // A null expiry means the entry never goes stale. For example, with expireSeconds 30 and
        // saveTime 10000, the entry is rejected from uptime 40000 ms on.
        val expireSeconds = entry.expireSeconds
        // An entry with an expiry time is stale once that many seconds have passed since it was saved
        if (expireSeconds != null && now - entry.saveTime >= expireSeconds * 1000L) {
            return false
        }
        // A payload that is not a String, or an empty path, is also treated as a miss.
        val filePath = entry.data as? String
        return filePath != null && StringParser.isNotEmpty(filePath)
    }

    override fun cacheResult(item: ScheduleItem, cache: TaskResultCache?) {
        if (cache == null) {
            return
        }
        val musicModel = readItemExtra(item, "music_model") as MusicModel? ?: return
        // This path is only present after a successful doProcess has written it onto the item.
        val filePath = readItemExtra(item, "music_file_path") as String?
        if (filePath != null && StringParser.isNotEmpty(filePath)) {
            // The path is stored under the same music id that checkCache reads back.
            cache.put(null, musicModel.musicId, filePath)
        }
    }

    /**
     * This is resolved by the name "DownloadMusic" and may be null, in which case doProcess ends
     * with the termination id.
     */
    private val ability: MusicFetcher? by DelegatedAbility(
        this,
        "DownloadMusic"
    )

    override suspend fun doProcess(
        pipelineContext: PipelineContext2,
        itemList: List<ScheduleItem>,
        terminateItemList: List<ScheduleItem>
    ): String {
        // Only the first pipeline item is handled, and itemList and terminateItemList are not
        // read.
        val item = ListUtils17.getFirst(pipelineContext.getItems()) ?: return "_CONNECT_ID_TERMINATION_ERROR"
        val musicModel = readItemExtra(item, "music_model") as MusicModel?
            ?: return "_CONNECT_ID_TERMINATION_ERROR"
        ToolsLog.info(
            MemeSoundLogger.logTag,
            StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("PPDownloadMusicHandler doProcess-->start.name:").append(musicModel.getName()))
        )
        // Fetching needs the host context of the current activity, and with no activity the step
        // terminates.
        val hostContext = ActivityStack2.current()?.getHostContext() ?: return "_CONNECT_ID_TERMINATION_ERROR"
        val avMusic = MusicModelToAVMusicConverter().apply(musicModel) ?: return "_CONNECT_ID_TERMINATION_ERROR"
        // A null result, whether from a missing ability or from fetchMusic, ends the step without
        // reporting an error on the item.
        val result = ability?.fetchMusic(hostContext, avMusic) ?: return "_CONNECT_ID_TERMINATION_ERROR"
        val filePath = result.filePath
        val success = filePath != null && StringParser.isNotEmpty(filePath)
        if (success) {
            ToolsLog.info(
                MemeSoundLogger.logTag,
                StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("PPDownloadMusicHandler doProcess-->end.file:").append(result.filePath))
            )
            writeItemExtra(item, "music_file_path", result.filePath)
        } else {
            ToolsLog.info(
                MemeSoundLogger.logTag,
                "PPDownloadMusicHandler doProcess-->end.failed"
            )
            // A failed fetch attributes the error to the music server and passes on the fetch
            // result's code, message and request id.
            reportErrorExtras(item, result.errorCode, result.errorMessage, taskName, result.requestId, ErrorSource.MUSIC_SERVER)
        }
        return if (success) "_CONNECT_ID_DEFAULT" else "_CONNECT_ID_TERMINATION_ERROR"
    }
}
