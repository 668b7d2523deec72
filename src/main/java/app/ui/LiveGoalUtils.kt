/*
 * Keeps the current live-goal state as one LiveGoalGift in the global data channel under the
 * LiveCurrentGoalGlobalData key. getCurrentGoalGift reads it, and onGoalUpdated, onGiftListFetched
 * and publishGoalState each write back a whole replacement rather than mutating it. With the
 * multi-goals setting on, goals are held per type in goalsByType; otherwise the single goalGetInfo
 * is used, and each lookup branches the same way. collectGoalGiftIds picks which panel gifts count
 * as goal gifts, and those ids are rebuilt whenever goals or the gift list change. Goal tips
 * already shown are recorded in LiveSettings3.shownGoalTips under goalId_giftId keys.
 */
package app.ui

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.gift.model.GiftsInfo
import com.bytedance.android.livesdk.gift.model.LiveStreamGoal
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMultiGoalsSetting
import com.bytedance.android.livesdkapi.depend.event.LiveCurrentGoalGlobalData
import com.bytedance.android.livesdkapi.depend.event.LiveGoalDeleteEvent
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.internal.AwS586S0100000_24
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

object LiveGoalUtils {

    /**
     * Each observeCurrentGoal call with a room id appends one entry. The copy-on-write list can be
     * iterated while entries are being added.
     */
    val goalListeners = CopyOnWriteArrayList<GoalUpdateListener>()

    fun observeCurrentGoal(
        component: Fragment,
        roomId: Long?,
        onUpdate: () -> Unit,
        onGoalTipShown: (Long, Long) -> Unit
    ) {
        // A null room id returns before the channel subscription and before any listener is added.
        if (roomId == null) return
        if (DeviceHelper.isGoalFeatureEnabled()) {
            val channel = DataChannelGlobal.LLILLJJLI
            channel.VF2(component)
            channel.XF2(
                component, component,
                LiveCurrentGoalGlobalData::class.java,
                AwS586S0100000_24(component, 386)
            )
        }
        val entry = GoalUpdateListener(roomId, onGoalTipShown, onUpdate)
        goalListeners.add(entry)
    }

    internal fun shouldShowGoalTip(goalGiftId: Long?): Boolean {
        val gift = getCurrentGoalGift()

        val subId: Long? = gift.goalGetInfo?.findUnfinishedSubGoal()?.giftId
        // Only the gift of the sub-goal returned by findUnfinishedSubGoal can get a tip. A null id
        // on one side matches only a null on the other.
        if (subId != goalGiftId) return false

        val goalId = getCurrentGoalGift().goalGetInfo?.goalId
        // With goal 5 and gift 9 the key is 5_9; a null goal id gives null_9.
        val shownTipsKey = "${goalId}_$goalGiftId"

        val shownGoalTipsSetting = LiveSettings3.shownGoalTips
        val alreadyShown = shownGoalTipsSetting.get().contains(shownTipsKey)

        val elapsed = System.currentTimeMillis() - LiveSettings3.shownGoalTipsResetTime.get()
        val sevenDaysMs = TimeUnit.DAYS.toMillis(7)
        // Elapsed time is counted from the stored reset time, and exactly seven days already
        // counts as due.
        val needReset = elapsed >= sevenDaysMs

        // The record of shown tips is cleared once a week; no tip is shown on the call that clears it.
        return if (needReset) {
            shownGoalTipsSetting.get().clear()
            shownGoalTipsSetting.commit()
            LiveSettings3.shownGoalTipsResetTime.set(System.currentTimeMillis())
            LiveSettings3.shownGoalTipsResetTime.commit()
            false
        } else {
            !alreadyShown
        }
    }

    fun publishGoalState(keepGiftListInfo: Boolean) {
        val gift = getCurrentGoalGift()
        val allGoalGiftIds = mutableListOf<Long>()

        // Ids from every per-type goal and from the single goal are gathered. An id present in
        // both appears twice in the list.
        gift.goalsByType.values.forEach { goals ->
            val ids = goals.subGoals.map { it.giftId }
            allGoalGiftIds.addAll(ids)
        }

        gift.goalGetInfo?.subGoals?.let { subGoals ->
            val ids = subGoals.map { it.giftId }
            allGoalGiftIds.addAll(ids)
        }

        // The state is replaced before the delete event goes out. It becomes either an empty
        // LiveGoalGift or one keeping only the gift-list banner and icon.
        val updated = if (keepGiftListInfo) LiveGoalGift(goalGiftListInfo = gift.goalGiftListInfo) else LiveGoalGift()
        DataChannelGlobal.LLILLJJLI.dG2(LiveCurrentGoalGlobalData::class.java, updated)
        DataChannelGlobal.LLILLJJLI.bG2(LiveGoalDeleteEvent::class.java, allGoalGiftIds)
    }

