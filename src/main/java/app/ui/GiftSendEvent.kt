/*
 * Holds the mutable state of one gift-send request in a room and exposes it through the
 * GiftPanelState3 contract. The constructor fixes the gift id, type, send-enabled flag, room, tab
 * id and panel animation; everything else starts at a default and is filled in by setters later,
 * with no enforced call order and no synchronization. Most setters store one value in a private
 * field whose reader often has an unrelated name, so trace each pair through the field before
 * changing either side. giftPanelHeight, getFavouriteGiftIds, giftCountMap, getGiftSendId,
 * getGiftGroupLabel and hasGiftMagicResultId compute results; the rest mostly store or return a
 * single field.
 */
package app.ui

import com.bytedance.android.live.gift.GiftGalleryExtra
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdkapi.depend.model.live.Room
import org.json.JSONObject

/**
 * Log tag passed to Logger26.error when building giftCountMap or getGiftSendId throws.
 */
private const val TAG = "GiftSendEventKotlin"

/**
 * count is the only constructor value that can change later, through setCount; the other
 * constructor values stay fixed for the object's lifetime.
 */
class GiftSendEvent(
    private val giftId: Long,
    private val giftType: Int,
    private var count: Int,
    private val sendEnabled: Boolean,
    override val room: Room,
    private val tabId: Int,
    private val giftPanelAnimation: GiftPanelAnimation
) : GiftPanelState3 {


    override var giftBadge: ExchangeCallback? = null
        private set

    private var sendTime = 0L

    private var comboButtonAwaitBehaviour = 0

    private var comboSlot = 0

    private var sendLimit = 0

    private var diamondCount = 0

    private var effectId = 0L

    private var clickKeyCode = 0

    private var sequenceIndex = 0

    private var giftGroupTimestamp = 0L

    private var recentGiftIds: List<Long>? = null

    private var giftExtra: String? = null


    private var giftExtraForClient: GiftGalleryExtra? = null

    override var giftSendResult: LevelUpGiftInfo2? = null
        private set


    private var giftMagicResultId = 0L

    override var sendOrder = 0
        private set

    private var giftSkinId = 0L

    private var comboTotal = 0L


    private var giftPanelConfig: GoalGetInfo? = null

    private var isNeedRetry = false

    override var giftGalleryMaxCount = 0L
        private set

    private var giftSentFlag = false

    private var isPrereward = false

    private var isAutoSend = false

    private var isMultiGift = false

    private var isSendingNow = false

    private var isRetryAllowed = false

    private var isConfirmed = false

    private var isSilentSend = false

    private var retryCount = 0

    private var isComboAllowed = false

    private var isOutfitFlag = false

    private var isPendingRetry = false

    private var isIncentiveTaskPreReward = false

    private var isBoolOverride: Boolean? = null

    private var giftGroupCount = 0

    private var isReadyFlag = false

    private var taskInfo: JSBSendGiftEventData? = null

    private var notificationType: String? = null

    private var notificationTypeValue: String? = null

    private var outfitGiftIds: List<Long>? = null

    override var gift: Gift? = null
        private set

    private var notificationTypeCode = 0

    private var giftPanelRoomId = 0L

    private var batchCount = 0

    override var giftPanelStyleId: String? = null
        private set

    private var retryCounter = 0

    /**
     * Stays -1 until setGiftGalleryScroll runs; getGiftGalleryPageCount returns it, and
     * giftCountMap reports it as reward_task.
     */
    private var rewardTask = -1

    private var taskProgress = 0

    private var giftPanelListener: GiftPanelListener? = null

    private var giftSendState: GiftMode2? = null

    private var sendSource: String? = null

    private var streamGoalEntrance: String? = null

    private var toMemberId: Long? = null

    private var giftUser: GiftUser? = null

    private var toastDelaySeconds = 0

    private var giftEffectInfo: GiftEffectInfo? = null

    private var status: BackpackSendScene = BackpackSendScene.NONE

    /**
     * Default returned by getClickType until setBatchSendTag replaces it.
     */
    private var clickType: String? = "click"

    /**
     * Default returned by giftName until setGiftPanelTitle replaces it.
     */
    private var payMode: String? = "0"

    /**
     * Default returned by getGiftGalleryTag until setGiftSendKey replaces it; this is a separate
     * field from sendSource, which getSource returns.
     */
    private var source: String? = "click_icon"

    /**
     * Exposed by pinnedGiftIds and replaced by setGiftGalleryIds, which may set it to null;
     * getOutfitGiftIds reads the separate outfitGiftIds field instead.
     */
    private var outfitGiftIdList: List<Long>? = emptyList()

    private var notificationGiftIds: List<Long>? = emptyList()

    /**
     * Compared with "lynx" in getGiftGroupLabel; only clearFavouriteGifts changes it, and it never
     * returns to "".
     */
    private var lastSource: String? = ""

    /**
     * Returned by getSendCountLimit and set by setGiftGalleryOffset; stays -1 until then.
     */
    private var giftCountLimit = -1

    /**
     * Default returned by getGiftKeyword until setGiftPanelStyleName replaces it.
     */
    private var fromScreen: String? = "unknown"

    override var giftReason: String? = ""
        private set

    private var retryLimit = -1

    private var isCountFlag = true

    private var isTrackingEnabled = true

    /**
     * Stays -1 until setSendStartTime runs, so a caller can tell that no start time has been
     * recorded.
     */
    private var sendStartTime = -1L

    private var firstSendFlag = true

    private var mGiftSeriesMonitorParams: GiftSeriesMonitorParams = GiftSeriesMonitorParams()

    /**
     * This one instance is also handed out by giftFilter, so callers that change it affect the
     * enter_from and live_income_gift_task values in getGiftSendId.
     */
    private val eventTrackingModel = EventTrackingModel()

    private var titleText: String? = ""

    /**
     * Returns the list held in outfitGiftIdList, not the list in outfitGiftIds.
     */
    override val pinnedGiftIds: List<Long>?
        get() = outfitGiftIdList

    /**
     * Writes effectId, which getEffectId reads; pinnedGiftIds does not read it.
     */
    override fun setPinnedGiftId(l: Long) {
        effectId = l

    }

    /**
     * Builds a new LinkedHashMap on each call, so the keys keep insertion order and callers may
     * change the result freely. Example: with the pre-reward flag set and rewardTask still -1, the
     * result is {is_incentive_task_pre_reward=1, reward_task=-1}. If an exception is thrown, it is
     * logged and the entries put so far are returned.
     */
    override val giftCountMap: Map<String, Long>
        get(): Map<String, Long> {
            val hashMap: MutableMap<String, Long> = LinkedHashMap()
            try {
                hashMap["is_incentive_task_pre_reward"] = (if (this.isIncentiveTaskPreReward) 1 else 0).toLong()
                hashMap["reward_task"] = rewardTask.toLong()
            } catch (e: java.lang.Exception) {
                Logger26.error(TAG, e)
            }
            return hashMap
        }

    override fun setGiftPanelConfig(config: GoalGetInfo) {
        this.giftPanelConfig = config
    }

    /**
     * Reads isMultiGift, which setGiftPanelStyleVisible sets.
     */
    override val isGiftPanelVisible: Boolean
        get() = isMultiGift

    override val giftPanelTitle: String?
        get() = titleText

    /**
     * Returns the listener stored by setGiftPanelSortOrder, or null before that call.
     */
    override val giftPanelType: GiftResultListener?
        get() = commandHolder

    /**
     * Writes sendTime, which lastSendTime reads.
     */
    override fun setGiftPanelSelectedId(l: Long) {
        sendTime = l

    }

    override val giftSortConfigState: GiftUser?
        get() = giftUser

    private var commandHolder: GiftResultListener? = null

    private var extraParams: Map<String, Any?>? = null

    /**
     * With no listener set, this returns a new empty list. Otherwise it returns one user id for
     * each target, in the listener's order, and keeps duplicates.
     */
    override fun getFavouriteGiftIds(): List<Long> {
        val users: List<Target> =
            giftPanelListener?.users ?: return emptyList<Long>()
        val arrayList: ArrayList<Long> = ArrayList<Long>(users.size)
        for (target in users) {
            arrayList.add(target.user.id)
        }
        return arrayList


    }

    override fun getExtraParams(): Map<String, Any?>? {
        return extraParams
    }

    override fun setGiftListState(state: GiftMode2) {
        this.giftSendState = state
    }

    /**
     * Writes comboSlot, which getComboSlot reads.
     */
    override fun setGiftListPage(i: Int) {
        this.comboSlot = i
    }

    override fun setGiftPanelListener(listener: GiftPanelListener) {
        this.giftPanelListener = listener
    }

    override fun getGiftBannerConfig(): BackpackSendScene {
        return status
    }

    /**
     * Returns 0 until resetBatch sets the field to 97.
     */
    override fun getGiftCategoryIndex(): Int {
        return clickKeyCode
    }

    override fun setRecentGiftIds(list: List<Long>) {
        this.recentGiftIds = list
    }

    /**
     * Writes comboTotal, which giftGalleryId reads.
     */
    override fun setRecentGiftId(l: Long) {
        this.comboTotal = l
    }


    /**
     * Writes isPrereward, which isGiftPanelOpen reads.
     */
    override fun setFilterEnabled(z: Boolean) {
        this.isPrereward = z
    }

    /**
     * Stays -1 until setGiftGalleryCount writes it.
     */
    override var comboCount = -1
        private set


    /**
     * Writes isPendingRetry, which isGiftGalleryScrolling reads.
     */
    override fun setComboEnabled(z: Boolean) {
        this.isPendingRetry = z
    }

    /**
     * Reads isComboAllowed, which setGiftGroupTimestampFlag sets.
     */
    override fun isComboRunning(): Boolean {
        return isComboAllowed

    }

    override val lastSendTime: Long
        get() = sendTime


    override fun getGiftSendState(): GiftMode2? {
        return giftSendState

    }

    override fun setSelectedGift(gift: Gift){
        this.gift = gift


    }

    override val giftName: String?
        get() = payMode


    override fun isSendEnabled(): Boolean {
        return sendEnabled
    }

    override fun getSendCountLimit(): Int {
        return giftCountLimit



    }

    /**
     * Starts false, and only clearGiftHistory sets it; no member sets it back to false.
     */
    override fun isBatchSendEnabled(): Boolean {
        return isRetryAllowed



    }

    /**
     * Reads batchCount, which setGiftPanelStyleColumns sets. setBatchCount writes retryCounter
     * instead, which getRetryCount reads.
     */
    override fun getBatchCount(): Int {
        return batchCount



    }

    override fun setBatchCount(i: Int) {
        this.retryCounter = i

    }

    /**
     * Stays null until setGiftSendPrivate runs, so callers see three states: unset, true or false.
     */
    override val batchSendMode: Boolean?
        get() {
            return isBoolOverride

        }

    override fun setBatchSendTag(s: String?) {
        this.clickType = s

    }

    override fun resetBatch() {
        this.clickKeyCode = 97

    }

    /**
     * Writes isIncentiveTaskPreReward, not the constructor's sendEnabled that isSendEnabled
     * returns. This flag decides flow_type in getGiftSendId and the first entry of giftCountMap.
     */
    override fun setSendEnabled(z: Boolean) {
        this.isIncentiveTaskPreReward = z


    }

    override val giftPanelStyleState: GiftEffectInfo?
        get() = giftEffectInfo



    /**
     * Reads taskProgress, which setGiftPanelLabelIndex sets.
     */
    override fun getLuckyGiftCount(): Int {
        return taskProgress

    }

    /**
     * Goes into the shared tracking model and appears as enter_from in getGiftSendId.
     */
    override fun setLuckyGiftTag(s: String?) {
        this.eventTrackingModel.enterFrom = s


    }

    /**
     * Writes retryCount, which giftPanelCount reads.
     */
    override fun setGiftTabIndex(i: Int) {
        this.retryCount = i


    }

    /**
     * Writes streamGoalEntrance, which getStreamGoalEntrance reads; getGiftKeyword returns
     * fromScreen instead.
     */
    override fun setGiftKeyword(s: String?) {
        this.streamGoalEntrance = s

    }

    override fun getGiftKeyword(): String? {
        return fromScreen

    }

    override fun clearGiftHistory() {
        this.isRetryAllowed = true

    }

    /**
     * Read by getGiftPanelStyleLimit and by getGiftSendId, where 1 or 2 choose the "exchange" flow
     * type.
     */
    override fun setGiftGroupCount(i: Int) {
        this.giftGroupCount = i


    }

    /**
     * Reads isReadyFlag, which setReadyFlag sets.
     */
    override fun isGiftGroupEmpty(): Boolean {
        return isReadyFlag

    }

    override fun getGiftGroupIds(): List<Long>? {
        return notificationGiftIds

    }

    override fun setGiftGroupName(s: String?) {
        this.giftReason = s

    }

    override fun resetGiftGroup() {
    }

    /**
     * The panel-type check compares references and takes precedence over lastSource. Example: with
     * another panel type and lastSource still "", the result is "gift_panel"; after
     * clearFavouriteGifts it is "lynx".
     */
    override fun getGiftGroupLabel(): String {
        if (giftPanelAnimation.panelType === GiftPanelType.SPECIAL_GIFT_COMBO) {
            return "live_stream"
        }
        return if (lastSource == "lynx") "lynx" else "gift_panel"
    }

    override fun getGiftGroupTimestamp(): Long {
        return this.giftGroupTimestamp


    }

    /**
     * Writes isNeedRetry, which isNeedRetry() reads.
     */
    override fun setGiftGroupVisible(z: Boolean) {
        this.isNeedRetry = z


    }

    /**
     * Writes notificationTypeValue, which getNotificationType reads; setGiftSendTag fills
     * notificationType for getNotificationTypeName.
     */
    override fun setGiftPanelHint(s: String?) {
        this.notificationTypeValue = s

    }

    /**
     * Writes isSilentSend, which isSilentSend() reads. isGiftPanelFolded reads isAutoSend from
     * setAutoSend instead.
     */
    override fun setGiftPanelFolded(z: Boolean) {
        this.isSilentSend = z

    }

    override fun isGiftPanelFolded(): Boolean {
        return isAutoSend

    }

    /**
     * The result is diamondCount × count × recipients, and recipients counts as 1 when no listener
     * is set or its user list is null or empty. Example: diamondCount 5 and count 3 give 30 with
     * two users and 15 with no listener. The Int product wraps silently on overflow.
     */
    override val giftPanelHeight: Int
        get() {
            var users: List<Target>? = null
            val listener: GiftPanelListener? = giftPanelListener
            if (listener != null) {
                users = listener.users
            }
            val recipientCount = if (users == null || users.isEmpty()) 1 else users.size
            return diamondCount * count * recipientCount
        }

    /**
     * Replaces the default empty list read by getGiftGroupIds; a null argument leaves that getter
     * returning null.
     */
    override fun setGiftFavouriteIds(list: List<Long>?) {
        this.notificationGiftIds = list

    }


    /**
     * Switches getGiftGroupLabel to "lynx" for every panel type except SPECIAL_GIFT_COMBO.
     */
    override fun clearFavouriteGifts() {
        this.lastSource = "lynx"

    }


    /**
     * Reads isConfirmed, which only clearGiftSend sets, to true.
     */
    override fun isFavouriteEnabled(): Boolean {
        return isConfirmed
    }


    override fun isGiftPanelOpen(): Boolean {
        return isPrereward


    }

    /**
     * Writes payMode, which giftName reads; giftPanelTitle reads titleText from
     * setGiftPanelAnimationName instead.
     */
    override fun setGiftPanelTitle(s: String?) {
        this.payMode = s


    }

    override fun setGiftPanelColumns(i: Int) {
        this.retryLimit = i

    }

    /**
     * Kept apart from the constructor's room, which this call does not change.
     */
    override fun setGiftPanelRoomId(l: Long) {
        this.giftPanelRoomId = l

    }

    /**
     * Writes giftMagicResultId; hasGiftMagicResultId is true only for values above 0, so 0 and
     * negative values count as absent.
     */
    override fun setGiftPanelUserId(l: Long) {
        this.giftMagicResultId = l


    }

    override fun resetGiftPanel() {
    }

    /**
     * Writes toastDelaySeconds, which getToastDelaySeconds reads.
     */
    override fun setGiftPanelPage(i: Int) {
        this.toastDelaySeconds = i

    }

    /**
     * Writes giftSkinId, which getGiftSkinId reads.
     */
    override fun setGiftPanelTimestamp(l: Long) {
        this.giftSkinId = l

    }

    override fun getGiftPanelAnimation(): GiftPanelAnimation {
        return giftPanelAnimation

    }

    override fun setGiftPanelAnimationName(s: String?) {
        this.titleText = s

    }

    override fun setGiftGalleryExtra(extra: GiftGalleryExtra?) {
        this.giftExtraForClient = extra

    }

    override fun getGiftGalleryTag(): String? {
        return source

    }

    override val giftGalleryId: Long
        get() = comboTotal


    override fun setGiftGalleryIds(list: List<Long>?) {
        this.outfitGiftIdList = list
    }

    /**
     * Writes diamondCount, which feeds the giftPanelHeight product as well as getDiamondCount.
     */
    override fun setGiftGalleryIndex(i: Int) {
        this.diamondCount = i

    }

    override fun isNeedRetry(): Boolean {
        return isNeedRetry

    }

    override fun getTaskInfo(): JSBSendGiftEventData? {
        return taskInfo

    }

    /**
     * Writes comboCount, replacing its initial -1.
     */
    override fun setGiftGalleryCount(i: Int) {
        this.comboCount = i


    }

    /**
     * Reads giftSentFlag, which setGiftSendFlag sets.
     */
    override fun isGiftGalleryVisible(): Boolean {
        return giftSentFlag

    }

    /**
     * Writes sendOrder, which the public sendOrder property exposes.
     */
    override fun setGiftGalleryMode(i: Int) {
        this.sendOrder = i


    }

    override fun setGiftGalleryOffset(i: Int) {
        this.giftCountLimit = i

    }

    /**
     * Reads isOutfitFlag, which setGiftPanelConfigFlag sets.
     */
    override fun isGiftGalleryEnabled(): Boolean {
        return isOutfitFlag

    }

    override fun isGiftGalleryScrolling(): Boolean {
        return isPendingRetry

    }

    /**
     * Writes rewardTask, which getGiftGalleryPageCount and giftCountMap read.
     */
    override fun setGiftGalleryScroll(i: Int) {
        this.rewardTask = i

    }

    /**
     * Writes giftExtra, which getGiftExtra reads.
     */
    override fun setGiftGalleryUrl(s: String?) {
        this.giftExtra = s

    }


    override fun getGiftGalleryPageCount(): Int {
        return rewardTask

    }

    override val giftSendListener: GiftPanelListener?
        get(): GiftPanelListener? {
            return giftPanelListener


        }

    /**
     * Goes into the shared tracking model and appears as live_income_gift_task in getGiftSendId.
     */
    override fun setGiftSendMessage(s: String?) {
        this.eventTrackingModel.liveIncomeGiftTask = s

    }

    /**
     * Reads notificationTypeCode, which setGiftPanelStyleIndex sets.
     */
    override val giftSendRetry: Int
        get() = notificationTypeCode


    /**
     * putOpt skips null values, so unset tracking strings leave their keys out. flow_type is
     * "prereward" when the pre-reward flag is set; otherwise it is "exchange" for a group count of
     * 1 or 2, and "success" for any other count such as 0. An exception is logged, and whatever
     * keys were put are still serialized.
     */
    override fun getGiftSendId(): String {
        val jsonObject: JSONObject = JSONObject()
        try {
            jsonObject.putOpt(
                "enter_from",
                eventTrackingModel.enterFrom
            )
            jsonObject.putOpt(
                "flow_type",
                if (isIncentiveTaskPreReward) "prereward" else if (giftGroupCount != 1 && giftGroupCount != 2) "success" else "exchange"
            )
            jsonObject.putOpt(
                "live_income_gift_task",
                eventTrackingModel.liveIncomeGiftTask
            )
        } catch (e: java.lang.Exception) {
            Logger26.error(TAG, e)
        }
        return ViewUtils5.toJsonString(jsonObject)
    }

    /**
     * Reads isCountFlag, which starts true and is changed by setGiftPanelStyleFlag.
     */
    override fun isGiftSendCompleted(): Boolean {
        return isCountFlag

    }

    /**
     * Returns the held instance, not a copy, so changes made by the caller persist until
     * setGiftSendStateObject replaces it.
     */
    override fun getGiftSendStateObject(): GiftSeriesMonitorParams {
        return mGiftSeriesMonitorParams

    }

    override fun setGiftSendFlag(z: Boolean) {
        this.giftSentFlag = z

    }

    override fun resetGiftSend() {
    }

    override fun setGiftBadge(badge: ExchangeCallback) {
        this.giftBadge = badge

    }

    override fun clearGiftSend() {
        this.isConfirmed = true

    }

    override fun setGiftSendTag(s: String?) {
        this.notificationType = s

    }

    /**
     * Writes isSendingNow, which isGiftSendCancelled reads.
     */
    override fun setGiftSendOnce(z: Boolean) {
        this.isSendingNow = z


    }

    /**
     * Writes toMemberId, which getToMemberId reads; null is kept as given.
     */
    override fun setGiftSendTime(l: Long?) {
        this.toMemberId = l

    }

    /**
     * Writes isBoolOverride, which batchSendMode exposes.
     */
    override fun setGiftSendPrivate(b: Boolean?) {
        this.isBoolOverride = b

    }

    override fun setOutfitGiftIds(list: List<Long>?) {
        this.outfitGiftIds = list

    }

    /**
     * Writes source, which getGiftGalleryTag reads; setSource fills the separate sendSource field.
     */
    override fun setGiftSendKey(s: String?) {
        this.source = s


    }

    override fun setGiftSendResultValue(result: LevelUpGiftInfo2) {
        this.giftSendResult = result

    }

    override fun setExtraParams(map: Map<String, Any?>?) {
        this.extraParams = map

    }

    override fun setSendStartTime(l: Long) {
        this.sendStartTime = l

    }

    override fun getComboSlot(): Int {
        return comboSlot

    }

    override fun setTaskInfo(info: JSBSendGiftEventData?) {
        this.taskInfo = info

    }


    override fun isSilentSend(): Boolean {
        return isSilentSend

    }

    override fun getSendStartTime(): Long {
        return sendStartTime

    }

    override fun getRecentGiftIds(): List<Long>? {
        return recentGiftIds

    }

    override fun getGiftPanelRoomId(): Long {
        return giftPanelRoomId

    }

    override fun hasGiftMagicResultId(): Boolean {
        return giftMagicResultId > 0L

    }

    override fun isIncentiveTaskPreReward(): Boolean {
        return isIncentiveTaskPreReward

    }

    override fun getNotificationTypeName(): String? {
        return notificationType



    }

    override fun isGiftSendCancelled(): Boolean {
        return isSendingNow

    }

    /**
     * Writes comboButtonAwaitBehaviour, which getComboButtonAwaitBehaviour reads.
     */
    override fun setGiftSendIndex(i: Int) {
        this.comboButtonAwaitBehaviour = i

    }

    /**
     * Writes sendLimit, which giftPanelStyleSizeValue reads.
     */
    override fun setGiftSendLimit(i: Int) {
        this.sendLimit = i

    }

    /**
     * Writes status, which getGiftBannerConfig reads; it starts at NONE.
     */
    override fun setGiftSendCallback(scene: BackpackSendScene) {
        this.status = scene

    }

    override fun setGiftPanelStyle(effectInfo: GiftEffectInfo) {
        this.giftEffectInfo = effectInfo

    }

    /**
     * Writes fromScreen, which getGiftKeyword reads.
     */
    override fun setGiftPanelStyleName(s: String?) {
        this.fromScreen = s


    }

    override fun setReadyFlag(z: Boolean) {
        this.isReadyFlag = z

    }

    override fun setGiftPanelStyleIndex(i: Int) {
        this.notificationTypeCode = i

    }

    override fun setGiftPanelStyleTag(s: String?) {
        this.giftPanelStyleId = s

    }

    /**
     * Reads retryLimit, which setGiftPanelColumns sets and which starts at -1.
     */
    override fun getGiftPanelStyleCount(): Int {
        return retryLimit

    }

    override fun getGiftPanelStyleLimit(): Int {
        return giftGroupCount

    }

    /**
     * Writes giftGroupTimestamp, which getGiftGroupTimestamp reads.
     */
    override fun setGiftPanelStyleTime(l: Long) {
        this.giftGroupTimestamp = l

    }

    /**
     * Writes sequenceIndex, which getGiftPanelRank reads.
     */
    override fun setGiftPanelStyleSize(i: Int) {
        this.sequenceIndex = i

    }

    override fun setGiftPanelStyleVisible(z: Boolean) {
        this.isMultiGift = z

    }

    /**
     * Reads firstSendFlag, which starts true and is changed by setGiftPanelStyleApplied.
     */
    override fun isGiftPanelStyleApplied(): Boolean {
        return firstSendFlag

    }

    override fun setGiftPanelStyleColumns(i: Int) {
        this.batchCount = i

    }

    override fun setGiftSendStateObject(params: GiftSeriesMonitorParams) {
        this.mGiftSeriesMonitorParams = params

    }

    override fun setGiftPanelStyleFlag(z: Boolean) {
        this.isCountFlag = z

    }

    override fun setGiftGroupTimestampFlag(z: Boolean) {
        this.isComboAllowed = z

    }

    override val giftPanelStyleSizeValue: Int
        get() = sendLimit

    override fun getGiftPanelConfig(): GoalGetInfo? {
        return giftPanelConfig

    }

    override fun setGiftPanelConfigFlag(z: Boolean) {
        this.isOutfitFlag = z
    }

    override fun getGiftPanelLabel(): String? {
        return lastSource

    }

    override fun setGiftPanelStyleApplied(z: Boolean) {
        this.firstSendFlag = z

    }

    /**
     * Writes taskProgress, which getLuckyGiftCount reads.
     */
    override fun setGiftPanelLabelIndex(i: Int) {
        this.taskProgress = i

    }

    override fun getGiftPanelRank(): Int {
        return sequenceIndex

    }

    override fun setGiftPanelSortOrder(listener: GiftResultListener) {
        this.commandHolder = listener

    }


    /**
     * Returns the live tracking model, so changes made through it show up in getGiftSendId.
     */
    override val giftFilter: EventTrackingModel
        get() = eventTrackingModel

    /**
     * Writes giftUser, which giftSortConfigState reads.
     */
    override fun setGiftSortConfig(user: GiftUser) {
        this.giftUser = user

    }

    override val giftPanelCount: Int
        get() = retryCount

    override fun setGiftGalleryMaxCount(l: Long) {
        this.giftGalleryMaxCount = l

    }

    override fun setAutoSend(z: Boolean) {
        this.isAutoSend = z

    }

    override fun setTrackingEnabled(z: Boolean) {
        this.isTrackingEnabled = z

    }

    override fun isTrackingEnabled(): Boolean {
        return isTrackingEnabled

    }

    override fun getClickType(): String? {
        return clickType
    }

    override fun getComboButtonAwaitBehaviour(): Int {
        return comboButtonAwaitBehaviour
    }

    /**
     * Starts at the constructor value and changes through setCount; it is one factor of
     * giftPanelHeight.
     */
    override fun getCount(): Int {
        return count
    }

    override fun getDiamondCount(): Int {
        return diamondCount
    }

    override fun getEffectId(): Long {
        return effectId
    }

    override fun getGiftExtra(): String? {
        return giftExtra
    }

    override fun getGiftExtraForClient(): GiftGalleryExtra? {
        return giftExtraForClient
    }

    override fun getGiftId(): Long {
        return giftId
    }

    override fun getGiftMagicResultId(): Long {
        return giftMagicResultId
    }

    override fun getGiftSkinId(): Long {
        return giftSkinId
    }

    override fun getGiftType(): Int {
        return giftType
    }

    override fun getNotificationType(): String? {
        return notificationTypeValue
    }

    override fun getOutfitGiftIds(): List<Long>? {
        return outfitGiftIds
    }

    override fun getRetryCount(): Int {
        return retryCounter
    }

    /**
     * Stays null until setSource runs; this is independent of the source field read by
     * getGiftGalleryTag.
     */
    override fun getSource(): String? {
        return sendSource
    }

    override fun getStreamGoalEntrance(): String? {
        return streamGoalEntrance
    }

    override fun getTabId(): Int {
        return tabId
    }

    override fun getToMemberId(): Long? {
        return toMemberId
    }

    override fun getToastDelaySeconds(): Int {
        return toastDelaySeconds
    }

    /**
     * Also changes the giftPanelHeight result on its next read.
     */
    override fun setCount(i: Int) {
        this.count = i
    }

    override fun setSource(s: String?) {
        this.sendSource = s
    }

}
