/*
 * Builds the emoji list shown for comments, taking it from emoji sent per video, from emoji the
 * current user has used locally, or from a fixed default set. The experiment strategy picks the
 * source. The per-video list is held in a one-entry LRU keyed by aid, and the local list in a
 * one-entry LRU under "client", built from a used-emoji cache of expiry times. The used-emoji
 * cache belongs to the current user id and is rebuilt when that id changes. Candidates pass the
 * allowedEmojis filter unless e.LJ() returns true. Defaults are added after personalized entries,
 * and duplicates are dropped.
 */
package app.ui

import androidx.emoji2.text.e
import com.bytedance.keva.Keva
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.comment.experiment.PersonalizedEmojiExperiment
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * 个性化表情缓存管理器，支持定时清理
 */
object PersonalizedEmojiManager {
    /**
     * Persistent repo named "comment_personalized_emoji"; here it is only read, when the
     * used-emoji cache loads.
     */
    private val keva: Keva = Keva.getRepo("comment_personalized_emoji")
    
    /**
     * The list is built lazily and is never null. Its duplicates do not change the contains
     * checks.
     */
    private val allowedEmojis: List<String>? by lazy {
        val emojis = listOf(
            "👏","😄","🤷","🤔","💪","✨","✌️","🤣","😍","😛","😤","👍","😴","👌","👀","😏","😢","😡","😘","🤪","😱","😷","😇","😜","🥰","😂","😎","🙄","🤯","🍉","😳","🔥","😭","💯","😉","😲","😋","😅","🤥","👻","😪","🤡","👑","😒","🎉","❤️","🙏","💖","😊","🙈","❓","🤩","🌹","🤐","💩","👇","🤫","😑","🥳","🌚","😖","🙃","🤑","😬","😫","😐","🤤","💕","😩","😵","😀","👉","😁","🌻","👺","👹","🐽","🐰","👀","👏","👑","💪","🦍","🍾","🎉","🎊","👿","💩","🤡","👹","👺","💀","👻","👽","👾","🤖","👋","👍","👎","👊","✊","🤛","🤜","🤞","✌️","🤟","🤘","👌","👈","👉","👆","👇","☝️","✋","🤚","🖐","🖖","👏","🙌","🤲","🤝","🙏","✍️","💅","🤳","💪","💇","💆","👄","👂","👁","👅","💋","👣","👊","🎁","💬","💭","💤","💥","💢","💦","💧","💨","🕳","💣","💬","👄","👁️","🌹","🥀","🍫","🍬","🍭","🍮","🍯","🍩","🍪","🍰","🧁","🍫","🍬","🍭","🍮","🍯","🍩","🍪","🍰","🧁","🍫","🍬","🍭","🍮","🍯","🍩","🍪","🍰","🧁","🍫","🍬","🍭","🍮","🍯","🍩","🍪","🍰","🧁"
        )
        emojis
    }
    private val gson: Gson = GsonProviderHolder.get().gson
    /**
     * The key is built from the current user id and rebuilt when that user changes.
     */
    private var currentUsedEmojisKey =
        "used_emojis_${ServiceManager.get().getService(IAccountService::class.java).userService().curUserId}"
    /**
     * Null until the first getUsedEmojiCache call, and set back to null when the user changes.
     */
    private var usedEmojiCache: SimpleLruCache<String, Long>? = null

    // 缓存结构：服务端 {"<aid>": [表情]}，本地 {"client": [表情]}
    private val serverEmojiCache = SimpleLruCache<String, List<CommentPersonalizedEmoji>?>(1)
    /**
     * With capacity 1, only the latest aid's server list is kept, so a new aid evicts the previous
     * one.
     */
    private val clientEmojiCache = SimpleLruCache<String, List<CommentPersonalizedEmoji>?>(1)

    /**
     * Runs on first access of the object, so the account listener is registered before any list is
     * built.
     */
    init {
        AccountStateWatcher.init()
        AccountStateWatcher.instance.register(UsedEmojiAccountListener.INSTANCE)
    }


    private val DEFAULT_EMOJIS
        get() = arrayOf(
            "😁", "🥰", "😂", "😳", "😏",
            "😅", "🥺", "😌", "😬", "😊", "😎"
        )

    /**
     * Each allowed default becomes an entry with score 0 and source "comment_icon".
     */
    fun getDefaultEmojis(): List<CommentPersonalizedEmoji> {
        val defaultEmojis = DEFAULT_EMOJIS.toList().filter {
            e.LJ() || allowedEmojis?.contains(it) == true
        }.map { CommentPersonalizedEmoji(it, 0, "", "comment_icon") }
        "getDefaultEmojis $defaultEmojis"
        return defaultEmojis
    }

