package app.ui

import android.util.LruCache
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import kotlin.jvm.internal.AFwS196S0000000_19

/**
 * 回复缓存管理器。
 * 按 itemId 在 LruCache 中缓存转发互动数据，并提供增删改回复与点赞状态的操作。
 */
object ReplyCacheManager {

    private val cache: LruCache<String, RepostInteractData> by LazyFactory2.createLazyValue(AFwS196S0000000_19.`get$arr$`(551))

    fun loadInteractData(itemId: String?): RepostInteractData? {
        itemId ?: return null
        var result = cache.get(itemId)
        val upvoteList = UpvoteCacheManager.getFilteredUpvoteList(itemId)
        upvoteList ?: return null

        // 缓存未过期时，在缓存数据上同步自己的转发状态并过滤被屏蔽用户
        if (result != null && upvoteList.timestamp <= result.timestamp) {
            val selfUpvote = ErrorFilter.findSelfUpvote(upvoteList)
            result = if (selfUpvote == null) {
                removeUserUpvote(result, FollowStateChecker.currentUser().uid)
            } else {
                upsertUpvoteEntry(result, selfUpvote)
            }

            val blockedUids = UpvoteCacheManager.getBlockedUids()
            if (blockedUids.isNotEmpty()) {
                val filteredSections = result.sections.filter { it.repost.user?.uid !in blockedUids }
                for (cachedReply in filteredSections) {
                    /**
                     * 过滤回复列表，移除被屏蔽用户的回复。
                     * 同时修正回复计数和总回复数。
                     *
                     * 算法逻辑：
                     * 1. 从末尾到开头遍历回复列表
                     * 2. 统计移除的回复数（removed）和其中位于可见回复数范围内的部分（removedCounted）
                     * 3. 修正 replyCount 和 totalReplyCount
                     */
                    var removed = 0
                    var removedCounted = 0
                    var i = cachedReply.replies.size - 1
                    while (i >= 0) {
                        // 检查当前回复的作者是否在屏蔽列表中
                        if (cachedReply.replies[i].user?.uid in blockedUids) {

                            cachedReply.replies.removeAt(i)
                            removed++

                            if (i < cachedReply.replyCount) removedCounted++

                        }
                        i--
                    }
                    // 更新可见回复数
                    cachedReply.replyCount = maxOf(0, cachedReply.replyCount - removedCounted)

                    // 更新总回复数
                    cachedReply.totalReplyCount = maxOf(0L, cachedReply.totalReplyCount - removed)

                    cachedReply.subReplies.removeAll { it.user?.uid in blockedUids }
                }
                result = RepostInteractData.copy(
                    result,
                    0L,
                    filteredSections,
                    0L,
                    13
                )
            }
            cache.put(itemId, result)
            return result
        }
        result = toInteractData(upvoteList)
        cache.put(itemId, result)
        return result
    }

    fun removeUserUpvote(entry: RepostInteractData, uid: String?): RepostInteractData {
        val sections = entry.sections
        val idx = sections.indexOfFirst { it.repost.user?.uid == uid }
        return if (idx == -1) {
            entry
        } else {
            RepostInteractData.copy(
                entry,
                0L,
                ArrayList(sections).apply { removeAt(idx) },
                entry.totalCount - 1L,
                5
            )
        }
    }

    fun upsertUpvoteEntry(entry: RepostInteractData, upvote: UpvoteStruct): RepostInteractData {
        val sections = entry.sections
        val idx = sections.indexOfFirst { it.repost.user?.uid == upvote.user?.uid }
        return if (idx == -1) {
            val newSection = listOf(
                CachedReply(
                    repost = upvote,
                    replies = mutableListOf(),
                    subReplies = mutableListOf(),
                    replyCount = 0,
                    topIds = emptyList(),
                    totalReplyCount = 0L,
                    nextCursor = 0L
                )
            )
            RepostInteractData.copy(
                entry,
                0L,
                sections + newSection,
                entry.totalCount + 1L,
                5
            )
        } else {
            RepostInteractData.copy(
                entry,
                0L,
                ArrayList(sections).apply {
                    set(
                        idx,
                        CachedReply.copy(
                            sections[idx],
                            upvote,
                            null,
                            null,
                            0,
                            null,
                            0L,
                            0L,
                            126
                        )
                    )
                },
                0L,
                13
            )
        }
    }

    fun toInteractData(upvoteList: UpvoteList): RepostInteractData {
        val items = mutableListOf<CachedReply>()
        for (upvote in upvoteList.upvotes) {
            val replies = upvote.replyInfo?.repostReply.orEmpty().toMutableList()
            val subReplies = upvote.replyInfo?.repostReply.orEmpty().toMutableList()
            val replyCount = upvote.replyInfo?.repostReply?.size ?: 0
            val totalReplyCount = upvote.replyInfo?.totalReplyCount ?: 0L
            val topIds = upvote.replyInfo?.repostReply?.mapNotNull { it.replyId } ?: emptyList()
            val nextCursor = upvote.replyInfo?.nextCursor ?: 0L
            items += CachedReply(
                repost = upvote.copy(),
                replies = replies,
                subReplies = subReplies,
                replyCount = replyCount,
                topIds = topIds,
                totalReplyCount = totalReplyCount,
                nextCursor = nextCursor
            )
        }
        return RepostInteractData(
            timestamp = upvoteList.timestamp,
            totalCount = upvoteList.repostCount,
            followCount = upvoteList.total,
            sections = items
        )
    }

