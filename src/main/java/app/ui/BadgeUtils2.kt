/*
 * Caches users' badge lists for the current live room, so the lists can be removed from User
 * objects and gift message texts and looked up again when badges are drawn. Users other than the
 * signed-in one go into a shared map that is guarded by a read-write lock and trimmed by evicting
 * the least recently accessed entry, while the signed-in user's lists go into a separate map; both
 * maps are keyed by user id plus a hash of the list content. Entry points first check the optimize
 * setting and, when a member count is known, a member threshold that stays on once crossed.
 * setCurrentRoomId must name a room before cacheUserBadges stores anything, and switching or
 * leaving that room reports the counters through flushStats and then resets every cache and
 * counter.
 */
package app.ui

import android.util.LruCache

import com.bytedance.android.live.base.model.user.BadgeStruct
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.BadgeCacheOptimizeEnableSetting
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantReadWriteLock

import kotlin.concurrent.read

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal object BadgeUtils2 {
    private const val HASH_MULTIPLIER = 31L

    /**
     * Read and reset together with anchorUserId under anchorLock; in this object they are only
     * read and cleared, never filled.
     */
    @Volatile
    private var anchorBadgeList: List<BadgeStruct>? = null
    private val anchorLock = Any()

    @Volatile
    private var anchorUserId: Long = 0L

    /**
     * These counters feed getCacheStats and flushStats, and flushStats sets every one of them back
     * to zero after reporting.
     */
    private val badgeStrippedCount = AtomicLong(0)
    private val contentChangedCount = AtomicLong(0)
    private val clearedCount = AtomicLong(0)
    private val evictCount = AtomicLong(0)
    private val expiredCount = AtomicLong(0)
    private val refreshCount = AtomicLong(0)
    private val hitCount = AtomicLong(0)
    private val removeCount = AtomicLong(0)
    private val versionMismatchCount = AtomicLong(0)
    private val writeCount = AtomicLong(0)
    private val displayCount = AtomicLong(0)
    private val missCount = AtomicLong(0)
    private val selfEvictCount = AtomicInteger(0)

    /**
     * Shared cache for users other than the signed-in one, keyed by buildCacheKey; every write
     * happens under cacheLock's write lock, and the keyed reads in findKeyForUser and
     * getBadgeListByKey take the read lock.
     */
    private val cache = ConcurrentHashMap<String, BadgeListCacheEntry>()
    private val cacheLock = ReentrantReadWriteLock()
    /**
     * Started lazily by ensureCleanupJob, then cancelled and nulled by flushStats, so the next
     * cacheUserBadges call starts a fresh job.
     */
    private var cleanupJob: Job? = null

    /**
     * 0 means no room, and isCurrentRoom never treats 0 as current.
     */
    @Volatile
    private var currentRoomId: Long = 0L

    /**
     * Latched to true by shouldCache once the member threshold is reached, and cleared only by
     * flushStats.
     */
    @Volatile
    private var deepOptimizationEnabled = false

    /**
     * Start of the session whose length getCacheStats reports as durationMs; 0 before any room
     * switch.
     */
    @Volatile
    private var lastRoomSwitchTime: Long = 0L

    private var lruCache: LruCache<Any, Any>? = null

    private val lruLock = ReentrantReadWriteLock()
    private val scope: CoroutineScope =
        CoroutineScopeFactory.create(CoroutineContextFactory.combine(DispatcherProvider.provide(), IoDispatcher.INSTANCE))
    /**
     * Holds only the signed-in user's lists, is written by putBadgeList, and is not passed through
     * evictIfFull.
     */
    private val userBadgeCache = ConcurrentHashMap<String, BadgeListCacheEntry>()
    private val userLocks = ConcurrentHashMap<Long, Any>()
    private val deepOptCount = AtomicLong(0L)

    /**
     * Copies the user's badge list into a cache, nulls it on the User, and returns the key, or
     * null when nothing was stored. For the signed-in user the key names an entry in
     * userBadgeCache, so getBadgeListByKey will not find it and lookups reach it through the
     * fallback in getBadgeListForUserId.
     */
    fun cacheUserBadges(roomId: Long, user: User): String? {
        if (!BadgeCacheOptimizeEnableSetting.isEnabled()) return null

        if (!isCurrentRoom(roomId)) {
            return null
        }

        // A count of 0 means no room or no reported value, and in that case the threshold gate is
        // skipped rather than failed.
        val currentMemberCount = getMemberCount()

        if (currentMemberCount > 0) {
            if (!shouldCache(currentMemberCount)) {
                return null
            }
        }

        val userId = user.id
        val badgeList = user.badgeList

        if (badgeList.isNullOrEmpty()) {
            return null
        }

        // Computed before any lock is taken; the same user with the same badge content always
        // yields the same key.
        val cacheKey = buildCacheKey(userId, badgeList)

        ensureCleanupJob()

        // The room is checked again inside each lock because setCurrentRoomId and onRoomLeave run
        // flushStats under synchronized(this), and a switch in between would leave data for the
        // old room in the freshly cleared caches.
        if (isCurrentUser(userId)) {
            synchronized(this) {
                if (!isCurrentRoom(roomId)) {
                    return null
                }

                putBadgeList(userId, badgeList)
                user.badgeList = null
                badgeStrippedCount.incrementAndGet()
            }
        } else {
            // A return inside this block leaves cacheUserBadges directly, and runAsWriter's
            // finally still releases the lock.
            cacheLock.runAsWriter {
                if (!isCurrentRoom(roomId)) {
                    return null
                }

                val cached = cache[cacheKey]

                // A disposed entry counts as absent and is replaced under the same key.
                if (cached == null || cached.disposed) {
                    // 检查是否有同一用户的其他旧缓存
                    val existingKey = cache.entries
                        .firstOrNull { it.value.userId == userId && !it.value.disposed && it.key != cacheKey }
                        ?.key

                    // The user's older entry with different content is left in place; only the
                    // counter records the change.
                    if (existingKey != null) {
                        contentChangedCount.incrementAndGet()
                    }

                    // Runs before the insert, so with a limit of 1000 and 1000 entries one entry
                    // is evicted and the size stays at 1000.
                    evictIfFull()
                    // The list is copied, so nulling user.badgeList afterwards does not affect the
                    // cached copy.
                    cache[cacheKey] = BadgeListCacheEntry(userId, cacheKey, ArrayList(badgeList))
                    missCount.incrementAndGet()

                } else {
                    cached.lastAccessTime = System.currentTimeMillis()
                    hitCount.incrementAndGet()
                }
            }

            // This is checked once more outside the lock, so a room switch during the write leaves
            // the User's list in place.
            if (!isCurrentRoom(roomId)) {
                return null
            }

            user.badgeList = null
            badgeStrippedCount.incrementAndGet()
        }

        return cacheKey
    }

    /**
     * For an existing live entry only its access time is refreshed and refreshCount goes up;
     * otherwise a copy is stored and writeCount goes up. Callers here invoke it either under
     * synchronized(this) or under cacheLock's write lock.
     */
    fun putBadgeList(userId: Long, badgeList: List<BadgeStruct>?) {
        if (badgeList.isNullOrEmpty()) return

        val cacheKey = buildCacheKey(userId, badgeList)
        val existing = userBadgeCache[cacheKey]

        if (existing != null && !existing.disposed) {
            existing.lastAccessTime = System.currentTimeMillis()
            refreshCount.incrementAndGet()
        } else {
            writeCount.incrementAndGet()
            userBadgeCache[cacheKey] = BadgeListCacheEntry(userId, cacheKey, ArrayList(badgeList))
        }
    }

    /**
     * Strips badge lists from the users in the five display texts of a gift message and adds the
     * number stripped to badgeStrippedCount. For example, texts that strip 2, 1, 0, 0 and 0 users
     * add 3.
     */
    fun accumulateMessageBadgeCount(message: GiftMessage?) {
        if (message == null) {
            return
        }

        if (!BadgeCacheOptimizeEnableSetting.isEnabled()) return

        val currentMemberCount = getMemberCount()
        if (currentMemberCount > 0) {
            if (!shouldCache(currentMemberCount)) {
                return
            }
        }

        // Each text is stripped independently, so the same user object reached through two texts
        // is counted only by the first text, because the second finds its list already null.
        val strippedCount = stripTextBadges(message.displayTextForAnchor) +
            stripTextBadges(message.displayTextForAudience) +
            stripTextBadges(message.baseMessage?.displayText) +
            stripTextBadges(message.displayTextForSender) +
            stripTextBadges(message.trayDisplayText)

        if (strippedCount > 0) {
            badgeStrippedCount.addAndGet(strippedCount.toLong())
        }
    }

    /**
     * Returns how many pieces had their user's badge list nulled; pieces with no user or an empty
     * list are skipped.
     */
    private fun stripTextBadges(text: Text?): Int {
        if (text == null) return 0

        val pieces = text.pieces ?: return 0
        // Remembers one decision per user id within this text, so pieces [A, A, B] call
        // shouldStripUser at most twice while still nulling and counting all three pieces when
        // both answers are true.
        val userStrippedDecisions = HashMap<Long, Boolean>(pieces.size)
        var strippedCount = 0

        for (piece in pieces) {
            val user = piece.userValue?.user ?: continue
            val badgeList = user.badgeList

            if (badgeList.isNullOrEmpty()) {
                continue
            }

            val userId = user.id
            val shouldStrip = userStrippedDecisions.getOrPut(userId) {
                shouldStripUser(user)
            }

            if (!shouldStrip) {
                continue
            }

            user.badgeList = null
            strippedCount++
        }

        return strippedCount
    }

    /**
     * Returns true when the user's list is already cached or has just been cached, and false only
     * for an id of 0 or below, a disabled setting or an empty list. Unlike cacheUserBadges, it
     * does not check the room.
     */
    private fun shouldStripUser(user: User): Boolean {
        val userId = user.id
        // Fast path: a live shared entry for this id, or a matching anchor entry, is enough to
        // strip without hashing the list.
        if (userId > 0) {
            val key = findKeyForUser(userId)
            if (key != null) {
                return true
            }

            val isAnchorCached = synchronized(anchorLock) {
                anchorUserId == userId && anchorBadgeList?.isNotEmpty() == true
            }
            if (isAnchorCached) {
                return true
            }
        }

        val badgeList = user.badgeList
        if (user.id <= 0 || !BadgeCacheOptimizeEnableSetting.isEnabled()) {
            return false
        }

        if (badgeList.isNullOrEmpty()) {
            return false
        }

        val cacheKey = buildCacheKey(user.id, badgeList)

        // Storing under the write lock keeps the lookup and insert atomic; on a live hit only the
        // access time is bumped and the method still returns true.
        cacheLock.runAsWriter {
            val cached = cache[cacheKey]

            if (cached != null && !cached.disposed) {
                cached.lastAccessTime = System.currentTimeMillis()
                return@runAsWriter
            }

            // The signed-in user's list goes into userBadgeCache through putBadgeList, and
            // everyone else's goes into the shared cache.
            if (isCurrentUser(user.id)) {
                putBadgeList(user.id, badgeList)
            } else {
                evictIfFull()
                cache[cacheKey] = BadgeListCacheEntry(
                    userId = user.id,
                    cacheKey = cacheKey,
                    badgeList = ArrayList(badgeList)
                )
            }
        }

        return true
    }

    /**
     * Reports the session counters as one sampled event, then resets all caches, counters, the
     * cleanup job and the room state. Callers in this object run it under synchronized(this).
     */
    fun flushStats() {
        // Any exception from building or sending the event is swallowed so that the reset below
        // always runs.
        try {
            val stats = getCacheStats()
            val builder = EventFactory.createEvent(
                "livesdk_badge_statistics",
                LiveLogSampleConfigSetting.getSAMPLE_10()
            )
            builder.putValue(stats.hitCount, "badge_list_hit_count")
            builder.putValue(stats.missCount, "badge_list_miss_count")
            builder.putFloat(
                safeHitRate(
                    hitCount = stats.hitCount,
                    totalCount = stats.hitCount + stats.missCount
                ),
                "badge_list_hit_rate"
            )
            builder.putValue(stats.evictCount, "badge_list_evict_count")
            builder.putValue(stats.size, "badge_list_cache_size")
            builder.putValue(stats.refreshCount, "self_badge_list_cache_hit_count")
            builder.putValue(stats.selfMissCount, "self_badge_list_cache_miss_count")
            builder.putFloat(
                safeHitRate(
                    hitCount = stats.refreshCount,
                    totalCount = stats.refreshCount + stats.selfMissCount
                ),
                "self_badge_list_cache_hit_rate"
            )
            builder.putValue(stats.selfSize, "self_badge_list_cache_size")
            builder.putValue(stats.displayCount, "badge_display_count")
            builder.putValue(stats.contentChangedCount, "badge_content_changed_count")
            builder.putValue(stats.removeCount, "version_mismatch_count")
            builder.putValue(stats.durationMs, "session_duration_ms")
            builder.putValue(stats.deepOpt, "deep_optimization_enabled")
            builder.putValue(stats.badgeStripped, "badge_list_cleared_count")
            builder.putValue(stats.deepOptCount, "expired_cleanup_count")
            builder.putValue(stats.clearedCount, "cache_hit_count")
            builder.putValue(stats.expiredCount, "cache_miss_count")
            builder.putFloat(
                safeHitRate(
                    hitCount = stats.clearedCount,
                    totalCount = stats.clearedCount + stats.expiredCount
                ),
                "cache_hit_rate"
            )
            builder.putValue(stats.versionMismatchCount, "cache_evict_count")
            builder.putValue(stats.selfEvictSize, "peak_cache_size")
            builder.putValue(stats.lruSize, "current_cache_size")

            builder.setChannelGlobals()
            builder.eventLogger()
        } catch (e: Exception) {
            // reporting failures are ignored; the caches below are still reset
        }

        lruLock.runAsWriter {
            lruCache?.evictAll()
            lruCache = null
        }

        // Entries are marked disposed before removal, and every lookup in this object treats a
        // disposed entry as missing.
        cacheLock.runAsWriter {
            cache.values.forEach { entry ->
                entry.disposed = true
            }
            cache.clear()
        }

        userLocks.clear()

        synchronized(anchorLock) {
            anchorBadgeList = null
            anchorUserId = 0L
        }

        userBadgeCache.clear()
        clearedCount.set(0L)
        expiredCount.set(0L)
        versionMismatchCount.set(0L)
        removeCount.set(0L)
        contentChangedCount.set(0L)
        displayCount.set(0L)
        selfEvictCount.set(0)
        badgeStrippedCount.set(0L)
        hitCount.set(0L)
        missCount.set(0L)
        evictCount.set(0L)
        deepOptCount.set(0L)
        refreshCount.set(0L)
        writeCount.set(0L)
        cleanupJob?.cancel()
        cleanupJob = null
        currentRoomId = 0L
        lastRoomSwitchTime = 0L
        deepOptimizationEnabled = false
    }

    /**
     * Not synchronized; it restarts the job whenever the previous one is null, finished or
     * cancelled.
     */
    private fun ensureCleanupJob() {
        if (cleanupJob?.isActive == true) {
            return
        }

        cleanupJob?.cancel()
        cleanupJob = scope.launch(block = BadgeCacheCleanupTask(null))
    }

    /**
     * Expects the caller to hold cacheLock's write lock; it removes at most one entry, the live
     * one with the smallest lastAccessTime.
     */
    private fun evictIfFull() {
        // A failure while reading the setting falls back to a limit of 1000.
        val maxSize = try {
            BadgeCacheOptimizeEnableSetting.getMaxCacheSize()
        } catch (e: Exception) {
            1000
        }

        if (cache.size < maxSize) {
            return
        }

        // An empty cache, or one with only disposed entries, gives no candidate, so nothing is
        // evicted.
        val oldestKey = cache.entries
            .filter { !it.value.disposed }
            .minByOrNull { it.value.lastAccessTime }
            ?.key ?: return

        cache[oldestKey]?.disposed = true
        cache.remove(oldestKey)
        evictCount.incrementAndGet()
    }

    /**
     * A linear scan under the read lock that returns whichever live entry for the user the
     * iteration meets first, or null.
     */
    fun findKeyForUser(userId: Long): String? {
        cacheLock.read {
            return cache.entries
                .firstOrNull { it.value.userId == userId && !it.value.disposed }
                ?.key
        }
    }

    /**
     * Example: 3 hits and 1 miss give 0.75, while a total of 0 gives 0 instead of NaN.
     */
    private fun safeHitRate(hitCount: Long, totalCount: Long): Float {
        if (totalCount <= 0L) {
            return 0.0f
        }
        return hitCount.toFloat() / totalCount.toFloat()
    }

    /**
     * Folds fourteen fields of each badge into a 64-bit hash, multiplying by 31 before each field,
     * and prefixes the user id. For user 42 with one badge where only greyedByClient is 1, the
     * hash is 1 and the key is "42_1". A null or empty list gives "42_0". Long lists overflow and
     * wrap silently, and the key stays deterministic.
     */
    private fun buildCacheKey(userId: Long, badgeList: List<BadgeStruct>?): String {
        var hash = 0L

        if (!badgeList.isNullOrEmpty()) {
            badgeList.forEach { badge ->
                hash = hash * HASH_MULTIPLIER + badge.badgeScene
                hash = hash * HASH_MULTIPLIER + badge.badgeDisplayType
                hash = hash * HASH_MULTIPLIER + badge.badgePriorityType
                hash = hash * HASH_MULTIPLIER + (badge.imageBadge?.imageModel?.mUri?.hashCode() ?: 0)

                val textBadge = badge.textBadge
                hash = hash * HASH_MULTIPLIER + (textBadge?.key?.hashCode() ?: 0)

                val stringBadge = badge.stringBadge
                hash = hash * HASH_MULTIPLIER + (stringBadge?.contentStr?.hashCode() ?: 0)

                val combineBadgeStruct = badge.combineBadgeStruct
                hash = hash * HASH_MULTIPLIER + (combineBadgeStruct?.background?.image?.mUri?.hashCode() ?: 0)
                hash = hash * HASH_MULTIPLIER + (combineBadgeStruct?.text?.hashCode() ?: 0)
                hash = hash * HASH_MULTIPLIER + (combineBadgeStruct?.icon?.mUri?.hashCode() ?: 0)
                hash = hash * HASH_MULTIPLIER + (combineBadgeStruct?.publicScreenShowStyle ?: 0)

                val logExtra = badge.logExtra
                hash = hash * HASH_MULTIPLIER + (logExtra?.level?.hashCode() ?: 0)
                hash = hash * HASH_MULTIPLIER + (logExtra?.privilege_id?.hashCode() ?: 0)
                hash = hash * HASH_MULTIPLIER + (logExtra?.privilege_version?.hashCode() ?: 0)
                hash = hash * HASH_MULTIPLIER + badge.greyedByClient
            }
        }

        return buildString {
            append(userId)
            append('_')
            append(hash)
        }
    }

    /**
     * Lookup order is the list still on the User, then the entry named by textKey, then the
     * per-user fallbacks. A list present on the User is returned even when the setting is off.
     */
    fun getBadgeListFor(user: User?, textKey: String?): List<BadgeStruct>? {
        if (user == null) {
            return null
        }

        val badgeList = user.badgeList
        if (!badgeList.isNullOrEmpty()) {
            return user.badgeList
        }

        if (!BadgeCacheOptimizeEnableSetting.isEnabled()) {
            return null
        }

        if (textKey != null) {
            val badgeListByKey = getBadgeListByKey(textKey)
            if (badgeListByKey != null) {
                return badgeListByKey
            }
        }

        return getBadgeListForUserId(user.id)
    }

    /**
     * Tries the shared cache, then the signed-in user's newest entry in userBadgeCache, then the
     * anchor list; ids of 0 or below give null.
     */
    fun getBadgeListForUserId(userId: Long): List<BadgeStruct>? {
        if (userId <= 0) {
            return null
        }

        var resultBadgeList: List<BadgeStruct>? = null

        val cacheKey = findKeyForUser(userId)

        if (cacheKey != null) {
            val fromKey = getBadgeListByKey(cacheKey)
            if (fromKey != null) {
                resultBadgeList = fromKey
            }
        }

        if (resultBadgeList == null) {
            if (isCurrentUser(userId)) {
                // Picks the entry with the largest lastAccessTime among this user's live entries,
                // then refreshes it, so the most recently used content wins the next lookup too.
                var maxTime = Long.MIN_VALUE
                var bestEntry: BadgeListCacheEntry? = null

                for (entry in userBadgeCache.values) {
                    if (entry.userId == userId && !entry.disposed && entry.lastAccessTime > maxTime) {
                        maxTime = entry.lastAccessTime
                        bestEntry = entry
                    }
                }

                bestEntry?.lastAccessTime = System.currentTimeMillis()
                val fromLru = bestEntry?.badgeList
                if (fromLru != null) {
                    resultBadgeList = fromLru
                }
            }

            if (resultBadgeList == null) {
                resultBadgeList = synchronized(anchorLock) {
                    if (anchorUserId == userId) anchorBadgeList else null
                }
            }
        }

        return resultBadgeList
    }

    /**
     * Updating lastAccessTime under the read lock is how reads keep an entry away from
     * evictIfFull.
     */
    fun getBadgeListByKey(cacheKey: String?): List<BadgeStruct>? {
        if (cacheKey == null) {
            return null
        }

        cacheLock.read {
            val entry = cache[cacheKey]
            if (entry == null || entry.disposed) {
                return null
            }
            entry.lastAccessTime = System.currentTimeMillis()
            return entry.badgeList
        }
    }

    /**
     * Builds a snapshot from the counters; lruSize and the map sizes are read without their locks,
     * and loadCount and cacheMissCount are always 0.
     */
    fun getCacheStats(): CacheStats {
        val sessionDuration = if (lastRoomSwitchTime > 0) {
            System.currentTimeMillis() - lastRoomSwitchTime
        } else {
            0L
        }

        return CacheStats(
            clearedCount = clearedCount.get(),
            expiredCount = expiredCount.get(),
            versionMismatchCount = versionMismatchCount.get(),
            removeCount = removeCount.get(),
            lruSize = lruCache?.size() ?: 0,
            hitCount = hitCount.get(),
            missCount = missCount.get(),
            evictCount = evictCount.get(),
            loadCount = 0L,
            cacheMissCount = 0L,
            size = cache.size,
            refreshCount = refreshCount.get(),
            selfMissCount = writeCount.get(),
            selfSize = userBadgeCache.size,
            contentChangedCount = contentChangedCount.get(),
            displayCount = displayCount.get(),
            selfEvictSize = selfEvictCount.get(),
            durationMs = sessionDuration,
            deepOpt = BadgeCacheOptimizeEnableSetting.isEnabled(),
            badgeStripped = badgeStrippedCount.get(),
            deepOptCount = deepOptCount.get()
        )
    }

    /**
     * Returns 0 when no room is set, when the channel has no value, or when the lookup throws.
     */
    fun getMemberCount(): Int {
        return try {
            val roomId = currentRoomId
            if (roomId == 0L) {
                0
            } else {
                DataChannelGlobal.get(RoomUserCountChannel::class.java)
                    ?.get(roomId)
                    ?: 0
            }
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Ignores a room id of 0 and a repeat of the current id. A real switch first runs flushStats
     * for the previous room, while the first room simply starts a session.
     */
    fun setCurrentRoomId(roomId: Long) {
        if (!BadgeCacheOptimizeEnableSetting.isEnabled()) {
            return
        }

        synchronized(this) {
            if (roomId == 0L) {
                return
            }

            if (roomId == currentRoomId) {
                return
            }

            if (currentRoomId != 0L) {
                flushStats()
            }

            currentRoomId = roomId
            lastRoomSwitchTime = System.currentTimeMillis()
        }
    }

    fun isCurrentRoom(roomId: Long): Boolean {
        return roomId != 0L && roomId == currentRoomId
    }

    /**
     * A failure while reading the current user gives 0, so every positive id then counts as not
     * the signed-in user.
     */
    private fun isCurrentUser(userId: Long): Boolean {
        val currentUserId = try {
            UserService.getInstance().user().currentUserId
        } catch (e: Exception) {
            0L
        }
        return userId == currentUserId
    }

    /**
     * Acts only when the given room is the current one, so a late leave event for an older room
     * does not wipe the new room's caches.
     */
    fun onRoomLeave(roomId: Long) {
        synchronized(this) {
            if (currentRoomId == 0L || roomId == 0L || roomId != currentRoomId) {
                return
            }

            flushStats()
        }
    }

    /**
     * Once memberCount reaches the setting's threshold, every later call returns true whatever
     * count is passed, until flushStats clears the latch.
     */
    fun shouldCache(memberCount: Int): Boolean {
        if (!BadgeCacheOptimizeEnableSetting.isEnabled()) {
            return false
        }

        if (deepOptimizationEnabled) {
            return true
        }

        if (memberCount >= BadgeCacheOptimizeEnableSetting.getMemberCountThreshold()) {
            deepOptimizationEnabled = true
            return true
        }

        return false
    }

    // Takes the write lock, releasing this thread's read holds first and restoring them afterwards.
    private inline fun <T> ReentrantReadWriteLock.runAsWriter(block: () -> T): T {
        val readLock = readLock()
        // ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so the thread would
        // block on itself; when the thread already holds the write lock, reentry works and no read
        // holds are released.
        val readCount = if (writeHoldCount == 0) readHoldCount else 0

        repeat(readCount) {
            readLock.unlock()
        }

        val writeLock = writeLock()
        writeLock.lock()
        try {
            return block()
        } finally {
            // Read holds are taken back before the write lock is released, which the lock allows
            // as a downgrade, so the caller's read section resumes without a gap for another
            // writer.
            repeat(readCount) {
                readLock.lock()
            }
            writeLock.unlock()
        }
    }

}
