package app.ui

import com.bytedance.keva.Keva
import com.ss.android.deviceregister.DeviceRegisterManager
import kotlin.jvm.internal.AFwS178S0000000_4

object CircleSearchGuideDoneCounter {

    val doneLimit = lazy(AFwS178S0000000_4.`get$arr$`(6895))

    fun getDoneTimesKey(): String {
        val sb = StringBuilderUtils.newBuilder()
        sb.append("circle_search_guide_done_times_")
        sb.append(DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId())
        sb.append('_')
        val accountService = ServiceLocator31.accountService()
        val curUserId = (accountService as AccountUserServiceImpl?)?.getCurUserId() ?: ""
        sb.append(curUserId)
        return StringBuilderUtils.toStringValue(sb)
    }

    val kevaStore: Keva = KevaFactory.createKeva()

    fun maxDoneTimes(): Int = (doneLimit.value as Number).toInt()

    fun incrementDone() {
        val current = kevaStore.getInt(getDoneTimesKey(), 0)
        if (current >= maxDoneTimes()) return
        kevaStore.storeInt(getDoneTimesKey(), current + 1)
    }
}
