package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

// Traced coroutine: ChatListIMUserUpdater@737c.produceAccessory$imUser$1$1
// Fetches a single IM user from the updater, caches it on success, and returns it.
internal suspend fun produceAccessoryCoroutine(
    updater: ChatListUserUpdater<*>,
    wrapper: ChatListDataWrapper<*>,
    userId: String
): IMUser? {
    MethodTracer.begin("ChatListIMUserUpdater@737c.produceAccessory\$imUser\$1\$1")
    // Only a non-null user is cached under userId; a null fetch leaves the cache unchanged and
    // returns null.
    val result = updater.fetchUser(wrapper)?.also { it ->
        updater.userCache.put(userId, it)
    }
    MethodTracer.end("ChatListIMUserUpdater@737c.produceAccessory\$imUser\$1\$1")
    return result
}