    fun getGoalExpireTime(boxId: Long?, data: LiveGoalGift): Long {
        val enabled = LiveGiftMultiGoalsSetting.isEnabled()
        return if (enabled) {
            // The first goal whose sub-goals include boxId supplies the time. A null boxId or no
            // match gives 0, and isGoalGiftAvailable then requires that value to exceed
            // TimeUtils5.currentTime().
            data.goalsByType.values.firstOrNull { goal ->
                boxId != null && goal.subGoals.any { it.giftId == boxId }
            }?.expireTime ?: 0
        } else {
            data.goalGetInfo?.expireTime ?: 0
        }
    }

    fun findSubGoal(boxId: Long, data: LiveGoalGift): GoalProgress? {
        val enabled = LiveGiftMultiGoalsSetting.isEnabled()
        return if (enabled) {
            var singleMatch: GoalProgress? = null

            // A match under any type other than 3 is returned at once, and a type-3 match is kept
            // only as a fallback. For box 7 found under types 3 and 1, the type-1 sub-goal wins.
            // Between two non-3 types, HashMap iteration order decides.
            for ((type, goalInfo) in data.goalsByType) {
                val match = goalInfo.subGoals.firstOrNull { it.giftId == boxId } ?: continue

                if (type != 3)
                    return match
                if (singleMatch == null)
                    singleMatch = match
            }
            singleMatch
        } else {
            data.goalGetInfo?.subGoals?.firstOrNull { it.giftId == boxId }
        }
    }

    fun getCurrentGoalGift(): LiveGoalGift {
        // Falls back to a fresh, empty LiveGoalGift when the channel holds nothing under this key.
        return DataChannelGlobal.LLILLJJLI.cd0(LiveCurrentGoalGlobalData::class.java) as LiveGoalGift? ?: LiveGoalGift()
    }

    internal fun collectGoalGiftIds(
        giftPages: List<GiftPage?>?,
        iconImg: ImageModel?,
        subGoals: List<GoalProgress?>?,
    ): HashSet<Long> {
        val result = HashSet<Long>()

        // Null subGoals leave this null, so no gift can match and the result stays empty.
        val goalGiftIds = subGoals?.map { it?.giftId }

        val pages = giftPages.orEmpty()
        for (i in pages.indices) {
            val page = pages[i]

            val gifts = page?.gifts.orEmpty()
            for (j in gifts.indices) {
                val gift = gifts[j]

                val colorInfos = gift.colorInfos
                val hasNoColorInfo = colorInfos.isNullOrEmpty()
                val hasMultipleColorInfos = (gift.colorInfos?.size ?: 0) > 1
                // The first check is implied by the second, so this is true exactly when a gift
                // has more than one color info.
                val isColorShown = !hasNoColorInfo && hasMultipleColorInfos

                val isReplaced = gift.randomEffectInfo != null || isColorShown

                val missingLabelIconUri = TextUtils.isEmpty(gift.leftLogo?.uri)
                // A gift with a random effect or several colors is still kept if its left logo has
                // no uri. For example, two color infos plus a non-empty logo uri exclude the gift.
                val shouldSwapIcon = !isReplaced || missingLabelIconUri

                val containsGift = goalGiftIds?.contains(gift.id) == true

                // A null label icon marks no gifts at all.
                if (containsGift && shouldSwapIcon && iconImg != null) {
                    result.add(gift.id)
                }
            }
        }

        return result
    }

    fun isGoalGiftAvailable(boxId: Long?, data: LiveGoalGift?): Boolean {
        // Null data falls back to the stored state. A null boxId returns false whatever the other
        // two checks give.
        val goalData = data ?: getCurrentGoalGift()
        val isGoalBox = ListUtils17.containsItem(goalData.giftGoalIds, boxId)
        val isExpireNotEnd = getGoalExpireTime(boxId, goalData) > TimeUtils5.currentTime()
        return boxId != null && isGoalBox && isExpireNotEnd
    }

