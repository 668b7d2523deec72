/*
 * Turns incoming match cards into front-end item models and keeps those items in a time-ordered
 * queue. Each from*Card builder fills an ItemInfo4FE from one card type and tags it with a fixed
 * item type: 1 critical strike, 2 smoke, 3 extra time, 4 special effect, 7 Top2, 8 Top3, 9 vault
 * glove. The builders also copy in flags that computeMatchFlags works out with isSameTeam, and
 * they read battle and anchor data from the live match service at call time. insertItem then
 * places an item with insertSorted, which moves every later item so each one starts when the one
 * before it ends, and findActiveItemIndex finds the item in effect now. Times are in seconds,
 * taken from TimeUtil milliseconds divided by 1000.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE
import com.bytedance.android.livesdk.model.message.AnchorPair
import com.bytedance.android.livesdkapi.depend.model.live.match.CommonCardInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.CriticalStrikeCardInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.ExtraTimeCardInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.SmokeCardInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.SpecialEffectCardInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.Top2CardInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.Top3CardInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.VaultGloveCardInfo
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.UUID

/**
 * Holds no state of its own, so every result depends on GiftModeManager, LayoutModeConfig, the
 * match service and the clock at the moment of the call.
 */
object MatchItemUtils {

    /**
     * Returns a new self-team container with an empty item list, stamped from the current gift
     * mode. For example, a mode with giftId 5 gives giftOnlyId 5, and no mode gives giftOnlyId 0.
     */
    fun createItemModel(itemType: Int): BattleItem4FEModel {
        val mode = GiftModeManager.getCurrentGiftMode()
        val giftOnlyId = mode?.giftId
        val giftOnlyName = GiftModeManager.getGiftName(false)
        return BattleItem4FEModel().apply {
            isSelfTeam = true
            this.itemType = itemType
            itemList = ArrayList()
            // This is true only when a gift mode exists with a nonzero id. It is false when there
            // is no gift mode at all.
            isGiftOnlyMatch = giftOnlyId != null && giftOnlyId != 0L
            // A null id is stored as 0, so a missing gift mode and a gift mode with id 0 give the
            // same giftOnlyId.
            this.giftOnlyId = giftOnlyId ?: 0L
            this.giftOnlyName = giftOnlyName
        }
    }

    /**
     * Returns (isSelfRoom, isTeamMate, isMatched). For example, sender 10 and own 10 give (true,
     * false, true), while sender 11 and own 10 in a multi-host match where both share a team give
     * (false, true, true). A sender of 0, or an own id that is null or 0, gives all three false.
     */
    fun computeMatchFlags(senderId: Long?, ownId: Long?): MatchFlags {
        // Only a sender of exactly 0 is rejected here. A null sender goes on, but it can never
        // equal ownId, so isSelfRoom is false for it.
        if (senderId != null && senderId == 0L) return MatchFlags(false, false, false)
        if (ownId == null || ownId == 0L) return MatchFlags(false, false, false)

        // This flag gates the team lookup, so outside a multi-host match isTeamMate is false and
        // isSameTeam is not called.
        val isMultiHost = LayoutModeConfig.isMultiHostMatch()
        val isSelfRoom = senderId != null && senderId == ownId
        // 仅在非本房间时才判断是否同队
        val isTeamMate = !isSelfRoom && isMultiHost && isSameTeam(senderId, ownId)
        val isMatched = isSelfRoom || isTeamMate

        return MatchFlags(isSelfRoom, isTeamMate, isMatched)
    }

    /**
     * Returns the first index whose item has this type and whose window holds the current second,
     * with the start included and the end excluded. With now at 100, an item running from 90 to
     * 100 does not count. Returns -1 for a null or empty list, for type 0, or when no item
     * matches.
     */
    fun findActiveItemIndex(itemType: Int, model: BattleItem4FEModel?): Int {
        val items = model?.itemList
        if (items.isNullOrEmpty() || itemType == 0) return -1

        // Compared in whole seconds, so items are checked against the truncated current second.
        val currentSec = TimeUtil.currentTimeMillis() / 1000L
        return items.indexOfFirst { item ->
            item.itemType == itemType && item.effectStartTimeSec <= currentSec && item.endAt > currentSec
        }
    }

