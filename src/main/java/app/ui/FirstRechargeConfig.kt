/*
 * Answers first recharge questions for the rest of the app, such as whether to show the entrance,
 * which image and gift to use and what reward applies. Most queries choose between two sources:
 * with incentive tasks enabled they read tasks 102, 103 and 106 from TaskManager, otherwise the
 * campaign data cached in RechargeTaskManager. setRoomId clears that cache and refetches it, and
 * fetchFirstRechargeInfo runs the load on an IO coroutine. The room id and gifts info are mutable
 * fields open to callers.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.gift.model.GiftsInfo
import com.bytedance.android.livesdk.guide.model.LocalCurrencyGiftInfo
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.userservice.UserService
import kotlin.jvm.internal.AwS557S0100000_30
import kotlin.jvm.internal.AwS592S0100000_30
import webcast.api.first_recharge.GetFirstRechargeInfoV2Resp

@Annotation2
object FirstRechargeConfig : FirstRechargeHolder {

    @JvmField
    var currentRoomId: Long = 0L

    @JvmField
    var giftsInfo: GiftsInfo? = null

    init {
        // Runs once, on first access to this object, so the countdown listener is registered
        // before any query.
        EventBus13.register("live_frozen_coins_start_countdown", TaskStatusListener())
        ResourceHolder5()
    }

    @JvmStatic
    fun reset() {
        // Clears cached campaign data and gift info, but currentRoomId is left as it was.
        RechargeTaskManager.setFirstRechargeCampaign(null)
        RechargeTaskManager.firstRechargeData = null
        giftsInfo = null
    }

    @JvmStatic
    fun getEntranceImage(): ImageModel? {
        // Task 102's image wins; task 106 is consulted only when 102 yields no image.
        if (IncentiveTaskUtils2.isIncentiveTaskEnabled()) {
            (TaskManager.getTask(102)?.data as? TaskInfo)?.extra?.entrance?.image?.let { image ->
                return image
            }
            return (TaskManager.getTask(106)?.data as? TaskInfo)?.extra?.entrance?.image
        }

        return RechargeTaskManager.firstRechargeData?.firstRechargeCampaignV1?.packageEntranceImage
    }

    @JvmStatic
    fun getFirstRechargeGift(): Gift? {
        // Falls back to a fixed gift id when no gifts info has been stored.
        val giftId = giftsInfo?.firstRechargeGiftInfo?.giftId ?: 6890L
        return (try {
            ServiceLocator26.get(IGiftService::class.java)
        } catch (_: Throwable) {
            // Any failure to obtain the gift service gives a null gift rather than an exception.
            null
        })?.findGiftById(giftId)
    }

    @Annotation2
    @JvmStatic
    fun getRewardAmount(): Int {
        if (IncentiveTaskUtils2.isIncentiveTaskEnabled()) {
            val info = TaskManager.getTask(102)?.data as? TaskInfo
            // Once task 102 has TaskInfo its amount is final: a null rewardAmount returns 0
            // without checking task 106.
            if (info != null) {
                return info.rewardAmount?.toInt() ?: 0
            }
            val fallbackTask = TaskManager.getTask(106)
            if (fallbackTask == null) {
                return 0
            }
            val fallbackInfo = fallbackTask.data as? TaskInfo
            return fallbackInfo?.rewardAmount?.toInt() ?: 0
        }
        val data = RechargeTaskManager.firstRechargeData
        if (data == null) {
            return 0
        }
        // The non-task path reads only the first reward of the first campaign process, and gives 0
        // if either list is empty.
        val firstProcess = data.commonCampaignInfo?.campaignProcess?.firstOrNull()
        return (firstProcess?.rewards?.firstOrNull())?.rewardAmount?.toInt() ?: 0
    }

    @JvmStatic
    fun getExpireTime(): Long = RechargeTaskManager.firstRechargeCampaignV2?.expireTime ?: 0L

    @JvmStatic
    fun getLocalCurrencyGiftInfo(): LocalCurrencyGiftInfo? {
        return MonitorHolder3.getStrategyService()
            ?.taskInfo
            ?.taskResponse
            ?.taskUtilExtra
            ?.localCurrencyGiftInfo
    }

    @JvmStatic
    fun isFirstCharge(): Boolean {
        if (IncentiveTaskUtils2.isIncentiveTaskEnabled()) {
            // Short-circuits, so the first of tasks 102, 103 and 106 flagged as first charge
            // decides.
            return isFirstChargeTask(TaskManager.getTask(102)) ||
                isFirstChargeTask(TaskManager.getTask(103)) ||
                isFirstChargeTask(TaskManager.getTask(106))
        }
        return isTrue(RechargeTaskManager.firstRechargeData?.firstRechargeCampaignV1?.isFirstCharge)
    }

    @Annotation2
    @JvmStatic
    fun isCashFirstCharge(): Boolean {
        // Checks the V2 campaign and task 102 whatever the incentive task setting is.
        val task = TaskManager.getTask(102)
        return isTrue(RechargeTaskManager.firstRechargeCampaignV2?.isCashFirstCharge) ||
            isTrue((task?.data as? TaskInfo)?.extra?.firstRecharge?.isFirstCashRecharge)
    }

    @JvmStatic
    fun isCountdownShown(): Boolean = RechargeTaskManager.firstRechargeCampaignV2?.isShowCountdown == true

    override fun isCampaignTypeThree(): Boolean {
        if (IncentiveTaskUtils2.isIncentiveTaskEnabled()) {
            return TaskManager.hasTask(103)
        }
        return RechargeTaskManager.firstRechargeData?.campaignType == 3
    }

    // The expire time is in seconds.
    fun isExpired(): Boolean {
        val expireTime = getExpireTime()
        // A missing or non-positive time counts as expired, and so does a deadline within one
        // second: expireTime 1000 with a clock of 999500 ms gives 999 + 1 = 1000, so it is
        // expired.
        return expireTime <= 0 || expireTime <= TimeUtils3.currentTimeMillis() / 1000 + 1
    }

    fun getFirstRechargeGiftId(): Long = getFirstRechargeGift()?.id ?: 0

    override fun getCampaignV2(): GetFirstRechargeInfoV2Resp.FirstRechargeCampaignV2? =
        RechargeTaskManager.firstRechargeCampaignV2

    override fun isCashRechargeAvailable(): Boolean {
        // Task 106 is used only when task 102 is absent, not when 102 lacks the cash flag.
        return isTrue(
            (TaskManager.getTask(102) ?: TaskManager.getTask(106))
                ?.data
                ?.let { (it as? TaskInfo)?.extra?.firstRecharge }
                ?.isFirstCashRecharge,
        )
    }

    /**
     * Example: not a cash first charge with an expireTime still ahead hides the entrance; once it
     * expires, the entrance is no longer hidden.
     */
    override fun isEntranceHidden(): Boolean = !isCashFirstCharge() && !isExpired()

    fun shouldShowFirstRecharge(): Boolean {
        // If the current user matches the recorded user id, nothing is shown, whatever the
        // campaign state.
        if (UserService.getInstance().user().currentUserId.toString() == GiftSendTracker2.getRecordedUserId()) {
            return false
        }
        // Type three campaigns ignore the plain first charge flags and rely only on the cash
        // campaign.
        if (isCampaignTypeThree()) {
            return isCashCampaignActive()
        }
        return isFirstCharge() || isCashRechargeAvailable()
    }

    fun isCashCampaignActive(): Boolean {
        return isCampaignTypeThree() &&
            isTrue(RechargeTaskManager.firstRechargeCampaignV2?.isCashFirstCharge) &&
            !isExpired()
    }

    @JvmStatic
    fun isFirstChargeTask(task: BaseIncentiveTask?): Boolean {
        return isTrue((task?.data as? TaskInfo)?.extra?.firstRecharge?.isFirstCharge)
    }

    fun isFirstChargeAllowed(source: String): Boolean {
        // Requests from the "short_video" source are always refused.
        return source != "short_video" && isFirstCharge()
    }

    @Annotation2
    fun setRoomId(roomId: Long) {
        // With incentive tasks enabled the room id is not stored and nothing is fetched.
        if (IncentiveTaskUtils2.isIncentiveTaskEnabled()) {
            return
        }

        reset()
        currentRoomId = roomId
        // When offline, the cache stays cleared until a later fetch.
        if (!NetworkChecker9.isConnected()) {
            return
        }
        fetchFirstRechargeInfo(requestType = 1)
    }

    // Request type 2 always goes through the first recharge API.
    @Annotation2
    @JvmStatic
    fun fetchFirstRechargeInfo(requestType: Int, onComplete: ((GetFirstRechargeInfoV2Resp.Data) -> Unit)? = null) {
        // Incentive task mode loads through the sync job, which receives no room id.
        if (IncentiveTaskUtils2.isIncentiveTaskEnabled() && requestType != 2) {
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher),
                FirstRechargeSyncJob(requestType, null, onComplete),
            )
            return
        }
        // The room id is read once here, so a later setRoomId does not change this request.
        val roomId = currentRoomId
        // onComplete, which may be null, is wrapped for both the success and the failure path.
        val onSuccess = AwS592S0100000_30(onComplete, 302)
        val onFail = AwS557S0100000_30(onComplete, 1533)
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher),
            RechargeTaskApiContinuation(
                roomId,
                requestType,
                onSuccess,
                onFail,
                null,
            ),
        )
    }
}
