/*
 * Fetches a sound character result for one schedule item and records its download URL, log id and
 * time warp data on the item. isItemReady always returns false, so chooseNextKey sends a fresh
 * request on every pass regardless of the cache. Each failure path reports an error attributed to
 * the SAMI server and returns the termination id. Only a success code with a non-empty URL returns
 * the default id. onItemDone caches the time warp data per start keys and speaker.
 */
package app.ui

class FetchSCHandler : BaseScheduleHandler() {

    override val name: String = ABILITY_NAME

    private val abilityProvider by ability<VoiceChangeApi>("FetchSC_SDK")

    override fun isItemReady(
        item: ScheduleItem,
        cache: TaskResultCache?
    ): Boolean = false

    override suspend fun chooseNextKey(
        context: PipelineContext2,
        items: List<ScheduleItem>,
        otherItems: List<ScheduleItem>
    ): String? {
        val targetItem = items.firstOrNull() ?: return "_CONNECT_ID_TERMINATION_ERROR"
        val vid = targetItem.readExtra<String>("VID") ?: return "_CONNECT_ID_TERMINATION_ERROR"
        val speakerId = targetItem.readExtra<String>("SpeakerId") ?: return "_CONNECT_ID_TERMINATION_ERROR"
        // SamiRequestCommonData is only checked for presence, and its value is not passed to the
        // request.
        targetItem.readExtra<Any>("SamiRequestCommonData") ?: return "_CONNECT_ID_TERMINATION_ERROR"

        val provider = abilityProvider
        if (provider == null) {
            targetItem.reportError(
                code = -102,
                message = "server data is null",
                handlerName = name,
                logId = null,
                source = ErrorSource.SAMI_SERVER
            )
            return "_CONNECT_ID_TERMINATION_ERROR"
        }
        val data = provider.fetchSoundCharacter(vid, speakerId)
        if (data == null) {
            targetItem.reportError(
                code = -102,
                message = "server data is null",
                handlerName = name,
                logId = null,
                source = ErrorSource.SAMI_SERVER
            )
            return "_CONNECT_ID_TERMINATION_ERROR"
        }
        // Any code other than 20000000 is a failure and is reported with the message and log id
        // joined by a separator.
        if (data.code != 20000000) {
            targetItem.reportError(
                code = data.code,
                message = "${data.message} | ${data.logId}",
                handlerName = name,
                logId = data.logId,
                source = ErrorSource.SAMI_SERVER
            )
            return "_CONNECT_ID_TERMINATION_ERROR"
        }
        if (data.url.isNullOrEmpty()) {
            // The log id is recorded even for an empty URL, so it stays on the item alongside the
            // -100 error.
            targetItem.writeExtra("LOG_ID", data.logId)
            targetItem.reportError(
                code = -100,
                message = "sc result is empty | ${data.logId} | $vid",
                handlerName = name,
                logId = data.logId,
                source = ErrorSource.SAMI_SERVER
            )
            return "_CONNECT_ID_TERMINATION_ERROR"
        }
        targetItem.writeExtra("DOWNLOAD_URL", data.url)
        targetItem.writeExtra("LOG_ID", data.logId)
        // A missing extra block yields an empty list, so TIME_WARP is non-null after every
        // success.
        targetItem.writeExtra("TIME_WARP", data.extra?.timeWarp ?: emptyList<Any>())
        return "_CONNECT_ID_DEFAULT"
    }

    override fun onItemDone(
        item: ScheduleItem,
        cache: TaskResultCache?
    ) {
        val cacheStore = cache ?: return
        val timeWarp = item.readExtra<Any>("TIME_WARP") ?: return
        val speakerId = item.readExtra<String>("SpeakerId") ?: return
        // The key joins the start keys, the speaker id and a fixed suffix. Start keys rendering as
        // "k1" with speaker "s2" give "k1s2TIME_WARP".
        val cacheKey = "${item.startKeys}${speakerId}TIME_WARP"
        cacheStore.put(key = cacheKey, value = timeWarp, ttlSeconds = null)
    }

    companion object {
        const val ABILITY_NAME = "FetchSC"
    }
}