    /**
     * Returns false when the match service has no invite info, when it has no team list, or when
     * senderId is in no team. Otherwise the answer is whether ownId is in the team that holds the
     * sender.
     */
    fun isSameTeam(senderId: Long?, ownId: Long?): Boolean {
        val liveMatchService: ILiveMatchService = ServiceLocator7.getLiveMatchService()
        var sameTeam = false
        val battleInfo: BattleStateInfo? = liveMatchService.getInviteInfo(false)
        if (battleInfo != null) {
            val teams = battleInfo.teamUsers
            if (teams != null) {
                // 以最后一个包含 senderId 的队伍为准
                for (battleTeamInfo in teams) {
                    if (battleTeamInfo.userIds.contains(senderId)) {
                        sameTeam = battleTeamInfo.userIds.contains(ownId)
                    }
                }
            }
        }
        return sameTeam
    }

    /**
     * 将 item 插入道具队列，插入规则见 insertSorted
     */
    fun insertItem(items: MutableList<ItemInfo4FE>?, newItem: ItemInfo4FE) {
        // Items are keyed by itemType, so an item of type 0 is never queued. The adjust lambda
        // ignores the clock offset and keeps each later item's length. For example, an item from
        // 100 to 130 with prevEnd 150 becomes 150 to 180.
        insertSorted(
            items = items,
            newItem = newItem,
            key = { it.itemType },
            itemEnd = { it.endAt },
            itemStart = { it.effectStartTimeSec },
            adjust = { ptr, prevEnd, _ ->
                val duration = ptr.endAt - ptr.effectStartTimeSec
                ptr.effectStartTimeSec = prevEnd
                ptr.endAt = prevEnd + duration
            }
        )
    }

    /**
     * Builds a type 1 item. It is the only builder that copies the high and low strike rates, and
     * it also copies the multiple.
     */
    fun fromCriticalStrikeCard(uuid: UUID, cardInfo: CriticalStrikeCardInfo, isTeamMatch: Boolean, isSelfRoom: Boolean, isTeamMate: Boolean): ItemInfo4FE {
        return ItemInfo4FE().apply {
            val sendUser = cardInfo.sendUser
            val user = sendUser?.user
            avatarThumb = user?.avatarThumb
            // Falls back to an empty string when the user, the thumbnail or its URL list is
            // missing, or when that list is empty.
            senderUserAvatar = user?.avatarThumb?.urls?.getOrNull(0) ?: ""
            itemType = 1
            this.uuid = uuid
            itemImage = cardInfo.cardImage?.uri

            val nameResolver = CardNameResolver.getInstance()
            val cardNameKey = cardInfo.cardNameKey
            itemName = nameResolver.getCardName(cardNameKey)

            senderUid = user?.userId?.toString() ?: ""
            senderUserName = UserNameFormatter.format(user?.displayId, user?.nickName)

            itemProbabilityHigh = cardInfo.criticalStrikeRateHigh
            itemProbabilityLow = cardInfo.criticalStrikeRateLow
            itemMultiple = cardInfo.multiple
            sendTimeSec = cardInfo.sendTimeSec
            effectLastDuration = cardInfo.effectLastDuration
            // extraDurationSec is set equal to the effect duration here. The extra-time builder
            // takes it from the card instead.
            extraDurationSec = effectLastDuration
            effectStartTimeSec = cardInfo.effectTimeSec

            // Each of these three lookups asks the match service again. When nothing is returned,
            // battleId and channelId default to 0 and currentAnchorId is null.
            val battleInfo: BattleInfo? = ServiceLocator7.getLiveMatchService().getInviteInfo(false)
            battleId = battleInfo?.roundDuration2 ?: 0L

            val channelBattleInfo: BattleInfo? = ServiceLocator7.getLiveMatchService().getInviteInfo(false)
            channelId = channelBattleInfo?.roundStartTime ?: 0L

            val anchorInfo: BattleAnchorInfo? = ServiceLocator7.getLiveMatchService().getInviteInfo(false)
            currentAnchorId = anchorInfo?.anchorUser?.user?.userId

            // This is plain seconds with no clock offset. For example, an effect time of 1000 and
            // a duration of 30 give endAt 1030.
            endAt = cardInfo.effectTimeSec + cardInfo.effectLastDuration
            this.isTeamMatch = (if (isTeamMatch) 1L else 0L)
            this.isSelfRoom = isSelfRoom
            this.isTeamMate = isTeamMate
            sendToAnchorId = cardInfo.toAnchorId.toString()
        }
    }