    fun onGoalUpdated(goals: LiveStreamGoal?) {
        if (goals == null) return

        // A sub-goal counts as done only when progress equals target exactly. Its id is then sent
        // in a delete event, and its goalId_subId key is removed from the shown-tips record.
        goals.subGoals?.forEach { subGoal ->
            if (subGoal.progress == subGoal.target) {
                DataChannelGlobal.LLILLJJLI.bG2(LiveGoalDeleteEvent::class.java, listOf(subGoal.id))

                val key = "${goals.id}_${subGoal.id}"
                val shownGoalTipsSetting = LiveSettings3.shownGoalTips
                shownGoalTipsSetting.get().remove(key)
                shownGoalTipsSetting.commit()
            }
        }

        val current = getCurrentGoalGift()
        val type = goals.type
        val typeGoal = current.goalsByType[type]

        // A different goal id for a type already held means that type's goal was replaced. Its old
        // gift ids get a delete event and the type is dropped. Ids are rebuilt from the remaining
        // goals, the single goal is cleared, and the whole shown-tips record is emptied.
        if (typeGoal != null && typeGoal.goalId != goals.id) {
            val previousIds = typeGoal.subGoals.map { it.giftId }
            DataChannelGlobal.LLILLJJLI.bG2(LiveGoalDeleteEvent::class.java, previousIds)

            val remainingGoals = HashMap(current.goalsByType).apply { remove(type) }
            val giftsInfo = GiftManager.inst().giftListResult?.giftsInfo
            val previousGiftGoalIds = remainingGoals.values.flatMap { goal ->
                collectGoalGiftIds(
                    giftPages = GiftManager.inst().giftPageList,
                    iconImg = giftsInfo?.liveGoalLabelIcon,
                    subGoals = goal.subGoals
                )
            }.toHashSet()

            DataChannelGlobal.LLILLJJLI.dG2(
                LiveCurrentGoalGlobalData::class.java,
                current.copy(
                    goalsByType = remainingGoals,
                    giftGoalIds = previousGiftGoalIds,
                    goalGetInfo = null
                )
            )

            val shownGoalTipsSetting = LiveSettings3.shownGoalTips
            shownGoalTipsSetting.get().clear()
            shownGoalTipsSetting.commit()
        }

        val subGoals = goals.subGoals?.map { GoalProgress(it.id, it.progress, it.target) }
        val newGoal = GiftGoal(goals.id, goals.expireTime, goals.challengeType, subGoals)

        // The state is read again so the copy below includes what the replacement branch just
        // wrote, not the snapshot taken before it.
        val latest = getCurrentGoalGift()
        val useMultiGoals = LiveGiftMultiGoalsSetting.isEnabled()

        // Without multi-goals the per-type map is emptied, and only goalGetInfo carries the new
        // goal.
        val newGoalsByType: HashMap<Int, GiftGoal> = if (useMultiGoals) HashMap(latest.goalsByType).apply {
            this[type] = newGoal
        } else HashMap()

        val giftIcon = GiftManager.inst().giftListResult?.giftsInfo?.liveGoalLabelIcon
        val newGoalGiftIds: HashSet<Long> = if (useMultiGoals) {
            newGoalsByType.values.flatMap { goal ->
                collectGoalGiftIds(
                    giftPages = GiftManager.inst().giftPageList,
                    iconImg = giftIcon,
                    subGoals = goal.subGoals
                )
            }.toHashSet()
        } else {
            collectGoalGiftIds(
                giftPages = GiftManager.inst().giftPageList,
                iconImg = giftIcon,
                subGoals = newGoal.subGoals
            )
        }

        // In both modes the new goal becomes goalGetInfo, replacing any earlier single goal.
        DataChannelGlobal.LLILLJJLI.dG2(
            LiveCurrentGoalGlobalData::class.java,
            latest.copy(
                goalGetInfo = newGoal,
                giftGoalIds = newGoalGiftIds,
                goalsByType = newGoalsByType
            )
        )
    }

    /**
     * Ids are rebuilt from the page list and label icon passed in, not from GiftManager. They are
     * then stored together with the fetched banner and icon.
     */
    fun onGiftListFetched(info: GiftsInfo, giftPageList: List<GiftPage>?) {
        val current = getCurrentGoalGift()
        val useMultiGoals = LiveGiftMultiGoalsSetting.isEnabled()

        val newGiftGoalIds: HashSet<Long> = if (useMultiGoals) {
            current.goalsByType.values.flatMap { goal ->
                collectGoalGiftIds(
                    giftPages = giftPageList,
                    iconImg = info.liveGoalLabelIcon,
                    subGoals = goal.subGoals
                )
            }.toHashSet()
        } else {
            collectGoalGiftIds(
                giftPages = giftPageList,
                iconImg = info.liveGoalLabelIcon,
                subGoals = current.goalGetInfo?.subGoals
            )
        }

        Logger26.logInfo("LiveGoalUtils", "updateGoalInfoAfterGiftListFetched ${info.liveGoalBanner?.displayText?.defaultPattern}")

        DataChannelGlobal.LLILLJJLI.dG2(
            LiveCurrentGoalGlobalData::class.java,
            current.copy(
                goalGiftListInfo = GoalGiftListInfo(info.liveGoalBanner, info.liveGoalLabelIcon),
                giftGoalIds = newGiftGoalIds
            )
        )
    }
}
