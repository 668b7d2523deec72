package app.ui

import com.bytedance.keva.Keva
import com.ss.android.deviceregister.DeviceRegisterManager
import kotlin.jvm.internal.AFwS178S0000000_4

object CircleSearchGuideRemaining {

    val maxShowTimesValue = lazy(AFwS178S0000000_4.`get$arr$`(6892))

    val remainingKey = run {
        val sb = StringBuilderUtils.newBuilder()
        sb.append("circle_search_guide_remaining_show_times_")
        sb.append(DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId())
        sb.append('_')
        val accountService = ServiceLocator31.accountService()
        val curUserId = (accountService as AccountUserServiceImpl?)?.getCurUserId() ?: ""
        sb.append(curUserId)
        StringBuilderUtils.toStringValue(sb)
    }

    var cachedRemainingTimes: Int? = null

    val keva: Keva = KevaFactory.createKeva()

    var dismissedThisSession: Boolean = false

    fun shouldShowGuide(): Boolean {
        if ((ConfigHolderFour.lazyValue.value as Number).toInt() != 1) return false
        if (dismissedThisSession) return false
        val doneTimes = CircleSearchGuideDoneCounter.kevaStore.getInt(CircleSearchGuideDoneCounter.getDoneTimesKey(), 0)
        if (doneTimes >= CircleSearchGuideDoneCounter.maxDoneTimes()) return false
        if (cachedRemainingTimes == null) {
            cachedRemainingTimes = keva.getInt(remainingKey, maxShowTimes())
        }
        val remaining = cachedRemainingTimes
        return remaining != null && remaining > 0
    }

    fun consumeOne() {
        dismissedThisSession = true
        if (cachedRemainingTimes == null) {
            cachedRemainingTimes = keva.getInt(remainingKey, maxShowTimes())
        }
        var newValue = (cachedRemainingTimes ?: 0) - 1
        if (newValue < 0) newValue = 0
        val cached = cachedRemainingTimes
        if (cached != null && newValue == cached) return
        val max = maxShowTimes()
        if (newValue > max) newValue = max
        cachedRemainingTimes = newValue
        keva.storeInt(remainingKey, newValue)
    }

    fun maxShowTimes(): Int = (maxShowTimesValue.value as Number).toInt()

    fun logDismiss() {
        val params = ParamsBuilder()
        params.putInt(cachedRemainingTimes ?: 0, "remaining_show_times")
        params.putInt(maxShowTimes(), "max_show_times")
        val remainingDone = CircleSearchGuideDoneCounter.maxDoneTimes() - CircleSearchGuideDoneCounter.kevaStore.getInt(CircleSearchGuideDoneCounter.getDoneTimesKey(), 0)
        params.putInt(remainingDone, "remaining_circle_search_times")
        params.putInt(CircleSearchGuideDoneCounter.maxDoneTimes(), "max_circle_search_times")
        params.putObject(AdaptiveSizeUtils.isFeatureEnabled(), "visual_search_guide_optimize_enable")
        EventTracker43.trackEventAll("visual_result_circle_search_guide_dismiss", params.params)
    }
}