    /**
     * Builds a type 2 item. It differs from the common builder only in how endAt is computed.
     */
    fun fromSmokeCard(uuid: UUID, cardInfo: SmokeCardInfo, isTeamMatch: Boolean, isSelfRoom: Boolean, isTeamMate: Boolean): ItemInfo4FE {
        return ItemInfo4FE().apply {
            val sendUser = cardInfo.sendUser
            val user = sendUser?.user
            avatarThumb = user?.avatarThumb
            senderUserAvatar = user?.avatarThumb?.urls?.getOrNull(0) ?: ""
            itemType = 2
            this.uuid = uuid
            itemImage = cardInfo.cardImage?.uri

            val nameResolver = CardNameResolver.getInstance()
            val cardNameKey = cardInfo.cardNameKey
            itemName = nameResolver.getCardName(cardNameKey)

            senderUid = user?.userId?.toString() ?: ""
            senderUserName = UserNameFormatter.format(user?.displayId, user?.nickName)

            sendTimeSec = cardInfo.sendTimeSec
            effectLastDuration = cardInfo.effectLastDuration
            extraDurationSec = effectLastDuration
            effectStartTimeSec = cardInfo.effectTimeSec

            val battleInfo: BattleInfo? = ServiceLocator7.getLiveMatchService().getInviteInfo(false)
            battleId = battleInfo?.roundDuration2 ?: 0L

            val channelBattleInfo: BattleInfo? = ServiceLocator7.getLiveMatchService().getInviteInfo(false)
            channelId = channelBattleInfo?.roundStartTime ?: 0L

            val anchorInfo: BattleAnchorInfo? = ServiceLocator7.getLiveMatchService().getInviteInfo(false)
            currentAnchorId = anchorInfo?.anchorUser?.user?.userId

            // Works in milliseconds and subtracts ClockUtil.clockOffset, then truncates back to
            // seconds. For example, an effect time of 1000 s, a duration of 30 s and an offset of
            // 2500 ms give (1000000 + 30000 − 2500) / 1000 = 1027.
            endAt = (cardInfo.effectTimeSec * 1000L + cardInfo.effectLastDuration * 1000L - ClockUtil.clockOffset) / 1000L
            this.isSelfRoom = isSelfRoom
            this.isTeamMate = isTeamMate
            this.isTeamMatch = (if (isTeamMatch) 1L else 0L)
            sendToAnchorId = cardInfo.toAnchorId.toString()
        }
    }

    /**
     * Type 7 is built from the shared common block. If that block is null, the result is a blank
     * item.
     */
    fun fromTop2Card(uuid: UUID, cardInfo: Top2CardInfo, isTeamMatch: Boolean, isSelfRoom: Boolean, isTeamMate: Boolean): ItemInfo4FE {
        return fromCommonCard(uuid, 7, cardInfo.common, isTeamMatch, isSelfRoom, isTeamMate)
    }

    /**
     * Type 8 is built from the shared common block in the same way as Top2.
     */
    fun fromTop3Card(uuid: UUID, cardInfo: Top3CardInfo, isTeamMatch: Boolean, isSelfRoom: Boolean, isTeamMate: Boolean): ItemInfo4FE {
        return fromCommonCard(uuid, 8, cardInfo.common, isTeamMatch, isSelfRoom, isTeamMate)
    }

