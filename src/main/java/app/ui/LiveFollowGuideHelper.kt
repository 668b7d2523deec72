/*
 * Decides whether the live follow guide may show for a preview room, and records each show, close
 * and follow click. Show and close timestamps are stored as string arrays in one Keva repo. They
 * are loaded into in-memory lists on first access, and every change rewrites both the list and the
 * stored array. A ban end time written on close is read by isBlockedByFrequency. Callers check
 * shouldShowLiveFollowGuide and isBlockedByFrequency first, call recordFollowGuideShown when the
 * guide appears, and call recordFollowGuideClose when it is dismissed.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.feed.model.getRealtimeFollowStatus
import com.ss.android.ugc.aweme.feed.model.setConsumeFollowGuide
import com.ss.android.ugc.aweme.feed.model.setRealtimeFollowStatus

/**
 * 直播关注引导工具类 — 管理频控、数据打点、关注接口
 */
object LiveFollowGuideHelper {

    /**
     * The same string names the Keva repo and prefixes every key stored in it.
     */
    private val kevaKey by lazy { "live_follow_guide_" }
    private val kevaRepo by lazy {
        Keva.getRepo(kevaKey)
    }

    // 关闭记录的保留天数
    private val closeCountDays: Int by lazy { LiveFollowGuideConfigHolder.config.showBanDays }

    // 关闭次数过多时的封禁天数
    private val closeBanDays: Int by lazy { LiveFollowGuideConfigHolder.config.closeBanDays }

    // 同一个直播间只弹一次的防重标记（进程级别）
    private val shownRoomIds = ArrayList<Long>()
    /**
     * Null until closeTimestamps first reads it. After that it is the same list that close records
     * mutate and write back.
     */
    private var closeTimestampsCache: MutableList<String>? = null
    private var showTimestamps: MutableList<String>? = null

    // ==================== 频控 ====================

    private val banEndTimeKey get() = "${kevaKey}follow_ban_end_time"
    private val closeFrequencyKey get() = "${kevaKey}follow_close_frequency"
    private val showFrequencyKey get() = "${kevaKey}follow_show_frequency"

    /**
     * Reads the stored array only once per process. Later calls return the cached list, so later
     * writes to storage by other code are not seen.
     */
    private val closeTimestamps: MutableList<String>?
        get() {
            if (closeTimestampsCache == null) {
                closeTimestampsCache = kevaRepo.getStringArray(closeFrequencyKey, arrayOf()).toMutableList()
            }
            return closeTimestampsCache
        }

    /**
     * Works like closeTimestamps, but for show records kept under showFrequencyKey.
     */
    private val getShowTimestamps: MutableList<String>?
        get() {
            if (showTimestamps == null) {
                showTimestamps = kevaRepo.getStringArray(showFrequencyKey, arrayOf()).toMutableList()
            }
            return showTimestamps
        }

    /**
     * 主播是否已被关注
     */
    val PreviewLiveContextData?.isFollowed: Boolean
        get() = this?.roomStruct?.owner?.followStatus.let { it == 1 || it == 2 }

    /**
     * 判断当前直播间是否应显示关注引导按钮
     */
    fun PreviewLiveContextData?.shouldShowLiveFollowGuide(): Boolean {
        // A null context never shows the guide.
        this ?: return false
        // 1. 只在推荐流生效
        if (!TextUtils.equals(awemePageType, "homepage_hot")) return false
        // 2. 同一直播间不重复弹出
        val roomId = roomStruct?.id ?: -1L
        // Rooms without a struct all use -1, so after one of them is shown, every room missing a
        // struct is treated as already shown.
        if (shownRoomIds.contains(roomId)) return false
        // 3. 直播间购物车/TTL商品/已关注 不拉起
        roomStruct?.let {
            if (it.hasCommerceGoods) return false
            if (it.existedTtlsGoods) return false
        }
        // followStatus == 1 or 2 (mutual) counts as followed.
        if (isFollowed) return false
        return true
    }

