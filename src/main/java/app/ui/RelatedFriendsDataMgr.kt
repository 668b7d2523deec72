/*
 * Fetches related-friend lists for a set of user ids and stores them in a per-user Keva cache as a
 * serialized RelatedFriendsDataWithTimestamp. loadCachedData reads that cache back. The object
 * registers itself as an account listener when first accessed and clears its in-memory map on
 * account callbacks of type 3.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.newselector.repository.RelatedFriendStruct
import com.ss.android.ugc.aweme.newselector.repository.RelatedUserList
import com.ss.android.ugc.aweme.profile.model.User
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object RelatedFriendsDataMgr : AccountListener {

    val scope = CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher + JobFactory.create())

    private var job: Job? = null

    private val logger = BatchedListDispatcher("RelatedFriendsDataMgr")

    // Keva for caching relationship data with timestamp
    private val keva = Keva.getRepo("im_group_chat_related_friends")
    private val relatedFriends = mutableMapOf<String, List<RelatedFriendStruct>>()

    init {
        ServiceLocator.accountService().registerListener(this)
    }

    private fun cacheKey() = "related_friends_data_" + (ServiceLocator.accountService().curUserId ?: "")

    /**
     * When the key is absent, the empty default array makes stream construction throw. The error
     * is logged and null is returned.
     */
    fun loadCachedData(): RelatedFriendsDataWithTimestamp? {
        val bytes = keva.getBytes(cacheKey(), byteArrayOf())
        try {
            val bais = ByteArrayInputStream(bytes)
            val obj = ObjectInputStream(bais).readObject()
            return obj as? RelatedFriendsDataWithTimestamp
        } catch (e: Exception) {
            e.fixLogError()
        }
        return null
    }

    suspend fun fetchFriends(userIds: List<String>) {
        // With no ids, no request is made and the cache is left untouched.
        if (userIds.isEmpty()) return

        val resultMap = mutableMapOf<Long, RelatedUserList>()

        // Split userIds into chunks of 100
        userIds.chunked(100).forEachIndexed { index, chunk ->
            try {
                val api = ServiceLocator.apiServiceProvider().create(RelatedFriendsApi::class.java)
                val chunkResponse = api.fetchRelatedFriends(chunk.mapNotNull { it.toLongOrNull() }, 1)

                chunkResponse.relatedUserListMap?.let {
                    // Later batches overwrite earlier entries with the same key.
                    resultMap.putAll(it)
                }
            } catch (th: Throwable) {
                logger.log { "request related friends error for batch ${index + 1}" }
            }
        }

        // The cache is written only when at least one batch returned data, so a complete failure
        // keeps the previous cache.
        if (resultMap.isNotEmpty()) {
            val dataWithTimestamp = RelatedFriendsDataWithTimestamp(resultMap, System.currentTimeMillis())
            // Save to Keva with timestamp
            val key = cacheKey()
            val bytes = try {
                val baos = ByteArrayOutputStream()
                ObjectOutputStream(baos).writeObject(dataWithTimestamp)
                baos.toByteArray()
            } catch (e: Exception) {
                e.fixLogError()
                byteArrayOf()
            }
            keva.storeBytes(key, bytes)
        }
    }

    override fun onAccountResult(
        type: Int,
        status: Boolean,
        code: Int,
        user: User?
    ) {
        // Only type 3 clears the in-memory map. The Keva cache is not touched.
        if (type == 3) {
            relatedFriends.clear()
        }
    }

}
