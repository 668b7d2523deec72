/*
 * Pipeline handler that turns one item's prompt into meme songs and fans the results out into
 * download requests. chooseNextKey reads the first context item's prompt and download folder,
 * calls the resolved ability for wav output, and returns the termination key on a missing input,
 * missing ability, null response or empty result list. The first result is written onto that item
 * itself, and each further result becomes a new request with the same timestamped path naming and
 * the item's dependencies.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MemeSongModel
import com.ss.android.ugc.gamora.editor.audioservice.service.memesong.MemeSongNetRes

class FetchMemeSongAbility : BaseScheduleHandler() {
    private val abilityName = "FetchMemeSong"
    /**
     * Resolved through this handler on each read; a null value makes chooseNextKey return the
     * termination key.
     */
    private val ability: IPPFetchMemeSongAbility? by DelegatedAbility<IPPFetchMemeSongAbility, Any>(this, "FetchMemeSong")

    override fun getName(): String = abilityName

    /**
     * Never reports an item as ready, and finishing an item does nothing here.
     */
    override fun isItemReady(item: ScheduleItem, cache: TaskResultCache): Boolean = false

    override fun onItemDone(item: ScheduleItem, cache: TaskResultCache) {}

    override fun filterItems(f: PipelineContext2, list: List<ScheduleItem>): List<ScheduleItem>? {
        // Returns a new list with every item of the context in order, ignoring the list passed in.
        return f.items().fold(mutableListOf()) { acc, item ->
            acc.add(item)
            acc
        }
    }

    override suspend fun chooseNextKey(
        f: PipelineContext2,
        doneItems: List<ScheduleItem>,
        failedItems: List<ScheduleItem>
    ): String {
        val current: ScheduleItem = f.items().firstOrNull() ?: return "_CONNECT_ID_TERMINATION_ERROR"
        val promptOfPipeline: String = current.readItemExtra<String>("prompt") ?: return "_CONNECT_ID_TERMINATION_ERROR"
        val destFolderOfPipeline: String = current.readItemExtra<String>("base_down_path") ?: return "_CONNECT_ID_TERMINATION_ERROR"
        val abilityValue = ability ?: return "_CONNECT_ID_TERMINATION_ERROR"
        val result: MemeSongNetRes = abilityValue.fetchMemeSong(promptOfPipeline, "wav") ?: return "_CONNECT_ID_TERMINATION_ERROR"
        // A response with no results still records its task id and reports the status code, or a
        // fallback text, before returning the termination key.
        if (result.results.isNullOrEmpty()) {
            current.writeItemExtra("LOG_ID", result.taskId)
            reportErrorExtras(
                current,
                result.statusCode,
                result.statusText ?: "results are empty",
                abilityName,
                result.taskId,
                ErrorSource.SAMI_SERVER
            )
            return "_CONNECT_ID_TERMINATION_ERROR"
        }
        // One timestamp serves all results, so paths differ only by style: base folder /data/x, ts
        // 1000 and style pop give /data/x/1000_pop.
        val ts = System.currentTimeMillis()

        for ((i, value: MemeSongModel) in result.results.withIndex()) {
            if (i == 0) {
                current.writeItemExtra("DOWNLOAD_URL", value.uri)
                current.writeItemExtra("LOG_ID", result.taskId)
                current.writeItemExtra("MEMESONG_MODEL", value)
                current.writeItemExtra("STYLE", value.style)
                current.writeItemExtra("TARGET_DOWNLOAD_PATH", "$destFolderOfPipeline/$ts" + "_" + value.style)
            } else {
                val newRequest = PipelineRequestImpl(value.style)
                newRequest.writeItemExtra("prompt", promptOfPipeline)
                newRequest.writeItemExtra("DOWNLOAD_URL", value.uri)
                newRequest.writeItemExtra("LOG_ID", result.taskId)
                newRequest.writeItemExtra("MEMESONG_MODEL", value)
                newRequest.writeItemExtra("STYLE", value.style)
                newRequest.writeItemExtra("TARGET_DOWNLOAD_PATH", "$destFolderOfPipeline/$ts" + "_" + value.style)

                f.addRequest(newRequest)
                // The current item's dependencies are added as children of each extra request,
                // mirroring the current item's links.
                current.getDependencies().forEach {
                    newRequest.addChild(it)
                }
            }
        }

        return "_CONNECT_ID_DEFAULT"
    }
}