    /**
     * 点击关注按钮回调
     */
    fun PreviewLiveContextData?.onFollowButtonClicked() {
        // 更新关注状态
        this?.let {
            // If the owner's followerStatus is 1, the new realtime status becomes 2 (mutual).
            // Otherwise it becomes 1.
            it.aweme?.let { aweme ->
                val followStatus = if (it.roomStruct?.owner?.followerStatus == 1) {
                    2
                } else {
                    1
                }
                aweme.setRealtimeFollowStatus(followStatus)
            }
            it.aweme?.setConsumeFollowGuide(true)
            it.followedAnchorByGuide = true
        }
        // Captured before owner.followStatus is overwritten below, so anything it derives from
        // roomStruct predates this click.
        val initialFollowStatus = LiveFollowStatusHelper.getFollowStatus(this?.roomStruct)

        this?.let {
            // Mirrors the aweme realtime status onto the owner. If there is no aweme, the owner
            // gets -1.
            it.roomStruct?.owner?.let { owner ->
                owner.followStatus = it.aweme?.getRealtimeFollowStatus() ?: -1
            }
            it.roomStruct?.let { roomStruct ->
                UserService.getInstance().user().submitFollow(
                    FollowRequestBuilder().apply {
                        toUserId = roomStruct.ownerUserId
                        shouldUpdateFeedsState = true
                        applyDefaults()
                        roomId = roomStruct.id
                    }.build()
                )
            }
        }

        this?.let {
            // 上报打点
            LiveEventFactory.event("livesdk_follow").apply {
                setParams(LiveEventParams.of(it))
                // 是否连麦
                put(if ((it.linkMicReference?.get()?.linkMicCount() ?: 0) > 0) "1" else "0", "is_guest_connection")
                put(LivePreviewGuideHolder.config.versionId, "version_id")
                // 被关注方（主播）
                put(it.roomStruct?.ownerUserId ?: -1L, "to_user_id")
                put("live_audience_c_anchor", "request_page")
                put("preview_follow_button", "click_user_position")
                put(it.aweme?.requestId, "request_id")
                put(initialFollowStatus, "follow_status")
                // 初始状态
                put(initialFollowStatus, "initial_follow_status")
                send()
            }
        }
    }

