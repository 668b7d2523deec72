/*
 * Keeps one ChatConversationManager together with the id it was made for, and exposes
 * sessionHandler by delegating to a lazy value built once per cache instance.
 */
package app.ui

import kotlin.jvm.internal.AwS555S0100000_28

/** 会话句柄缓存：传入的会话id与缓存的一致时直接复用缓存的句柄，否则先刷新旧句柄，再按新id创建并缓存 */
class ConversationHandleCache(
    val imContext: ConversationListModel,
    val inboxManager: ConversationInboxManager,
    val conversationLoader: ConversationLoader2,
) : SessionProvider3 {
    var cachedHandle: ChatConversationManager? = null
    var currentId: String? = null
    val handlerLazy = LazyFactory2.create(AwS555S0100000_28(this, 1324))
    override val sessionHandler: AnyObserver by handlerLazy

    val lazyLoader = LazyFactory2.create(AwS555S0100000_28(this, 1326))
    val lazyStore = LazyFactory2.create(AwS555S0100000_28(this, 1328))
    val lazyCache = LazyFactory2.create(AwS555S0100000_28(this, 1327))
    val lazyRouter = LazyFactory2.create(AwS555S0100000_28(this, 1325))

    /**
     * The lock makes the compare, refresh and replace one step; without it, two callers with
     * different ids could both create handles, and one would be dropped without being refreshed.
     */
    @Synchronized
    fun getOrCreate(id: String): ChatConversationManager {
        cachedHandle?.let {
            if (currentId == id) {
                return it
            }
            it.refresh()
        }
        val newImage = conversationLoader.create(id)
        this.currentId = id
        this.cachedHandle = newImage
        return newImage
    }
}