    fun saveCache(entry: RepostInteractData, itemId: String?) {
        itemId ?: return
        cache.put(itemId, entry)
    }

    fun upsertReply(reply: RepostReplyStruct, itemId: String?) {
        val entry = loadInteractData(itemId) ?: return
        val sections = entry.sections
        val sectionIdx = sections.indexOfFirst { it.repost.upvoteId == reply.repostId }
        val updatedEntry = if (sectionIdx == -1) {
            entry
        } else {
            val section = sections[sectionIdx]
            val replies = section.replies
            val replyIdx = replies.indexOfFirst {
                it.replyId == reply.replyId || RepostIds.isSameFakeId(it.fakeId, reply.fakeId)
            }
            val updatedSection = if (replyIdx == -1) {
                // 新回复追加到列表末尾，并同步计数与 id 列表
                replies.add(reply)
                CachedReply.copy(
                    section,
                    null,
                    replies,
                    null,
                    section.replyCount + 1,
                    section.topIds + (reply.replyId ?: ""),
                    section.totalReplyCount + 1L,
                    0L,
                    69
                )
            } else {
                val updatedReplies = ArrayList(replies)
                updatedReplies[replyIdx] = reply
                CachedReply.copy(
                    section,
                    null,
                    updatedReplies,
                    null,
                    0,
                    null,
                    0L,
                    0L,
                    125
                )
            }
            val updatedSections = ArrayList(sections)
            updatedSections[sectionIdx] = updatedSection
            RepostInteractData.copy(
                entry,
                0L,
                updatedSections,
                0L,
                13
            )
        }
        saveCache(updatedEntry, itemId)
    }

    fun updateLikeState(
        likeCount: Int,
        itemId: String?,
        topicId: String?,
        replyId: String?,
        isLiked: Boolean
    ) {
        val entry = loadInteractData(itemId) ?: return
        val section = entry.sections.firstOrNull { it.repost.upvoteId == topicId }
        if (replyId == null) {
            section?.let {
                it.repost.likeCount = likeCount
                it.repost.isUserLiked = isLiked
            }
        } else {
            val reply = section?.replies?.firstOrNull { it.replyId == replyId }
            reply?.let {
                it.diggCount = likeCount
                it.userDigged = if (isLiked) 1 else 0
            }
        }
    }

    fun removeReply(itemId: String?, reply: RepostReplyStruct) {
        val entry = loadInteractData(itemId) ?: return
        val sections = entry.sections
        val sectionIdx = sections.indexOfFirst { it.repost.upvoteId == reply.repostId }
        val updatedEntry = if (sectionIdx == -1) {
            entry
        } else {
            val section = sections[sectionIdx]
            var replyIdx = -1
            for ((i, r) in section.replies.withIndex()) {
                val sameId = (r.replyId == reply.replyId)
                if (sameId || RepostIds.isSameFakeId(r.fakeId, reply.fakeId)) {
                    replyIdx = i
                    break
                }
            }
            if (replyIdx == -1) {
                entry
            } else {
                val updatedReplies = ArrayList(section.replies)
                updatedReplies.removeAt(replyIdx)
                val updatedSubReplies = ArrayList(section.subReplies)
                updatedSubReplies.removeAll {
                    it.replyId == reply.replyId || RepostIds.isSameFakeId(it.fakeId, reply.fakeId)
                }
                val updatedTopIds = ArrayList(section.topIds)
                updatedTopIds.removeAll { it == reply.replyId }
                val updatedSection = CachedReply.copy(
                    section,
                    null,
                    updatedReplies,
                    updatedSubReplies,
                    if (replyIdx < section.replyCount) section.replyCount - 1 else section.replyCount,
                    updatedTopIds,
                    section.totalReplyCount - 1L,
                    0L,
                    65
                )
                val updatedSections = ArrayList(sections)
                updatedSections[sectionIdx] = updatedSection
                RepostInteractData.copy(
                    entry,
                    0L,
                    updatedSections,
                    0L,
                    13
                )
            }
        }
        saveCache(updatedEntry, itemId)
    }


    fun appendReplies(
        itemId: String?,
        repostId: String?,
        nextCursor: Int,
        newReplies: List<RepostReplyStruct>,
        totalReplyCount: Long?,
        nextCursor2: Long
    ) {
        val entry = loadInteractData(itemId) ?: return
        val sections = entry.sections
        var updatedEntry: RepostInteractData
        val sectionIdx = sections.indexOfFirst { it.repost.upvoteId == repostId }
        updatedEntry = if (sectionIdx == -1) {
            entry
        } else {
            var section = sections[sectionIdx]
            var existingReplies = section.replies
            existingReplies.addAll(newReplies)
            val total = (totalReplyCount ?: section.totalReplyCount)
            val currentSize = existingReplies.size
            // 可见回复数不超过实际已加载的回复数
            val newSize = if (nextCursor <= currentSize) nextCursor else currentSize
            val updatedSection = CachedReply.copy(
                section,
                null,
                existingReplies,
                null,
                newSize,
                null,
                total,
                nextCursor2,
                21
            )
            val updatedSections = ArrayList(sections)
            updatedSections[sectionIdx] = updatedSection
            updatedEntry = RepostInteractData.copy(entry, 0L, updatedSections, 0L, 13)

            updatedEntry

        }
        saveCache(updatedEntry, itemId)
    }

}