    /**
     * 检查频控 — 返回 true 表示被规则拦截，不展示引导
     */
    fun isBlockedByFrequency(): Boolean {
        val config = LiveFollowGuideConfigHolder.config
        // maxShowTimes serves as the cap on shows within the last 24 hours.
        val maxCloseCount = config.maxShowTimes
        return try {
            val now = System.currentTimeMillis()
            val banEndTime = kevaRepo.getLong(banEndTimeKey, 0L)
            // Zero means no ban. Any stored end time later than now blocks.
            if (banEndTime > 0 && now < banEndTime) return true

            // 检查展示频率（24h 窗口）
            getShowTimestamps?.let { showList ->
                val dayMillis = 24 * 60 * 60 * 1000L
                var recentShowCount = 0
                for (timestamp in showList) {
                    // For example, with a cap of 2 and shows 1h, 5h and 30h old, the count reaches
                    // 2 at the second entry and the check returns true.
                    if (now - CastLongProtector.parseLong(timestamp) <= dayMillis) {
                        recentShowCount++
                    }
                    // The cap is checked after every entry, including stale ones. So a cap of 0 or
                    // less blocks whenever the list is non-empty.
                    if (recentShowCount >= maxCloseCount) return true
                }
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 根据首个子标签决定引导延迟时长
     */
    fun PreviewLiveContextData?.getGuideDelayMillis(): Long {
        val tagLists = this?.roomStruct?.feedRoomTagList?.subTags
        if (!tagLists.isNullOrEmpty()) {
            // Only the first sub-tag decides. A match in tag2List uses rule1DelaySeconds, for
            // example 3 becomes 3000 ms.
            val tagId = ListProtector.get(tagLists, 0).id
            for (tag in LivePreviewGuideHolder.config.tag2List) {
                if (tag == tagId) {
                    return LivePreviewGuideHolder.config.rule1DelaySeconds * 1000L
                }
            }
            return LivePreviewGuideHolder.config.rule2DelaySeconds * 1000L
        }
        // With no sub-tags, or no struct, the rule2 delay applies.
        return LivePreviewGuideHolder.config.rule2DelaySeconds * 1000L
    }

    // ==================== 频率记录 ====================

    /**
     * 记录引导弹出
     * 更新 shownRoomIds 防重 + 展示频率记录到 Keva
     */
    fun PreviewLiveContextData?.recordFollowGuideShown() {
        // 1. 防重标记
        val roomId = this?.let {
            // Marks the context as shown and clears any earlier not-shown reason.
            it.followGuideUiShown = true
            it.followGuideNotShowReason = null
            it.roomStruct?.id ?: -1L
        } ?: -1L
        // A null context still adds -1, which then blocks later rooms that also resolve to -1.
        shownRoomIds.add(roomId)
        // 2. 展示频率记录
        val now = System.currentTimeMillis()
        getShowTimestamps?.let { timestamps ->
            timestamps.add(now.toString())
            // 清理 24h 前的时间戳
            val newList = ArrayList<String>()
            // Pruning works on a copy, so removing entries does not disturb the loop over
            // timestamps.
            newList.addAll(timestamps)
            val dayMillis = 24 * 60 * 60 * 1000L
            timestamps.forEach {
                if (now - CastLongProtector.parseLong(it) > dayMillis) {
                    // An entry drops once it is more than 24h older than now. For example, with
                    // now at 100h, an entry at 75h is removed and one at 77h stays.
                    newList.remove(it)
                }
            }
            timestamps.clear()
            timestamps.addAll(newList)

            // Stores only the pruned list, so storage never keeps entries older than 24 hours as
            // of the last show.
            kevaRepo.storeStringArray(showFrequencyKey, timestamps.toTypedArray())
        }
    }


    /**
     * 记录关闭 — 保留期内累计超过2次后按配置天数封禁，否则封禁1天
     */
    fun recordFollowGuideClose() {
        val now = System.currentTimeMillis()
        // 如果当前正处于封禁期，不记录
        val banEndTime = kevaRepo.getLong(banEndTimeKey, 0L)
        // A close during an active ban is neither counted nor able to extend the ban.
        if (banEndTime > 0 && now < banEndTime) return

        closeTimestamps?.let { timestamps ->
            timestamps.add(now.toString())
            // 只保留 closeCountDays 天内的记录
            val newList = ArrayList<String>()
            newList.addAll(timestamps)
            timestamps.forEach {
                // The retention window is closeCountDays days, read from the config's showBanDays.
                if (now - CastLongProtector.parseLong(it) > closeCountDays * 86400000L) {
                    newList.remove(it)
                }
            }
            val banDuration: Long
            // The count includes this close. The first and second closes in the window each ban
            // for 24h. The third clears the history and bans for closeBanDays days.
            if (newList.size <= 2) {
                banDuration = 24 * 60 * 60 * 1000L
            } else {
                newList.clear()
                banDuration = closeBanDays * 86400000L
            }
            // The ban always starts from now. It only matters because the 24h ban blocks further
            // close records until it ends.
            val ban = now + banDuration
            timestamps.clear()
            timestamps.addAll(newList)
            kevaRepo.storeLong(banEndTimeKey, ban)
            kevaRepo.storeStringArray(closeFrequencyKey, timestamps.toTypedArray())
        }
    }

    /**
     * 清除封禁记录
     */
    fun clearGuideBan() {
        // Storing 0 lifts the ban, since both ban checks need a positive value. Show timestamps
        // are left unchanged.
        kevaRepo.storeLong(banEndTimeKey, 0L)
        closeTimestamps?.let { timestamps ->
            timestamps.clear()
            kevaRepo.storeStringArray(closeFrequencyKey, timestamps.toTypedArray())
        }
    }
}