    /**
     * 获取已用表情缓存
     */
    fun getUsedEmojiCache(): SimpleLruCache<String, Long>? {
        val userKey = "used_emojis_${ServiceManager.get().getService(IAccountService::class.java).userService().curUserId}"
        // A user switch drops both the used-emoji cache and the built client list, so the next
        // read loads under the new key.
        if (userKey != currentUsedEmojisKey) {
            currentUsedEmojisKey = userKey
            usedEmojiCache = null
            clientEmojiCache.remove("client")
        }
        // The cache is loaded once per user with capacity 16. If the stored JSON fails to parse, the cache
        // stays empty but non-null, so loading is not retried.
        if (usedEmojiCache == null) {
            usedEmojiCache = SimpleLruCache(16)
            // With nothing stored, the parse yields null and fails the non-null declaration into
            // the catch, so a new user starts with an empty cache.
            var usedEmojisListJson: String? = keva.getString(currentUsedEmojisKey, null)
            try {
                val cacheEmojiList: List<CommentUsedEmoji> =
                    gson.fromJson<List<CommentUsedEmoji>>(usedEmojisListJson, object : TypeToken<List<CommentUsedEmoji?>?>() {}.type)
                for (emoji in cacheEmojiList) {
                    // 条目字段未被读取，写入空键与零过期时间
                    usedEmojiCache?.put(null, 0L)
                }
            } catch (e: Exception) {
                ExceptionMonitor.report(e)
            }
        }
        return usedEmojiCache
    }

    /**
     * The value stored is an expiry timestamp. The LRU holds 16 entries, so older ones are
     * evicted. The built client list is not rebuilt here.
     */
    fun markEmojiUsed(emoji: String) {
        val cache = getUsedEmojiCache()
        // 30 天后过期
        cache?.put(emoji, System.currentTimeMillis() + 2592000000L)
    }

    /**
     * 获取包含个性化表情 + 默认表情的完整列表
     */
    fun getFullEmojiList(aweme: Aweme?): List<CommentPersonalizedEmoji> {
        val personalizedEmojis = getPersonalizedEmojiList(aweme)
        // Personalized entries come first, and distinctBy keeps the first occurrence. So a
        // personalized "😂" keeps its own fields and the default "😂" is dropped.
        val result = ArrayList<CommentPersonalizedEmoji>(personalizedEmojis)
        result.addAll(getDefaultEmojis())
        "getFullEmojiList $result"
        val distinctEmojis = result.distinctBy { it.emoji }.toList()
        "getDistinctFullEmojiList $distinctEmojis"
        return distinctEmojis
    }


    // 获取个性化表情列表
    fun getPersonalizedEmojiList(aweme: Aweme?): List<CommentPersonalizedEmoji> {
        var emojiList = listOf<CommentPersonalizedEmoji>()
        // Only an explicit false goes on; a null value or true returns an empty list.
        if (ComplianceServiceProvider.complianceService().isPersonalizationDisabled().value == false) {
            // Strategies other than 0 and 4 use the server list. Strategies 0 and 4 use the local
            // list only when client emoji are enabled; otherwise the list is empty.
            if (PersonalizedEmojiExperiment.commentEmojiData.value.strategy != 0 && PersonalizedEmojiExperiment.commentEmojiData.value.strategy != 4) {
                // 服务端下发表情
                var serverEmojiCacheList: List<CommentPersonalizedEmoji>? = null
                try {
                    // Any exception from the lookup, including a null aid, is treated as a cache
                    // miss.
                    serverEmojiCacheList = serverEmojiCache.get(aweme?.aid)
                } catch (e: Exception) {
                }
                // An empty list from the server is cached as well, so later calls for the same aid
                // reuse it and skip the aweme config.
                emojiList = if (serverEmojiCacheList != null) {
                    ArrayList(serverEmojiCacheList)
                } else {
                    aweme?.commentConfig?.emojiList.orEmpty().filter {
                        e.LJ() || allowedEmojis?.contains(it.emoji) == true
                    }.map {
                        it.copy(it.emoji, it.score, "server", it.source)
                    }.toList()
                }
                // Without an aid, nothing is cached.
                aweme?.aid?.let { serverEmojiCache.put(it, emojiList) }
            } else if (PersonalizedEmojiExperiment.isClientEmojiEnabled()) {
                // 本地计算表情
                // Checks the user first, so a switched account drops the previous user's list.
                getUsedEmojiCache()
                // Null means the list has not been built. A cached empty list counts as built and
                // is returned as is.
                var clientEmojiCacheList: List<CommentPersonalizedEmoji>? = clientEmojiCache.get("client")
                emojiList = clientEmojiCacheList.orEmpty().toList()
                if (clientEmojiCacheList == null) {
                    // 只在首次调用时加载缓存
                    val usedEmojiMaps = getUsedEmojiCache()?.snapshot()
                    // Keeps entries whose expiry time is already past, so they can be removed
                    // before the list is built.
                    val expireCacheMaps = usedEmojiMaps?.filterValues { it < System.currentTimeMillis() }
                    expireCacheMaps?.keys?.forEach {
                        getUsedEmojiCache()?.remove(it)
                    }
                    // The key order of the snapshot is reversed before filtering.
                    val localUsedEmojiList: List<String> = getUsedEmojiCache()?.snapshot()?.keys?.toList()?.reversed().orEmpty()
                    emojiList = localUsedEmojiList.filter {
                        // 过滤非 emoji 项
                        e.LJ() || allowedEmojis?.contains(it) == true
                    }
                        // 转实体信息
                        .map { CommentPersonalizedEmoji(it, 0, "client", "") }
                        .toList()
                }
                // Stored again even on a hit, which marks the entry as recently used.
                clientEmojiCache.put("client", emojiList)
            }
        }
        // The caller gets a new list, not the cached instance.
        val resultList = emojiList.toList()

        "getPersonalizedEmojiList $resultList"
        return resultList
    }
}
