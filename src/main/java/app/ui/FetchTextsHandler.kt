/*
 * Fetches caption texts for a frame URI and sends along any earlier description list as request
 * input. isItemReady copies a description cached under the item's start keys onto the item, but it
 * still reports not ready. chooseNextKey sends the frame URI and description list to the
 * FetchMemeAudioText ability and writes the texts and the new description on success. onItemDone
 * caches whatever description the item ends with, including the empty list written on failure.
 */
package app.ui

import android.os.SystemClock

class FetchTextsHandler : BaseScheduleHandler() {

    private val abilityProvider by ability<AiCaptionSource>("FetchMemeAudioText")

    override val name: String = ABILITY_NAME

    // Restores a cached description as request input; the fetch still runs.
    override fun isItemReady(
        item: ScheduleItem,
        cache: TaskResultCache?
    ): Boolean {
        val cacheStore = cache ?: return false
        val cacheKey = "${item.startKeys}description"
        val now = SystemClock.uptimeMillis()
        val entry = cacheStore.entries[cacheKey] ?: return false
        val ttl = entry.ttlSeconds
        if (ttl != null && now - entry.timestamp >= ttl * 1000L) {
            return false
        }
        val cachedValue = entry.value
        // Only list values are restored, and anything else under the key is ignored.
        if (cachedValue !is List<*>) {
            return false
        }
        item.writeExtra("description", cachedValue)
        return false
    }

    override suspend fun chooseNextKey(
        context: PipelineContext2,
        items: List<ScheduleItem>,
        otherItems: List<ScheduleItem>
    ): String? {
        val targetItem = context.items.firstOrNull() ?: return "_CONNECT_ID_TERMINATION_ERROR"
        val frameUri = targetItem.readExtra<String>("frameUri")
            ?: return "_CONNECT_ID_TERMINATION_ERROR"
        var textList = targetItem.readExtra<List<String>>("description")
        if (textList == null) {
            textList = emptyList()
        }
        targetItem.setupErrorHandler(ABILITY_NAME, "pp_data_key_error_handler")
        val provider = abilityProvider ?: return "_CONNECT_ID_TERMINATION_ERROR"
        val data = provider.fetchTexts(frameUri, textList)
            ?: return "_CONNECT_ID_TERMINATION_ERROR"
        // log_id is written before the success check, so both outcomes carry it.
        targetItem.writeExtra("log_id", data.logId)
        // Success needs both code 0 and at least one text. Code 0 with no texts is reported as -1.
        if (data.code == 0 && data.texts.isNotEmpty()) {
            targetItem.writeExtra("texts", data.texts)
            targetItem.writeExtra("description", data.description)
            return "_CONNECT_ID_DEFAULT"
        }
        val errCode = if (data.code == 0) -1 else data.code
        // Clearing the description means onItemDone caches an empty list, so a later isItemReady
        // restores an empty list in place of the earlier one.
        targetItem.writeExtra("description", emptyList<Any>())
        targetItem.reportError(
            code = errCode,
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
        val textDesc = item.readExtra<Any>("description") ?: return
        val cacheKey = "${item.startKeys}description"
        cacheStore.put(key = cacheKey, value = textDesc, ttlSeconds = null)
    }

    companion object {
        const val ABILITY_NAME = "FetchTexts"
    }
}