    /**
     * 金手套卡：在通用卡片基础上叠加 multiple / multipleOther
     */
    fun fromVaultGloveCard(uuid: UUID, cardInfo: VaultGloveCardInfo, isTeamMatch: Boolean, isSelfRoom: Boolean, isTeamMate: Boolean): ItemInfo4FE {
        // When cardInfo.common is null, the blank item from fromCommonCard still receives both
        // multiples, but every other field stays unset.
        return fromCommonCard(uuid, 9, cardInfo.common, isTeamMatch, isSelfRoom, isTeamMate).apply {
            itemMultiple = cardInfo.multiple
            otherItemMultiple = cardInfo.multipleOther
        }
    }

    /**
     * 通用卡片填充（Top2/Top3/VaultGlove 共用）
     */
    fun fromCommonCard(uuid: UUID, itemType: Int, common: CommonCardInfo?, isTeamMatch: Boolean, isSelfRoom: Boolean, isTeamMate: Boolean): ItemInfo4FE {
        // Returns a new item with nothing set, including uuid and itemType, so the caller's uuid
        // is lost in this case.
        if (common == null) return ItemInfo4FE()
        return ItemInfo4FE().apply {
            val sendUser = common.sendUser
            val user = sendUser?.user
            avatarThumb = user?.avatarThumb
            senderUserAvatar = user?.avatarThumb?.urls?.getOrNull(0) ?: ""
            this.itemType = itemType
            this.uuid = uuid
            itemImage = common.cardImage?.uri

            val nameResolver = CardNameResolver.getInstance()
            val cardNameKey = common.cardNameKey
            itemName = nameResolver.getCardName(cardNameKey)

            senderUid = user?.userId?.toString() ?: ""
            senderUserName = UserNameFormatter.format(user?.displayId, user?.nickName)
            sendTimeSec = common.sendTimeSec
            effectLastDuration = common.effectLastDuration
            extraDurationSec = effectLastDuration
            effectStartTimeSec = common.effectTimeSec

            val battleInfo: BattleInfo? = ServiceLocator7.getLiveMatchService().getInviteInfo(false)
            battleId = battleInfo?.roundDuration2 ?: 0L

            val channelBattleInfo: BattleInfo? = ServiceLocator7.getLiveMatchService().getInviteInfo(false)
            channelId = channelBattleInfo?.roundStartTime ?: 0L

            val anchorInfo: BattleAnchorInfo? = ServiceLocator7.getLiveMatchService().getInviteInfo(false)
            currentAnchorId = anchorInfo?.anchorUser?.user?.userId

            // Same unadjusted seconds sum as the critical-strike card: effect time 1000 plus
            // duration 30 gives 1030.
            endAt = common.effectTimeSec + common.effectLastDuration
            this.isTeamMatch = (if (isTeamMatch) 1L else 0L)
            this.isSelfRoom = isSelfRoom
            this.isTeamMate = isTeamMate
            sendToAnchorId = common.toAnchorId.toString()
        }
    }

    /**
     * Builds a type 4 item. It is the only builder that takes anchor pairs, and it stores them in
     * affectedAnchorPairs.
     */
    fun fromSpecialEffectCard(uuid: UUID, cardInfo: SpecialEffectCardInfo, isTeamMatch: Boolean, isSelfRoom: Boolean, isTeamMate: Boolean, pairs: List<AnchorPair>): ItemInfo4FE {
        return ItemInfo4FE().apply {
            val sendUser = cardInfo.sendUser
            val user = sendUser?.user
            avatarThumb = user?.avatarThumb
            senderUserAvatar = user?.avatarThumb?.urls?.getOrNull(0) ?: ""
            itemType = 4
            this.uuid = uuid
            affectedAnchorPairs = pairs
            itemImage = cardInfo.cardImage?.uri

            val nameResolver = CardNameResolver.getInstance()
            val cardNameKey = cardInfo.cardNameKey
            itemName = nameResolver.getCardName(cardNameKey)

            senderUid = user?.userId?.toString() ?: ""
            senderUserName = UserNameFormatter.format(user?.displayId, user?.nickName)
            sendTimeSec = cardInfo.sendTimeSec
            effectLastDuration = cardInfo.effectLastDuration
            extraDurationSec = effectLastDuration
            effectStartTimeSec = cardInfo.effectTimeSec

            val battleInfo: BattleInfo? = ServiceLocator7.getLiveMatchService().getInviteInfo(false)
            battleId = battleInfo?.roundDuration2 ?: 0L

            val channelBattleInfo: BattleInfo? = ServiceLocator7.getLiveMatchService().getInviteInfo(false)
            channelId = channelBattleInfo?.roundStartTime ?: 0L

            val anchorInfo: BattleAnchorInfo? = ServiceLocator7.getLiveMatchService().getInviteInfo(false)
            currentAnchorId = anchorInfo?.anchorUser?.user?.userId

            // Uses the same offset-corrected millisecond formula as the smoke card.
            endAt = (cardInfo.effectTimeSec * 1000L + cardInfo.effectLastDuration * 1000L - ClockUtil.clockOffset) / 1000L
            this.isSelfRoom = isSelfRoom
            this.isTeamMate = isTeamMate
            this.isTeamMatch = (if (isTeamMatch) 1L else 0L)
            sendToAnchorId = cardInfo.toAnchorId.toString()
        }
    }


