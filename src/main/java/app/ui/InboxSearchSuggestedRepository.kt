/*
 * Loads suggested users and group conversations for inbox search and caches the last result per
 * signed-in user. getSuggestedUserList runs under a mutex and clears the cache first. It then
 * fetches an ordered id list from the notification API and resolves group ids to conversations and
 * user ids to users in two steps. Finally it rebuilds items in the API's order. getCachedResult
 * returns a copy of the cache only when it was stored for the current user, so it gives null
 * before the first completed load, while a load is running, or after an account switch.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.notification.api.NotificationApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object InboxSearchSuggestedRepository {
    /**
     * Serializes loads so two calls cannot interleave clearing and filling the cache;
     * getCachedResult does not take this lock.
     */
    private val mutex = Mutex()

    private val cachedItems: MutableList<DiffItem> = mutableListOf()

    /**
     * The uid the cache was filled for; null means no usable cache.
     */
    private var cachedUid: String? = null

    fun getCachedResult(): SuggestUserResult? {
        // The cache only belongs to the user it was loaded for
        if (cachedUid != ServiceManager.get().getService(IUserService::class.java).currentUser.uid) {
            return null
        }
        // Returning a copy keeps callers from changing the cached list.
        val result: MutableList<DiffItem> = mutableListOf()
        result.addAll(cachedItems)
        return SuggestUserResult(InboxSearchResultFlag.SUCCESS, result)
    }

    suspend fun getSuggestedUserList(): SuggestUserResult {
        return mutex.withLock {
            cachedItems.clear()
            cachedUid = null
            val result: MutableList<DiffItem> = mutableListOf()
            try {
                val imSearchSuggestedResponse = NotificationApi.getApi().searchImSuggested(1)
                val searchIdList = imSearchSuggestedResponse.docList ?: listOf()
                // docType 0 marks a user id and 1 a group id; ids of other types are dropped when
                // items are built.
                val userIdList = searchIdList.mapNotNull {
                    if (it.docType == 0) {
                        it.id
                    } else {
                        null
                    }
                }
                val groupIdList = searchIdList.mapNotNull {
                    if (it.docType == 1) {
                        it.id
                    } else {
                        null
                    }
                }

                // ConversationAbTest picks which store call resolves groupIdList; both yield a
                // list of conversations.
                val groupList: List<ImConversation> = if (ConversationAbTest.isEnabled()) {
                    val result = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                        .observe(
                            QueryFactory.create(
                                ConversationFilter(
                                    ids = ConversationIdList.of(groupIdList),
                                )
                            )
                        )

                    // On a store error the groups are skipped, but users still load.
                    if (result.error != null) {
                        emptyList()
                    } else {
                        (result.value as ConversationListResult).conversations
                    }
                } else {
                    ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                        .getConversationsForIds(groupIdList)
                }

                val bizInfoService = ContactServiceHolder.get().bizInfoService
                val userList = bizInfoService.getUsers(userIdList) ?: listOf()
                // Only ids that getUsers did not return are requested again by scene, bypassing
                // the cache; for example ids [a, b, c] with getUsers returning a leaves [b, c]. A
                // returned user with a null uid maps to an empty string and so removes nothing.
                val remainFetchUserIdList = userIdList - userList.map { it.uid ?: "" }.toSet()
                val remainFetchUserList = bizInfoService.getUsersByScene(
                    "im_search",
                    remainFetchUserIdList.toList(),
                    preferCache = false,
                    preferWait = false,
                    localOnly = false
                )

                // Walks searchIdList in order so items keep the API's ordering; ids with no
                // matching user or conversation are dropped.
                val items = searchIdList.mapNotNull {
                    when (it.docType) {
                        0 ->
                            (userList.firstOrNull { user -> user.uid == it.id }
                                ?: remainFetchUserList.firstOrNull { user -> user.uid == it.id })?.let { user ->
                                InboxSearchUserItem(user, position = InboxSearchPosition.SUGGESTED)
                            }

                        1 ->
                            groupList.firstOrNull { group -> group.conversationId == it.id }?.let { group ->
                                InboxSearchGroupItem(group, scene = InboxSearchPosition.SUGGESTED)
                            }

                        else -> null
                    }
                }

                result.addAll(items)
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine still stops instead of being reported
                // as no result.
                if (e is CancellationException) throw e
                // A failed lookup leaves the suggestions empty and the cache unset
                return@withLock SuggestUserResult(InboxSearchResultFlag.NO_RESULT, emptyList())
            }

            Logger.info("InboxSearchSuggestedRepository", "getSuggestedUserList() end, result.size = ${result.size}")
            // The cache is written after every completed load. A later getCachedResult then gives
            // SUCCESS even for an empty list, while this call returns NO_RESULT.
            cachedItems.addAll(result)
            cachedUid = ServiceManager.get().getService(IUserService::class.java).currentUser.uid
            if (result.isEmpty()) {
                SuggestUserResult(InboxSearchResultFlag.NO_RESULT, emptyList())
            } else {
                SuggestUserResult(InboxSearchResultFlag.SUCCESS, suggestUsers = result)
            }
        }
    }
}
