/*
 * Keeps a per-user Keva cache of group-chat creation recommendations. fetchData reads and
 * deserializes the cached RecommendInfoWithTimestamp and calls fetchRecommend when the cache is
 * missing, unreadable or older than fetchIntervalMs. fetchRecommend requests the entry, starts
 * GroupChatPermissionRequest on the IO scope, then serializes the result with the current time
 * into Keva.
 */
package app.ui

import com.bytedance.keva.Keva
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object RecommendCreateGroupDataMgr {

    val scope = CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher + JobFactory.create())

    private var job: Job? = null

    private val logger = BatchedListDispatcher("RecommendCreateGroupDataMgr")

    /**
     * Read once, when the object is first accessed. Later config changes are not picked up.
     */
    private val fetchIntervalMs: Long = RecommendConfigs
        .createGroupLazy.value.fetchRecommendInMs

    // Keva for caching recommend info with timestamp
    private val keva = Keva.getRepo("im_group_chat_recommend_create_group")

    /**
     * Keyed by the current user id, so each account keeps its own cache.
     */
    private fun cacheKey() = "recommend_create_group_info_" + (ServiceLocator.accountService().curUserId ?: "")

    suspend fun fetchRecommend() {
        val response = try {
            AwemeDetailRepository.tikTokImApi.value.getCreateGroupChatEntry(7)
        } catch (th: Throwable) {
            logger.log { "create groupchat entry" }
            null
        }

        // A failed request or a missing groupRecInfo returns early and leaves the existing cache
        // as it is.
        val groupRecInfo = response?.groupRecInfo ?: return
        CoroutineLauncher(scope, GroupChatPermissionRequest(groupRecInfo))
        val ri = RecommendInfoWithTimestamp(
            recUserIds = groupRecInfo.recUserIds,
            eventTracking = groupRecInfo.eventTracking,
            timestamp = System.currentTimeMillis(),
        )
        val key = cacheKey()
        val bytes = try {
            val baos = ByteArrayOutputStream()
            ObjectOutputStream(baos).writeObject(ri)
            baos.toByteArray()
        } catch (e: Exception) {
            e.fixLogError()
            // An empty array is stored on failure. fetchData cannot deserialize it, so the next
            // call refetches.
            byteArrayOf()
        }
        keva.storeBytes(key, bytes)
    }

    suspend fun fetchData() {
        if(!GroupChatSettings.getInstance().isEnabled()) {
            return
        }
        val bytes = keva.getBytes(cacheKey(), byteArrayOf())
        val dataWithTimestamp = try {
            val bais = ByteArrayInputStream(bytes)
            val obj = ObjectInputStream(bais).readObject()
            obj as? RecommendInfoWithTimestamp
        } catch (e: Exception) {
            e.fixLogError()
            null
        }
        // 如果缓存存在且未过期，使用缓存数据
        // Check if timestamp is older than fetchIntervalMs
        if (dataWithTimestamp == null ||
            System.currentTimeMillis() >= (fetchIntervalMs + dataWithTimestamp.timestamp)
        ) {
            fetchRecommend()
        }
    }
}
