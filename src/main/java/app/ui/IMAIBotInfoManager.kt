/*
 * Looks up, creates and deletes AI bot records keyed by bot id and by scene, using an in-memory
 * per-scene cache in front of a key-value repository and a network fetcher. Reads check the cache
 * first, then run suspend loads through KotlinCoroutine.fromSuspend, and local results are stored
 * back into the cache. The repository is given this manager as its listener. Loaded bots refresh
 * their recency in the cache, and updated bots are cached and passed on to the registered
 * listeners.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo

class IMAIBotInfoManager : BotInfoListener2 {

    private val botRepository = KevaBotInfoRepository(this)
    private val conversationCache = BotConversationCache()
    private val infoConverter = BotInfoConverter(botRepository)
    private val botOperator = BotOperator(botRepository)
    private val listeners: MutableList<BotInfoListener2> = mutableListOf()

    /**
     * A result of 0 means no bot exists and none was created, so callers must treat 0 as absent.
     */
    suspend fun getBotIdByScene(scene: Int, needCreate: Boolean): Long {
        val botInfo = botOperator.createBot2(scene, needCreate)
        return botInfo?.id ?: 0L
    }

    suspend fun deleteBotByScene(scene: Int): Boolean {
        // message text is built but not written anywhere
        "try to delete bot by scene, scene=$scene"
        // Only cached bots are deleted, so a scene that is not in the cache returns false.
        val result = getBotInfoByScene(scene, BotInfoSource.CACHE)
                        ?: return false

        var isSuccess = true
        result.forEach { info ->
            // message text is built but not written anywhere
            "delete bot, bot id: ${info.id}"
            // After one deletion returns 0 or less, the remaining bots are skipped and false is
            // returned. An empty cached list returns true.
            if (isSuccess) {
                isSuccess = botOperator.deleteBot(info.id) > 0
            }
        }
        return isSuccess
    }

    fun getBotInfo(botId: Long, source: BotInfoSource): IMAIBotInfo? {
        // Every scene's cache is searched before the source is looked at, so a cached bot is
        // returned even when NETWORK is asked for.
        conversationCache.cache.snapshot().keys.forEach {
            val result = conversationCache.cache[it]?.get(botId)
            if (result != null) return result
        }

        var result: IMAIBotInfo? = null
        when (source) {
            BotInfoSource.CACHE -> {
            }
            // For a single id, LOCAL and NETWORK both read the repository.
            BotInfoSource.LOCAL, BotInfoSource.NETWORK -> {
                // fromSuspend lets this plain function call the suspend repository load.
                result = KotlinCoroutine.fromSuspend {
                    botRepository.loadBotInfo(botId)
                }
                result?.let { conversationCache.put(listOf(it)) }
            }
        }
        return result
    }

    fun getBotInfoByScene(scene: Int, source: BotInfoSource): List<IMAIBotInfo>? {
        var result: List<IMAIBotInfo>? = null

        when (source) {
            BotInfoSource.CACHE -> {
                result = conversationCache.cache[scene]?.snapshot()?.values?.toList()
            }
            BotInfoSource.LOCAL -> {
                val list = KotlinCoroutine.fromSuspend {
                    KevaBotInfoRepository.loadBotInfoList(scene)
                }
                if (list != null) {
                    conversationCache.put(list)
                    result = list
                }
            }
            BotInfoSource.NETWORK -> {
                val list = KotlinCoroutine.fromSuspend {
                    infoConverter.fetchBotInfos(1, listOf(scene)).second
                }
                // Network results are returned without being put in the cache.
                if (list != null) {
                    result = list
                }
            }
        }
        // message text is built but not written anywhere
        "getBotInfoByScene, source=$source, size=${result?.size ?: 0}"
        return result
    }

    override fun onBotInfosLoaded(botList: List<IMAIBotInfo>) {
        val group = botList.groupBy { it.scene }
        group.forEach { g ->
            val cache = conversationCache.cache[g.key] ?: return@forEach
            g.value.forEach {
                cache.touch(it.id)
            }
        }
    }

    override fun onBotInfosUpdated(botList: List<IMAIBotInfo>) {
        conversationCache.put(botList)
        // Copying the list under the lock lets the callbacks run outside the lock while listeners
        // are added or removed.
        val oldListeners = synchronized(listeners) {
            listeners.toList()
        }
        oldListeners.forEach {
            it.onBotInfosUpdated(botList)
        }
    }
}
