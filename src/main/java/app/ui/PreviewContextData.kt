/*
 * Holds the state of one live preview as a single mutable bag of properties, with no logic of its
 * own beyond equals, hashCode and toString. Other code reads and writes the properties directly,
 * so the order of writes is set entirely by callers. The properties cover feed items and a room
 * struct, playback and stall measurements, session ids, link-mic and multi-guest data, mask and
 * overlay flags, and display or failure reasons. equals, hashCode and toString each walk the
 * properties field by field. Sample lists and the set of showing components are copy-on-write
 * collections, so iteration works on a snapshot even while another thread appends.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.feed.model.live.SMBLivePreview
import com.ss.android.ugc.aweme.feed.model.live.WatchReasonItem
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

class PreviewContextData {

    /**
     * stallCount, stallStartTime and stallDuration all start at 0, and nothing in this class
     * updates them, so any counting or timing is done by whoever writes them.
     */
    var stallCount : Int = 0

    var stallStartTime : Long = 0

    /**
     * Each add copies the whole backing array, and an iterator sees the list as it was when the
     * iterator was created. A reader looping over samples therefore never gets a
     * ConcurrentModificationException, but it also misses values appended mid-loop. Nothing here
     * trims these lists, so the cost of each append grows with their length.
     */
    val fpsList = CopyOnWriteArrayList<Float>()

    /**
     * Equality on these lists compares elements in order, so the same samples recorded in a
     * different order make two contexts unequal.
     */
    val drop3PlusRateList = CopyOnWriteArrayList<Float>()

    val seiDelayList = CopyOnWriteArrayList<Long>()

    val cpuSpeedList = CopyOnWriteArrayList<Double>()

    val cpuRateList = CopyOnWriteArrayList<Double>()

    val temperatureList = CopyOnWriteArrayList<Float>()

    var stallDuration: Long = 0

    /**
     * Held as a Long, while playResolution below is a nullable String. A null playResolution adds
     * 0 to the hash and is unequal to any non-null value.
     */
    var streamResolution: Long = 0

    var playResolution: String? = null

    /**
     * playSessionId is non-null and starts empty, while sessionId starts null. Readers of
     * sessionId must handle null, and hashCode takes the null branch for it.
     */
    var playSessionId: String = ""

    var sessionId: String? = null

    /**
     * These enter and boost flags start false. Boolean hashes are 1231 for true and 1237 for
     * false, so flipping any flag changes hashCode.
     */
    var hasEnterRoom: Boolean = false

    var hasEnterInnerFlow: Boolean = false

    var hasDecidedBoostEnterRoom: Boolean = false

    var hasBoostEnterRoomApi: Boolean = false

    var hasBoostEnterRoomCacheInvalid: Boolean = false

    /**
     * Held as a strong reference, unlike linkMicInfoCallback further down, which is wrapped in a
     * WeakReference. Whatever this callback references stays reachable for as long as the context
     * does.
     */
    var bitrateCallback: BitrateCallback? = null

    var isAutoEntering: Boolean = false

    var prePrepareSessionId: String = ""

    var linkMicCallback: LinkMicCallback? = null

    var isA11yClick: Boolean = false

    var showingGoLiveGuide: Boolean = false

    /**
     * The val fixes the reference, so this object cannot be replaced. Equality and hashing
     * delegate to its own equals and hashCode.
     */
    val screenStateContext = PreviewScreenStateContext(0)

    var streamPreCreatePlayerTm = 0L

    var previewCtrSessionId: String? = null

    /** 是否有认证信息 */
    var showVerifyInfo: Boolean? = null
    var startPlayReason: String? = null

    // 并存拉流
    var parallelPullStreamFeature: JSONObject? = null

    var multiGuestSeiReceived = false

    /**
     * Pair is a data class, so equality and hash follow both the Long and the Boolean. Null means
     * no pair has been stored, and it adds 0 to the hash.
     */
    var multiGuestGetLinkMicInfoRequestedInfo: Pair<Long, Boolean>? = null

    var multiGuestCnt = 0

    var multiLayoutKey = ""

    var hasMultiTrackData = false

    /**
     * Has the same types and starting values as multiGuestCnt and multiLayoutKey, so on a fresh
     * instance each pair matches. This class never copies one value into the other.
     */
    var multiGuestCntPre = 0

    var multiLayoutKeyPre = ""

    /**
     * aweme, previousAweme and liveRoomStruct are nullable and compared through their own equals.
     * When all three are null, the first three hashCode steps leave the running value at 0.
     */
    var aweme: Aweme? = null
    var liveRoomStruct: LiveRoomStruct? = null

    /**
     * A val fixed at 0 for every instance, so it can never make two contexts unequal, and its Long
     * hash adds 0.
     */
    val bitrate = 0L

    var enterFromMerge: String = "homepage_hot"

    /**
     * A val, unlike enterFromMerge above, which starts with the same text but can be reassigned.
     * Only enterFromMerge can make two contexts differ.
     */
    val eventType: String = "homepage_hot"

    var liveAlive: Boolean = true

    var checkAliveState: CheckAliveState = CheckAliveState.CHECK_ALIVE_STATE_NONE

    var isSelected: Boolean = false

    /**
     * Is -1 until a position is written. It is added to the hash directly as an Int, so the
     * default lowers the running value by one at that step.
     */
    var positionInFeed: Int = -1

    /**
     * Both timestamp holders are vals created per instance. Their references never change, and
     * equality delegates to the holders.
     */
    val mTimeStamps: LiveTimestamp = LiveTimestamp(0)

    val highlightTimeStamps: StreamHighlightInfo = StreamHighlightInfo()

    var isPlaying: Boolean = false

    var withHighlightPlaying: Boolean = false

    var previousAweme: Aweme? = null

    /**
     * Set equality ignores order, so the same reasons in any order compare equal. Null and an
     * empty set are unequal, yet both add 0 to the hash.
     */
    var highlightFailReason: Set<String>? = null

    var curLiveTips: String? = null

    var isShowBefore: Boolean = false

    var isLinkMic: Boolean = false

    /**
     * The two ratios are nullable Floats, so code reading them must check for null. Null adds 0 to
     * the hash.
     */
    var gameLiveTargetRatio: Float? = null
    var gameLiveSourceRatio: Float? = null

    /**
     * Exposed as a read-only List over a fresh ArrayList, so this class offers no way to add to
     * it. It still takes part in equality and hashing as a list.
     */
    val currentStatus: List<String> = ArrayList()

    var needTrackAdPlay: Boolean = true

    var canLogBreak: Boolean = true

    /**
     * A val fixed at -1, so it never separates two contexts in equals, and each hashCode adds -1
     * at its step.
     */
    val onCheckAliveResult = -1

    var showSubscribeMaskLayer: Boolean = false

    var showPaidEventMaskLayer: Boolean = false

    var showViolationMaskLayer: Boolean = false
    var linkMic: SlimRoom.LinkMic? = null

    var playerLinkMicCallback: LiveCardCallbacks? = null

    /**
     * The WeakReference does not keep the provider alive, so get() may return null once the
     * provider is collected and callers must check. WeakReference does not override equals, so two
     * contexts match on this field only when they hold the very same reference object.
     */
    var linkMicInfoCallback: WeakReference<SurveyValueProvider>? = null

    val playerData: PlayerKeyHolder = PlayerKeyHolder()

    var isScroll = true

    var endType = 2

    /**
     * Held strongly and compared with the manager's own equals, so two contexts holding one
     * manager instance match on this field.
     */
    var messageManager: IMessageManager? = null

    var messageManagerParam: MessageManagerParam? = null

    // region ai总结打点字段
    var aiSummaryNotShowReason: AiSummaryDisplayType? = null
    var hasShowNewAISummary = false
    var showingCommentBox = false
    var hasShownCommentBox = false
    /**
     * Unlike the Boolean flags around it, this is an Int starting at 0, added directly to the
     * hash.
     */
    var hadShownAiSummary: Int = 0
    // endregion

    var hadShownRealTimeSurvey = false

    var hadShowFollowGuideButton = false

    var followGuideNotShowReason: String? = null

    var followedAnchorByGuide = false

    var currentSmbInfoPreviewItem: SMBLivePreview.PreviewItem? = null

    /**
     * Held strongly, like the other callbacks and handlers, so the handler lives at least as long
     * as this context.
     */
    var smoothEnterHandler: LiveLayoutStrategy? = null

    /**
     * predictPrePullTime and vodPlayTime start at -1. A Long hash is the value XOR its upper 32
     * bits, so for -1L that is 0xFFFFFFFF00000000 truncated to Int, which is 0. In hashCode, -1L
     * therefore weighs the same as 0L.
     */
    var predictPrePullTime = -1L

    var vodPlayTime = -1L

    var p95PredictCode = -1

    /**
     * A non-null String starting at the text "none", so it never takes a null branch in equals or
     * hashCode.
     */
    var prePullStreamIdlePhase = "none"

    /**
     * 当前实时展示的组件
     */
    val showingComponents: MutableSet<CardType6> = CopyOnWriteArraySet()

    /**
     * The three repost strings start null and are compared with null-aware equality, so null and
     * any text are unequal.
     */
    var liveRepostShowFailReason: String? = null

    var liveRepostTriggerButtonResult: String? = null

    var liveRepostPairFollowStatus: String? = null

    /**
     * strategyState is an Int, and the three strategy times are Longs starting at 0, each hashed
     * as value XOR upper 32 bits.
     */
    var strategyState: Int = 0

    var strategyTime: Long = 0
    var strategyPullTime: Long = 0
    var strategyDelayTime: Long = 0

    var lastOperationScope: Int = -1

    var bgUrlId: String? = null

    /**
     * tagWatchReason and ctaWatchReasonItem share the type WatchReasonItem but are separate
     * fields, so setting one does not touch the other.
     */
    var tagWatchReason: WatchReasonItem? = null
    var ctaWatchReasonItem: WatchReasonItem? = null
    var tagShowFailReason: String? = null
    // CTA展示失败原因
    var ctaShowFailReason: String? = null
    var isTag2LabelShow: Boolean = false
    // cta是否展示过
    var ctaHadShow = 0


    /**
     * Returns true at once for the same instance and false for anything of another type. It then
     * compares properties one at a time and returns false at the first difference, so a mismatch
     * near the top ends the check early.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A Kotlin class is final unless marked open, so this check admits only PreviewContextData
        // itself.
        if (other !is PreviewContextData) return false

        if (previousAweme != other.previousAweme) return false
        if (aweme != other.aweme) return false
        if (liveRoomStruct != other.liveRoomStruct) return false
        if (enterFromMerge != other.enterFromMerge) return false
        if (eventType != other.eventType) return false
        if (liveAlive != other.liveAlive) return false
        if (checkAliveState != other.checkAliveState) return false
        if (isSelected != other.isSelected) return false
        if (positionInFeed != other.positionInFeed) return false
        if (playerData != other.playerData) return false
        if (mTimeStamps != other.mTimeStamps) return false
        if (highlightTimeStamps != other.highlightTimeStamps) return false
        if (isPlaying != other.isPlaying) return false
        if (withHighlightPlaying != other.withHighlightPlaying) return false
        if (highlightFailReason != other.highlightFailReason) return false
        if (curLiveTips != other.curLiveTips) return false
        if (isShowBefore != other.isShowBefore) return false
        if (isLinkMic != other.isLinkMic) return false
        if (gameLiveTargetRatio != other.gameLiveTargetRatio) return false
        if (gameLiveSourceRatio != other.gameLiveSourceRatio) return false
        if (currentStatus != other.currentStatus) return false
        if (needTrackAdPlay != other.needTrackAdPlay) return false
        if (canLogBreak != other.canLogBreak) return false
        if (onCheckAliveResult != other.onCheckAliveResult) return false
        if (showSubscribeMaskLayer != other.showSubscribeMaskLayer) return false
        if (showPaidEventMaskLayer != other.showPaidEventMaskLayer) return false
        if (showViolationMaskLayer != other.showViolationMaskLayer) return false
        if (linkMic != other.linkMic) return false
        if (isScroll != other.isScroll) return false
        if (endType != other.endType) return false
        if (messageManager != other.messageManager) return false
        if (messageManagerParam != other.messageManagerParam) return false
        if (stallCount != other.stallCount) return false
        if (stallStartTime != other.stallStartTime) return false
        // CopyOnWriteArrayList equality needs the same size and equal elements in the same order,
        // read from a snapshot of this list.
        if (fpsList != other.fpsList) return false
        if (drop3PlusRateList != other.drop3PlusRateList) return false
        if (seiDelayList != other.seiDelayList) return false
        if (cpuSpeedList != other.cpuSpeedList) return false
        if (cpuRateList != other.cpuRateList) return false
        if (temperatureList != other.temperatureList) return false
        if (stallDuration != other.stallDuration) return false
        if (streamResolution != other.streamResolution) return false
        if (playResolution != other.playResolution) return false
        if (playSessionId != other.playSessionId) return false
        if (sessionId != other.sessionId) return false
        if (hasEnterRoom != other.hasEnterRoom) return false
        if (hasEnterInnerFlow != other.hasEnterInnerFlow) return false
        if (hasDecidedBoostEnterRoom != other.hasDecidedBoostEnterRoom) return false
        if (hasBoostEnterRoomApi != other.hasBoostEnterRoomApi) return false
        if (hasBoostEnterRoomCacheInvalid != other.hasBoostEnterRoomCacheInvalid) return false
        if (bitrateCallback != other.bitrateCallback) return false
        if (isAutoEntering != other.isAutoEntering) return false
        if (prePrepareSessionId != other.prePrepareSessionId) return false
        if (linkMicCallback != other.linkMicCallback) return false
        if (isA11yClick != other.isA11yClick) return false
        if (showingGoLiveGuide != other.showingGoLiveGuide) return false
        if (screenStateContext != other.screenStateContext) return false
        if (streamPreCreatePlayerTm != other.streamPreCreatePlayerTm) return false
        if (previewCtrSessionId != other.previewCtrSessionId) return false
        // A nullable Boolean is three-valued here: null, false and true are all distinct.
        if (showVerifyInfo != other.showVerifyInfo) return false
        if (startPlayReason != other.startPlayReason) return false
        if (parallelPullStreamFeature != other.parallelPullStreamFeature) return false
        if (multiGuestSeiReceived != other.multiGuestSeiReceived) return false
        if (multiGuestGetLinkMicInfoRequestedInfo != other.multiGuestGetLinkMicInfoRequestedInfo) return false
        if (multiGuestCnt != other.multiGuestCnt) return false
        if (multiLayoutKey != other.multiLayoutKey) return false
        if (hasMultiTrackData != other.hasMultiTrackData) return false
        if (multiGuestCntPre != other.multiGuestCntPre) return false
        if (multiLayoutKeyPre != other.multiLayoutKeyPre) return false
        if (bitrate != other.bitrate) return false
        if (playerLinkMicCallback != other.playerLinkMicCallback) return false
        // Compares WeakReference objects by identity, not the providers they point to.
        if (linkMicInfoCallback != other.linkMicInfoCallback) return false
        if (aiSummaryNotShowReason != other.aiSummaryNotShowReason) return false
        if (hasShowNewAISummary != other.hasShowNewAISummary) return false
        if (showingCommentBox != other.showingCommentBox) return false
        if (hasShownCommentBox != other.hasShownCommentBox) return false
        if (hadShownAiSummary != other.hadShownAiSummary) return false
        if (hadShownRealTimeSurvey != other.hadShownRealTimeSurvey) return false
        if (hadShowFollowGuideButton != other.hadShowFollowGuideButton) return false
        if (followGuideNotShowReason != other.followGuideNotShowReason) return false
        if (followedAnchorByGuide != other.followedAnchorByGuide) return false
        if (currentSmbInfoPreviewItem != other.currentSmbInfoPreviewItem) return false
        if (smoothEnterHandler != other.smoothEnterHandler) return false
        if (predictPrePullTime != other.predictPrePullTime) return false
        if (vodPlayTime != other.vodPlayTime) return false
        if (p95PredictCode != other.p95PredictCode) return false
        if (prePullStreamIdlePhase != other.prePullStreamIdlePhase) return false
        // Set equality ignores order and, for a CopyOnWriteArraySet, duplicates were never stored.
        if (showingComponents != other.showingComponents) return false
        if (liveRepostShowFailReason != other.liveRepostShowFailReason) return false
        if (liveRepostTriggerButtonResult != other.liveRepostTriggerButtonResult) return false
        if (liveRepostPairFollowStatus != other.liveRepostPairFollowStatus) return false
        if (strategyState != other.strategyState) return false
        if (strategyTime != other.strategyTime) return false
        if (strategyPullTime != other.strategyPullTime) return false
        if (strategyDelayTime != other.strategyDelayTime) return false
        if (lastOperationScope != other.lastOperationScope) return false
        if (bgUrlId != other.bgUrlId) return false
        if (tagWatchReason != other.tagWatchReason) return false
        if (ctaWatchReasonItem != other.ctaWatchReasonItem) return false
        if (tagShowFailReason != other.tagShowFailReason) return false
        if (ctaShowFailReason != other.ctaShowFailReason) return false
        if (isTag2LabelShow != other.isTag2LabelShow) return false
        if (ctaHadShow != other.ctaHadShow) return false

        // Reached only when no property differed.
        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds one property's hash. Int arithmetic
     * wraps on overflow without error. The hash is built from mutable properties, so it changes
     * whenever one is written, and an instance used as a key in a hash-based collection must not
     * be modified while stored there.
     */
    override fun hashCode(): Int {
        // Starts from previousAweme's hash, or 0 when it is null.
        var result = previousAweme?.hashCode() ?: 0
        result = 31 * result + (aweme?.hashCode() ?: 0)
        result = 31 * result + (liveRoomStruct?.hashCode() ?: 0)
        result = 31 * result + enterFromMerge.hashCode()
        result = 31 * result + eventType.hashCode()
        // A Boolean adds 1231 for true and 1237 for false. With liveAlive at its default true,
        // this step computes 31 × result + 1231.
        result = 31 * result + liveAlive.hashCode()
        result = 31 * result + checkAliveState.hashCode()
        result = 31 * result + isSelected.hashCode()
        // Int properties such as positionInFeed, endType and the counters are added as they are,
        // without a hashCode call.
        result = 31 * result + positionInFeed
        result = 31 * result + playerData.hashCode()
        result = 31 * result + mTimeStamps.hashCode()
        result = 31 * result + highlightTimeStamps.hashCode()
        result = 31 * result + isPlaying.hashCode()
        result = 31 * result + withHighlightPlaying.hashCode()
        // Nullable properties add 0 when null. For highlightFailReason, an empty set also adds 0.
        result = 31 * result + (highlightFailReason?.hashCode() ?: 0)
        result = 31 * result + (curLiveTips?.hashCode() ?: 0)
        result = 31 * result + isShowBefore.hashCode()
        result = 31 * result + isLinkMic.hashCode()
        result = 31 * result + (gameLiveTargetRatio?.hashCode() ?: 0)
        result = 31 * result + (gameLiveSourceRatio?.hashCode() ?: 0)
        result = 31 * result + currentStatus.hashCode()
        result = 31 * result + needTrackAdPlay.hashCode()
        result = 31 * result + canLogBreak.hashCode()
        result = 31 * result + onCheckAliveResult
        result = 31 * result + showSubscribeMaskLayer.hashCode()
        result = 31 * result + showPaidEventMaskLayer.hashCode()
        result = 31 * result + showViolationMaskLayer.hashCode()
        result = 31 * result + (linkMic?.hashCode() ?: 0)
        result = 31 * result + isScroll.hashCode()
        result = 31 * result + endType
        result = 31 * result + (messageManager?.hashCode() ?: 0)
        result = 31 * result + (messageManagerParam?.hashCode() ?: 0)
        result = 31 * result + stallCount
        // A Long hashes as its value XOR its upper 32 bits, so 0 and -1 both add 0.
        result = 31 * result + stallStartTime.hashCode()
        result = 31 * result + fpsList.hashCode()
        result = 31 * result + drop3PlusRateList.hashCode()
        result = 31 * result + seiDelayList.hashCode()
        result = 31 * result + cpuSpeedList.hashCode()
        result = 31 * result + cpuRateList.hashCode()
        result = 31 * result + temperatureList.hashCode()
        result = 31 * result + stallDuration.hashCode()
        result = 31 * result + streamResolution.hashCode()
        result = 31 * result + (playResolution?.hashCode() ?: 0)
        result = 31 * result + playSessionId.hashCode()
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + hasEnterRoom.hashCode()
        result = 31 * result + hasEnterInnerFlow.hashCode()
        result = 31 * result + hasDecidedBoostEnterRoom.hashCode()
        result = 31 * result + hasBoostEnterRoomApi.hashCode()
        result = 31 * result + hasBoostEnterRoomCacheInvalid.hashCode()
        result = 31 * result + (bitrateCallback?.hashCode() ?: 0)
        result = 31 * result + isAutoEntering.hashCode()
        result = 31 * result + prePrepareSessionId.hashCode()
        result = 31 * result + (linkMicCallback?.hashCode() ?: 0)
        result = 31 * result + isA11yClick.hashCode()
        result = 31 * result + showingGoLiveGuide.hashCode()
        result = 31 * result + screenStateContext.hashCode()
        result = 31 * result + streamPreCreatePlayerTm.hashCode()
        result = 31 * result + (previewCtrSessionId?.hashCode() ?: 0)
        result = 31 * result + (showVerifyInfo?.hashCode() ?: 0)
        result = 31 * result + (startPlayReason?.hashCode() ?: 0)
        result = 31 * result + (parallelPullStreamFeature?.hashCode() ?: 0)
        result = 31 * result + multiGuestSeiReceived.hashCode()
        // Pair hashes from both components, so changing either the Long or the Boolean changes
        // this step.
        result = 31 * result + (multiGuestGetLinkMicInfoRequestedInfo?.hashCode() ?: 0)
        result = 31 * result + multiGuestCnt
        result = 31 * result + multiLayoutKey.hashCode()
        result = 31 * result + hasMultiTrackData.hashCode()
        result = 31 * result + multiGuestCntPre
        result = 31 * result + multiLayoutKeyPre.hashCode()
        result = 31 * result + bitrate.hashCode()
        result = 31 * result + (playerLinkMicCallback?.hashCode() ?: 0)
        // WeakReference uses identity hashing, matching its identity-based equality above.
        result = 31 * result + (linkMicInfoCallback?.hashCode() ?: 0)
        result = 31 * result + (aiSummaryNotShowReason?.hashCode() ?: 0)
        result = 31 * result + hasShowNewAISummary.hashCode()
        result = 31 * result + showingCommentBox.hashCode()
        result = 31 * result + hasShownCommentBox.hashCode()
        result = 31 * result + hadShownAiSummary
        result = 31 * result + hadShownRealTimeSurvey.hashCode()
        result = 31 * result + hadShowFollowGuideButton.hashCode()
        result = 31 * result + (followGuideNotShowReason?.hashCode() ?: 0)
        result = 31 * result + followedAnchorByGuide.hashCode()
        result = 31 * result + (currentSmbInfoPreviewItem?.hashCode() ?: 0)
        result = 31 * result + (smoothEnterHandler?.hashCode() ?: 0)
        // With the default -1L, this step adds 0, the same as 0L would.
        result = 31 * result + predictPrePullTime.hashCode()
        result = 31 * result + vodPlayTime.hashCode()
        result = 31 * result + p95PredictCode
        result = 31 * result + prePullStreamIdlePhase.hashCode()
        // A set hash is the sum of its element hashes, so it does not depend on insertion order.
        result = 31 * result + showingComponents.hashCode()
        result = 31 * result + (liveRepostShowFailReason?.hashCode() ?: 0)
        result = 31 * result + (liveRepostTriggerButtonResult?.hashCode() ?: 0)
        result = 31 * result + (liveRepostPairFollowStatus?.hashCode() ?: 0)
        result = 31 * result + strategyState
        result = 31 * result + strategyTime.hashCode()
        result = 31 * result + strategyPullTime.hashCode()
        result = 31 * result + strategyDelayTime.hashCode()
        result = 31 * result + lastOperationScope
        result = 31 * result + (bgUrlId?.hashCode() ?: 0)
        result = 31 * result + (tagWatchReason?.hashCode() ?: 0)
        result = 31 * result + (ctaWatchReasonItem?.hashCode() ?: 0)
        result = 31 * result + (tagShowFailReason?.hashCode() ?: 0)
        result = 31 * result + (ctaShowFailReason?.hashCode() ?: 0)
        result = 31 * result + isTag2LabelShow.hashCode()
        result = 31 * result + ctaHadShow
        return result
    }

    /**
     * The text starts with the label PreviewLiveContextData, not the class name, so log searches
     * must use that label. Each value comes from its own toString: lists print every element,
     * callbacks and managers print whatever their classes produce, and long sample lists make the
     * string long.
     */
    override fun toString(): String {
        return "PreviewLiveContextData(previousAweme=$previousAweme, aweme=$aweme" +
            ", liveRoomStruct=$liveRoomStruct, enterFromMerge=$enterFromMerge" +
            ", eventType=$eventType, liveAlive=$liveAlive, checkAliveState=$checkAliveState" +
            ", isSelected=$isSelected, positionInFeed=$positionInFeed" +
            ", playerData=$playerData, mTimeStamps=$mTimeStamps" +
            ", highlightTimeStamps=$highlightTimeStamps, isPlaying=$isPlaying" +
            ", withHighlightPlaying=$withHighlightPlaying, highlightFailReason=$highlightFailReason" +
            ", curLiveTips=$curLiveTips, isShowBefore=$isShowBefore" +
            ", isLinkMic=$isLinkMic, gameLiveTargetRatio=$gameLiveTargetRatio" +
            ", gameLiveSourceRatio=$gameLiveSourceRatio, currentStatus=$currentStatus" +
            ", needTrackAdPlay=$needTrackAdPlay, canLogBreak=$canLogBreak" +
            ", onCheckAliveResult=$onCheckAliveResult, showSubscribeMaskLayer=$showSubscribeMaskLayer" +
            ", showPaidEventMaskLayer=$showPaidEventMaskLayer, showViolationMaskLayer=$showViolationMaskLayer" +
            ", linkMic=$linkMic, isScroll=$isScroll, endType=$endType" +
            ", messageManager=$messageManager, messageManagerParam=$messageManagerParam" +
            ", stallCount=$stallCount, stallStartTime=$stallStartTime" +
            ", fpsList=$fpsList, drop3PlusRateList=$drop3PlusRateList" +
            ", seiDelayList=$seiDelayList, cpuSpeedList=$cpuSpeedList" +
            ", cpuRateList=$cpuRateList, temperatureList=$temperatureList" +
            ", stallDuration=$stallDuration, streamResolution=$streamResolution" +
            ", playResolution=$playResolution, playSessionId=$playSessionId" +
            ", sessionId=$sessionId, hasEnterRoom=$hasEnterRoom" +
            ", hasEnterInnerFlow=$hasEnterInnerFlow, hasDecidedBoostEnterRoom=$hasDecidedBoostEnterRoom" +
            ", hasBoostEnterRoomApi=$hasBoostEnterRoomApi, hasBoostEnterRoomCacheInvalid=$hasBoostEnterRoomCacheInvalid" +
            ", bitrateCallback=$bitrateCallback, isAutoEntering=$isAutoEntering" +
            ", prePrepareSessionId=$prePrepareSessionId, linkMicCallback=$linkMicCallback" +
            ", isA11yClick=$isA11yClick, showingGoLiveGuide=$showingGoLiveGuide" +
            ", screenStateContext=$screenStateContext, streamPreCreatePlayerTm=$streamPreCreatePlayerTm" +
            ", previewCtrSessionId=$previewCtrSessionId, showVerifyInfo=$showVerifyInfo" +
            ", startPlayReason=$startPlayReason, parallelPullStreamFeature=$parallelPullStreamFeature" +
            ", multiGuestSeiReceived=$multiGuestSeiReceived" +
            ", multiGuestGetLinkMicInfoRequestedInfo=$multiGuestGetLinkMicInfoRequestedInfo" +
            ", multiGuestCnt=$multiGuestCnt, multiLayoutKey=$multiLayoutKey" +
            ", hasMultiTrackData=$hasMultiTrackData, multiGuestCntPre=$multiGuestCntPre" +
            ", multiLayoutKeyPre=$multiLayoutKeyPre, bitrate=$bitrate" +
            ", playerLinkMicCallback=$playerLinkMicCallback, linkMicInfoCallback=$linkMicInfoCallback" +
            ", aiSummaryNotShowReason=$aiSummaryNotShowReason, hasShowNewAISummary=$hasShowNewAISummary" +
            ", showingCommentBox=$showingCommentBox, hasShownCommentBox=$hasShownCommentBox" +
            ", hadShownAiSummary=$hadShownAiSummary, hadShownRealTimeSurvey=$hadShownRealTimeSurvey" +
            ", hadShowFollowGuideButton=$hadShowFollowGuideButton" +
            ", followGuideNotShowReason=$followGuideNotShowReason" +
            ", followedAnchorByGuide=$followedAnchorByGuide" +
            ", currentSmbInfoPreviewItem=$currentSmbInfoPreviewItem" +
            ", smoothEnterHandler=$smoothEnterHandler, predictPrePullTime=$predictPrePullTime" +
            ", vodPlayTime=$vodPlayTime, p95PredictCode=$p95PredictCode" +
            ", prePullStreamIdlePhase=$prePullStreamIdlePhase, showingComponents=$showingComponents" +
            ", liveRepostShowFailReason=$liveRepostShowFailReason" +
            ", liveRepostTriggerButtonResult=$liveRepostTriggerButtonResult" +
            ", liveRepostPairFollowStatus=$liveRepostPairFollowStatus" +
            ", strategyState=$strategyState, strategyTime=$strategyTime" +
            ", strategyPullTime=$strategyPullTime, strategyDelayTime=$strategyDelayTime" +
            ", lastOperationScope=$lastOperationScope, bgUrlId=$bgUrlId" +
            ", tagWatchReason=$tagWatchReason, ctaWatchReasonItem=$ctaWatchReasonItem" +
            ", tagShowFailReason=$tagShowFailReason, ctaShowFailReason=$ctaShowFailReason" +
            ", isTag2LabelShow=$isTag2LabelShow, ctaHadShow=$ctaHadShow)"
    }

}
