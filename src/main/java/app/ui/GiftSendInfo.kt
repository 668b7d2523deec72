/*
 * Holds everything known about one gift send as a single value: the gift and its price, combo and
 * critical-hit counters, the recipient, the tab and panel position it was picked from, balance and
 * exchange flags, and many optional tracking fields. As a data class, its equals, hashCode, copy
 * and componentN functions are generated from every constructor parameter, but toString is written
 * by hand. Seven properties are var (comboNum, mergedId, criticalMultiplier, criticalCount,
 * totalScore, actualMultiplier and convenientSource), so a holder can update them after
 * construction. All other properties are fixed once built, so changing one needs copy.
 */
package app.ui

import com.bytedance.android.live.gift.GiftGalleryExtra

/**
 * A new constructor parameter joins equals, hashCode and copy automatically but not the log
 * string; it must also be added to the toString below, which follows constructor order and starts
 * with Info rather than the class name. The var properties also feed equals and hashCode, so
 * raising comboNum from 1 to 2 changes the hash, and an instance stored as a HashMap key or
 * HashSet element must not be mutated there. Only six reference properties are non-null:
 * giftPageName, commonParams, favGiftIds, favGiftAutoFillIds, chargeReason and sendGiftFrom. Null
 * values in the rest print as null.
 */
data class GiftSendInfo(
    /**
     * 连击次数
     */
    var comboNum: Int,
    /**
     * server 合并 id
     */
    var mergedId: String?,
    var criticalMultiplier: Long?,
    var criticalCount: Int?,
    val multiplierType: Int?,
    var totalScore: Long?,
    var actualMultiplier: Double,

    /**
     * 礼物id
     */
    val giftId: Long,
    /**
     * 礼物价格
     */
    val giftPrice: Int?,
    /**
     * 服务端返回的这次送礼的 combo 值
     */
    val serverCombo: Int,

    /**
     * 是否是大礼物
     */
    val bigGift: Boolean,
    val isFromFast: Boolean,

    val source: String?,

    var convenientSource: String?,

    /**
     * 送礼时选中的Tab下标
     */
    val tabPosition: Int,

    /**
     * 送礼时选中的Tab Name
     */
    val giftPageName: String,

    val dynamicPreview: String?,

    val clickType: String?,

    val userCount: Int,

    /**
     * 送礼对象用户ID
     */
    val toUserId: Long,

    /**
     * 送礼对象类型
     */
    val toUserType: GiftPanelRole?,

    /**
     * 送礼对象参与者Id
     */
    val toMemberId: Long?,

    val panelSessionId: String?,

    val useBalance: Int,
    /**
     * 余额
     */
    val coinsBeforeGift: Long,

    val isUseBalanceWithAutoExchange: Boolean,

    val colorId: Long?,

    val outfitGiftIds: List<Long>?,

    val recommendInfo: String?,

    /**
     * 选中tab Id
     */
    val tabId: Int?,

    val effectId: Long,

    val commonParams: Map<String, String>,

    /**
     * 送礼选择礼物在面板中的位置
     */
    val giftPosition: Int,

    val streamGoalEntrance: String?,

    val streamGoalId: String?,

    val frequentlyUsedGifts: List<Long>?,

    val favGiftIds: List<Long>,
    val favGiftAutoFillIds: List<Long>,

    val hasSentGiftBefore: Boolean,
    val giftSource: String?,

    val currentUserLevel: Int,
    val msgId: Long?,

    val triggerKeyword: String?,

    val sendGiftBatchInfo: GiftPanelListener?,
    val galleryExtra: GiftGalleryExtra?,
    val sortState: SortMode?,

    val exchangeSubSource: Int,

    val chargeReason: String,

    val goalGetInfo: GiftGoal?,
    val textGiftSkinId: Long?,
    val textGiftTextId: Long?,
    val sendGiftFrom: String,
    val isBatchSend: Boolean,
    val isRevenueShare: Int?,

    val fansLevel: Long?,
    val fansStatus: String?,

    /**
     * 任务类型
     */
    val pkTaskType: Int,
    val ugPointsGiftSendLogData: GiftPanelSnapshot?,
    val isSecondExchangePopupRemoved: Boolean?,
    val sendGiftMonitorExtra: Map<String, Any>?,
    val isBackpackGift: Boolean,
    val taskPreClaimInfo: String?,
    val jsbSendGiftEventData: JSBSendGiftEventData?,
    val magicResultId: Long?,

    val seriesGiftSeriesMonitorParams: GiftSeriesMonitorParams?,

    val isLocalCurrencyGift: Boolean
) {
    // 以 Info 为前缀输出所有字段
    override fun toString(): String =
        "Info(comboNum=$comboNum, mergedId=$mergedId, criticalMultiplier=$criticalMultiplier, " +
            "criticalCount=$criticalCount, multiplierType=$multiplierType, totalScore=$totalScore, " +
            "actualMultiplier=$actualMultiplier, giftId=$giftId, giftPrice=$giftPrice, serverCombo=$serverCombo, " +
            "bigGift=$bigGift, isFromFast=$isFromFast, source=$source, convenientSource=$convenientSource, " +
            "tabPosition=$tabPosition, giftPageName=$giftPageName, dynamicPreview=$dynamicPreview, " +
            "clickType=$clickType, userCount=$userCount, toUserId=$toUserId, toUserType=$toUserType, " +
            "toMemberId=$toMemberId, panelSessionId=$panelSessionId, useBalance=$useBalance, " +
            "coinsBeforeGift=$coinsBeforeGift, isUseBalanceWithAutoExchange=$isUseBalanceWithAutoExchange, " +
            "colorId=$colorId, outfitGiftIds=$outfitGiftIds, recommendInfo=$recommendInfo, tabId=$tabId, " +
            "effectId=$effectId, commonParams=$commonParams, giftPosition=$giftPosition, " +
            "streamGoalEntrance=$streamGoalEntrance, streamGoalId=$streamGoalId, " +
            "frequentlyUsedGifts=$frequentlyUsedGifts, favGiftIds=$favGiftIds, " +
            "favGiftAutoFillIds=$favGiftAutoFillIds, hasSentGiftBefore=$hasSentGiftBefore, " +
            "giftSource=$giftSource, currentUserLevel=$currentUserLevel, msgId=$msgId, " +
            "triggerKeyword=$triggerKeyword, sendGiftBatchInfo=$sendGiftBatchInfo, galleryExtra=$galleryExtra, " +
            "sortState=$sortState, exchangeSubSource=$exchangeSubSource, chargeReason=$chargeReason, " +
            "goalGetInfo=$goalGetInfo, textGiftSkinId=$textGiftSkinId, textGiftTextId=$textGiftTextId, " +
            "sendGiftFrom=$sendGiftFrom, isBatchSend=$isBatchSend, isRevenueShare=$isRevenueShare, " +
            "fansLevel=$fansLevel, fansStatus=$fansStatus, pkTaskType=$pkTaskType, " +
            "ugPointsGiftSendLogData=$ugPointsGiftSendLogData, " +
            "isSecondExchangePopupRemoved=$isSecondExchangePopupRemoved, " +
            "sendGiftMonitorExtra=$sendGiftMonitorExtra, isBackpackGift=$isBackpackGift, " +
            "taskPreClaimInfo=$taskPreClaimInfo, jsbSendGiftEventData=$jsbSendGiftEventData, " +
            "magicResultId=$magicResultId, seriesGiftSeriesMonitorParams=$seriesGiftSeriesMonitorParams, " +
            "isLocalCurrencyGift=$isLocalCurrencyGift)"
}