    /**
     * 将 newItem 插入队列，并依次调整其后元素的时间。
     *
     * 规则：
     *  1. key 为 0 时不插入；队列为空或 newItem 结束时间晚于队尾时直接追加到队尾。
     *  2. 存在相同 key 的元素时，插在最后一个相同 key 元素之后，且不早于最后一个生效中元素之后。
     *  3. 否则队尾已开始生效时插在第 1 位，其余情况插在队首。
     */
    fun <T : Any> insertSorted(
        items: MutableList<T>?,
        newItem: T,
        key: (T) -> Int,
        itemEnd: (T) -> Long,
        itemStart: (T) -> Long,
        adjust: (T, Long, Long) -> Unit
    ) {
        // A null list or a zero key leaves the queue untouched, and nothing tells the caller.
        if (items == null) return
        val newItemKey = key(newItem)
        if (newItemKey == 0) return

        if (items.isEmpty()) {
            // The first item of an empty queue is added as it is, and no times are adjusted.
            items.add(newItem)
            return
        }

        val tailItem = ListProtector.get(items, items.size - 1)
        val newItemEnd = itemEnd(newItem)
        val tailItemEnd = itemEnd(tailItem)
        // Only an end strictly later than the tail's end appends. An equal end falls through to
        // the position rules below.
        if (newItemEnd > tailItemEnd) {
            Logger.log("MatchItemInsert", "NewItemStart = $newItemEnd, TailItemStart = $tailItemEnd")
            items.add(newItem)
            return
        }

        // Gives -1 when no queued item shares the new item's key.
        val existingKeyIndex = items.indexOfLast { key(it) == newItemKey }

        val nowSec = (TimeUtil.currentTimeMillis() / 1000L)
        var lastActiveIndex = -1
        // Keeps the highest index whose window [start, end) holds now, or -1 if none is running.
        items.forEachIndexed { idx, itemObj ->
            if (itemStart(itemObj) <= nowSec && itemEnd(itemObj) > nowSec) {
                lastActiveIndex = idx
            }
        }

        // Example: [A type1 active, B type2, C type1] with a new type1 item gives existingKeyIndex
        // 2 and lastActiveIndex 0, so the position is 3. If the last same-key item is at 0 and the
        // last active item is at 1, the position is 2.
        val insertPos = when {
            existingKeyIndex >= 0 -> {
                if (existingKeyIndex < lastActiveIndex) lastActiveIndex + 1 else existingKeyIndex + 1
            }
            else -> {
                val lastItem = items.lastOrNull()
                if (lastItem == null || itemStart(lastItem) <= nowSec) {
                    // 队尾已开始生效：最多插在第 1 位
                    val maxPending = 1
                    // The list is not empty here, so this yields 1. For example, size 3 gives
                    // min(3, 1) = 1, which keeps the running head item first.
                    items.size.coerceAtMost(maxPending)
                } else {
                    0
                }
            }
        }
        // Items from insertPos onward move one place to the right.
        ListProtector.add(items, insertPos, newItem)

        // The new item keeps its own times. Only the items after it are moved.
        var currEnd = itemEnd(newItem)

        // Every element after the new one is passed to adjust in order, and currEnd carries the
        // previous element's end forward. The adjust used by insertItem moves each element to start
        // at that end and keeps its length.
        for (i in insertPos + 1..<items.size) {
            val ptr = items.getOrNull(i) ?: return
            // Each item is adjusted before its end is read, so the shifts chain. For example, a
            // new end of 200 moves an item from 150–180 to 200–230, and the next item then starts
            // at 230.
            adjust(ptr, currEnd, ClockUtil.clockOffset)
            currEnd = itemEnd(ptr)
        }
    }

