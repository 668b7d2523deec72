/*
 * Keeps a per-account list of up to seven recently sent emojis. The list is cached in memory and
 * persisted in a Keva repo under a key built from the current sec uid. It loads lazily on first
 * read and is cleared when the account listener reports success for process 2 or 3. Each add moves
 * the emoji to the front and saves in the background, cancelling any unfinished earlier save.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.profile.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Store recently sent emoji
 */
class RecentEmojiStore : AccountResultListener {
    companion object {
        private val instance by lazy { RecentEmojiStore() }
        fun get(): RecentEmojiStore {
            return instance
        }

        private val RECENT_CLICKED_EMOJI_KEVA_FILE = "recent_clicked_emoji_keva"
        private val EMOJI_LIST_KEY = "emoji_list_%s"
        private val DEFAULT_EMOJIS = ArrayList<String>().apply {
            add("\uD83D\uDE0D")
            add("\uD83D\uDE02")
            add("\uD83D\uDE33")
        }
    }

    private val keva = Keva.getRepo(RECENT_CLICKED_EMOJI_KEVA_FILE)
    private var emojiList: List<String> = emptyList()
    private var emojiListLoaded = false
    private var job: Job? = null

    init {
        ServiceLocator.instance.accountService().addListener(this)
    }

    override fun onAccountResult(
        process: Int,
        isSuccess: Boolean,
        type: Int,
        response: User?,
    ) {
        // Resetting the cache makes the next read reload the list for whichever account is now
        // current.
        if (isSuccess && process in listOf(2, 3)) {
            emojiList = emptyList()
            emojiListLoaded = false
        }
    }

    /**
     * Get recent [count] emoji sent.
     * Will not return duplicate emoji,
     * use default emoji when there are not enough emojis to be shown (except when [count] is 7)
     *
     * @param count The number of previously sent emojis that you want to get.
     */
    fun getRecentEmojis(count: Int): List<String> {
        if (!emojiListLoaded) {
            val secUid = getCurrentSecUid()
            // With no sec uid nothing is loaded and emojiListLoaded stays false, so a later call
            // tries again.
            if (secUid == "-1") return emptyList()
            val emojiListKey = formatKey(EMOJI_LIST_KEY, secUid) ?: return emptyList()
            emojiList = keva.getStringArray(emojiListKey, emptyArray()).toList()
            emojiListLoaded = true
        }
        val finalEmojis = ArrayList(emojiList)
        // A count of 7 returns only stored emojis, with no defaults. Otherwise a short list is
        // topped up: stored [A] with count 3 becomes [A, D1, D2, D3], which distinct keeps at four
        // entries when A is not a default, and take returns A plus the first two defaults.
        return if (count == 7 || finalEmojis.size >= count) {
            finalEmojis.take(count)
        } else {
            finalEmojis += DEFAULT_EMOJIS
            finalEmojis.distinct().take(finalEmojis.size.coerceAtMost(count))
        }
    }

    /**
     * Store the recently sent emoji via [emoji] into the store
     */
    fun addRecentEmoji(emoji: String) {
        if (emoji.isEmpty()) return
        val finalEmojis = ArrayList(emojiList)
        finalEmojis.add(0, emoji)
        // The new emoji goes first and any older copy is dropped, so [B, A] plus A becomes [A, B].
        // The list is then capped at seven.
        emojiList = finalEmojis.distinct().take(7)
        job?.cancel()
        val secUid = getCurrentSecUid()
        if (secUid != "-1") {
            val emojiListKey = formatKey(EMOJI_LIST_KEY, secUid)
            if (emojiListKey != null) {
                job = CoroutineScope(Dispatchers.IO).launch {
                    keva.storeStringArray(emojiListKey, emojiList.toTypedArray())
                }
            }
        }
        UsageCacheHolder.usageCache.value?.addUsage(emoji)
    }
}
