/*
 * Exposes a conversation's basic info and streak state to the TTM parameter interface through
 * string, long, array and nested-object lookups by key. Most streak-derived values sit in
 * UnsafeLazy blocks. These blocks chain, so reading petData pulls in clientStreakData,
 * serverStreakData and clientInteractionRecords, and clientStreakData in turn reads
 * serverNDayStartArraySecond. Scalar fields come straight from the constructor. Nested values are
 * wrapped in their own param models or in TTMCollectionParam.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.tiktok.ttm.ttmparam.ITTMParamData
import com.tiktok.ttm.ttmparam.TTMCollectionParam

internal data class ConvBasicInfoModel(
    val currUid: String,
    val convId: String,
    val convShortId: Long,
    val peerUid: String,
    val convType: Int,
    val unreadCount: Int,
    val lastMessageType: Int,
    val lastMessageCreatedAt: Long,
    val lastMessageFromSelf: Boolean,
    val updateTime: Long,
    val streakData: StreakData?,
    val activityStatusData: ContactStatus?,
    val isSelfHitStreakExp: Boolean,
    val isMute: Boolean?,
) : ITTMParamData() {

    /**
     * Yields null whenever streakData is null, as do the other UnsafeLazy blocks that start with
     * the same guard; otherwise the records come from clientBusinessRuleService.
     */
    val clientInteractionRecords by UnsafeLazy {
        streakData ?: return@UnsafeLazy null
        clientBusinessRuleService.clientInteractionRecords(streakData)
    }

    /**
     * Combines the client-generated streak, the server streak and the interaction records, so its
     * first evaluation also evaluates those three properties.
     */
    val petData by UnsafeLazy {
        streakData ?: return@UnsafeLazy null
        BizStreakPetDataGenerator.generateStreakData(
            clientStreakData = clientStreakData,
            serverStreakData = serverStreakData,
            clientInteractionRecords = clientInteractionRecords,
            maximizeNoticeEnable = streakData.maximizeNoticeEnable()
        )
    }

    val serverStreakData by UnsafeLazy {
        streakData ?: return@UnsafeLazy null
        serverBusinessRuleService.generateServerStreakData(streakData)
    }

    /**
     * Reads serverNDayStartArraySecond and many per-conversation values from
     * clientBusinessRuleService; isSelfHitStreakExp is the only constructor flag passed in
     * directly.
     */
    val clientStreakData by UnsafeLazy {
        streakData ?: return@UnsafeLazy null
        ClientBusinessRuleService.streakData(
            serverNDayStartArraySecond = serverNDayStartArraySecond,
            bothHasStreakWithStart = clientBusinessRuleService.bothHasStreakWithStart(streakData),
            clientGenerateStreakEnable = clientBusinessRuleService.clientGenerateStreakEnable(streakData),
            repairStreakActive = clientBusinessRuleService.repairStreakActive(streakData),
            repairStreakIndex = clientBusinessRuleService.repairStreakIndex(streakData),
            selfHitStreakExp = isSelfHitStreakExp,
            todayInteractionUids = clientBusinessRuleService.todayInteractionUids(streakData),
            userCompleteDaysArray = clientBusinessRuleService.userCompleteDaysArray(streakData),
            yesterdayInteractionUids = clientBusinessRuleService.yesterdayInteractionUids(streakData),
        )
    }

    /**
     * Prefers nDayArray when it has items; otherwise it falls back to a single-item list of
     * startSecondV2. For example, an empty nDayArray with startSecondV2 = 100 gives [100], and a
     * null streakData gives [].
     */
    val nDayStartArraySecond by UnsafeLazy {
        val data = streakData?.nDayArray

        if (data.isNullOrEmpty()) {
            listOfNotNull(streakData?.startSecondV2)
        } else {
            data
        }
    }

    /**
     * When the flavor flag is set, the client-derived array is reused; otherwise it uses the
     * server's nDayStartSecond, or an empty list when that is missing.
     */
    val serverNDayStartArraySecond by UnsafeLazy {
        if (BizStreakFlavorDelegate.serverNDayStartArraySecondFallbackClient) {
            return@UnsafeLazy nDayStartArraySecond
        }
        streakData?.nDayStartSecond ?: return@UnsafeLazy listOf<Long>()
    }

    val streakLevelArray by UnsafeLazy {
        listOf(
            STREAK_LEVEL_NORMAL,
            STREAK_LEVEL_LAYER_1,
            STREAK_LEVEL_LAYER_2,
            STREAK_LEVEL_LAYER_3,
        )
    }

    /**
     * Unknown keys return 0, so a caller cannot tell a missing key from a real zero here.
     */
    override fun getIntValue(key: String?, index: Int): Long = when (key) {
        "updateTime" -> updateTime

        "convShortId" -> convShortId

        "unreadCount" -> unreadCount.toLong()

        "convType" -> convType.toLong()

        "lastMessageType" -> lastMessageType.toLong()

        "lastMessageCreatedAt" -> lastMessageCreatedAt

        "lastMessageFromSelf" -> lastMessageFromSelf.toLong()

        "isMute" -> when (isMute) {
            true -> 1
            false -> 0
            null -> -1
        }

        "clientInteractionRecordSize" -> StreakLayerConfig.clientInteractionRecordSize.toLong()

        "maximumClientGenerateStreakDataDay" -> StreakLayerConfig.maximumClientGenerateStreakDataDay.toLong()

        else -> 0
    }

    override fun getStringValue(key: String?, index: Int) = when (key) {
        "currUid" -> currUid

        "convId" -> convId

        "peerUid" -> peerUid

        else -> ""
    }

    /**
     * Returns the list-valued keys as LongArrays; other keys go to the base implementation.
     */
    override fun getAllIntValue(key: String?) = when (key) {
        "nDayStartArraySecond" -> nDayStartArraySecond.toLongArray()

        "serverNDayStartArraySecond" -> serverNDayStartArraySecond.toLongArray()

        "streakLevelArray" -> {
            // Converts each level constant with toLong, keeping the order normal, then layers 1 to
            // 3.
            LongArray(streakLevelArray.size) { index ->
                streakLevelArray[index].toLong()
            }
        }

        else -> super.getAllIntValue(key)
    }

    /**
     * Fixed keys are always reported present. Keys backed by nullable data report presence only
     * when that data is non-null, and serverNDayStartArraySecond only when its list is non-empty.
     */
    override fun containsKey(key: String?) = when (key) {
        "currUid",

        "convId",

        "convShortId",

        "peerUid",

        "convType",

        "unreadCount",

        "lastMessageType",

        "lastMessageCreatedAt",

        "updateTime",

        "lastMessageFromSelf",

        "nDayStartArraySecondV2",

        "clientInteractionRecordSize",

        "maximumClientGenerateStreakDataDay",

        "nDayStartArraySecond",

        "streakLevelArray" -> true

        "petData" -> petData != null

        "streakData" -> streakData != null

        "activityStatusData" -> activityStatusData != null

        "clientStreakData" -> clientStreakData != null

        "serverStreakData" -> serverStreakData != null

        "serverNDayStartArraySecond" -> serverNDayStartArraySecond.isNotEmpty()

        else -> super.containsKey(key)
    }

    /**
     * Streak data is wrapped together with isSelfHitStreakExp, so the nested model sees the same
     * experiment flag as this one.
     */
    override fun getObjectItem(key: String?): ITTMParamData? = when (key) {
        "petData" -> petData?.let { StreakPetDataParamModel(it) }

        "streakData" -> streakData?.let {
            StreakDataParamModel(
                streakData = it,
                selfHisStreakExp = isSelfHitStreakExp
            )
        }

        "clientStreakData" -> clientStreakData

        "serverStreakData" -> serverStreakData

        "activityStatusData" -> activityStatusData?.let {
            ActivityStatusDataParamModel(
                activityStatusData = it
            )
        }

        "serverNDayStartArraySecond" -> TTMCollectionParam(
            serverNDayStartArraySecond
        )

        "streakLevelArray" -> TTMCollectionParam(
            streakLevelArray
        )

        "nDayStartArraySecond" -> TTMCollectionParam(
            nDayStartArraySecond
        )

        else -> null
    }

    /**
     * Reports the same type value, 2, as ActivityStatusDataParamModel and passes itself as the
     * input data.
     */
    override val type: Int
        get() = 2

    override val inputData: Any
        get() = this
}