    /**
     * Builds a type 3 item. When faultEffectTimeSecs is 0 it starts now, otherwise it starts at
     * that value, and it ignores the card's own effect time for both start and end.
     */
    fun fromExtraTimeCard(uuid: UUID, cardInfo: ExtraTimeCardInfo, isTeamMatch: Boolean, isSelfRoom: Boolean, isTeamMate: Boolean, faultEffectTimeSecs: Long, playExtraTimeAnimContext: ((Long) -> Unit)?): ItemInfo4FE {
        return ItemInfo4FE().apply {
            val sendUser = cardInfo.sendUser
            val user = sendUser?.user
            avatarThumb = user?.avatarThumb
            senderUserAvatar = user?.avatarThumb?.urls?.getOrNull(0) ?: ""
            itemType = 3
            this.uuid = uuid
            itemImage = cardInfo.cardImage?.uri

            val nameResolver = CardNameResolver.getInstance()
            val cardNameKey = cardInfo.cardNameKey
            itemName = nameResolver.getCardName(cardNameKey)

            senderUid = user?.userId?.toString() ?: ""
            senderUserName = UserNameFormatter.format(user?.displayId, user?.nickName)
            sendTimeSec = cardInfo.sendTimeSec
            effectLastDuration = cardInfo.effectLastDuration
            // The start and the end at 379 each read the clock separately, so when the fallback is
            // used they come from two separate readings.
            effectStartTimeSec = if (faultEffectTimeSecs == 0L) TimeUtil.currentTimeMillis() / 1000 else faultEffectTimeSecs

            val battleInfo: BattleInfo? = ServiceLocator7.getLiveMatchService().getInviteInfo(false)
            battleId = battleInfo?.roundDuration2 ?: 0L

            val channelBattleInfo: BattleInfo? = ServiceLocator7.getLiveMatchService().getInviteInfo(false)
            channelId = channelBattleInfo?.roundStartTime ?: 0L

            val anchorInfo: BattleAnchorInfo? = ServiceLocator7.getLiveMatchService().getInviteInfo(false)
            currentAnchorId = anchorInfo?.anchorUser?.user?.userId

            // Example: no fault time, now 1,000,500 ms and a 30 s duration give (1000500 + 30000)
            // / 1000 = 1030. A fault time of 1000 also gives 1030. No clock offset is applied.
            endAt = ((if (faultEffectTimeSecs == 0L) TimeUtil.currentTimeMillis() else faultEffectTimeSecs * 1000) + cardInfo.effectLastDuration * 1000) / 1000
            this.isSelfRoom = isSelfRoom
            this.isTeamMate = isTeamMate
            this.isTeamMatch = (if (isTeamMatch) 1L else 0L)
            sendToAnchorId = cardInfo.toAnchorId.toString()

            // Unlike the other builders, extraDurationSec comes from the card rather than being
            // copied from the effect duration.
            extraDurationSec = cardInfo.extraDurationSec
            realEffectStartTimeSec = cardInfo.effectTimeSec // 真实生效开始时间

            // 将计算出的结束时间回调给调用方
            if (faultEffectTimeSecs >= 0 && playExtraTimeAnimContext != null) {
                // A negative faultEffectTimeSecs or a null callback skips this call. A fault time
                // of 0 still triggers it, passing the end computed from the current time.
                playExtraTimeAnimContext(endAt)
            }
        }
    }
}
