/*
 * Implements Consumer2 as four unrelated callbacks, with dispatchMode choosing the branch in
 * accept() and every branch wrapped in a TraceLogger begin/end pair under one fixed label. Modes
 * 0, 2 and 3 read the value as a possibly null Throwable. They subtract startTime from the current
 * clock and report only ApiRequestException failures, each against a fixed endpoint path. Mode 1
 * reads a BaseResponse, clears the pending report count and applies the server's quota config,
 * passing startTime on as the time argument, then logs the resulting quotas.
 */
package Y

import X.ApiRequestException
import X.Consumer2
import X.FansClubEventReporter
import X.LiveNotifyMessageFrequencyManager
import X.Logger26
import X.NotifyFrequencyControl
import X.StringBuilderUtils
import X.TraceLogger
import X.runInBackground
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.chatroom.model.MsgNotifyControlResp
import com.bytedance.android.livesdk.frequency.setting.LiveFixFrequencyManagerConcurrentModificationExceptionSetting
import kotlin.jvm.internal.AwS76S0100100_17

// Consumer whose accept() runs one of several callbacks, chosen by dispatchMode.
open class DispatchConsumer3(
    @JvmField var startTime: Long,
    @JvmField val dispatchMode: Int
) : Consumer2 {
    /**
     * The type expected for value depends on dispatchMode, so a value of the wrong type makes the
     * cast throw. Modes outside 0 to 3 do nothing.
     */
    final override fun accept(value: Any?) {
        when (dispatchMode) {
            0 -> {
                TraceLogger.begin("JoinDialogViewModel@c4dc.getUserData\$dispose\$2")
                val t = value as Throwable?
                if (t is ApiRequestException) {
                    // Elapsed milliseconds since startTime: a request started at 1,000 that fails
                    // at 1,350 reports a duration of 350.
                    val duration = System.currentTimeMillis() - startTime
                    FansClubEventReporter.reportFansClubApiFailure(
                        "/webcast/privilege/non_fans_get_user_data/", t, duration
                    )
                }
                TraceLogger.end("JoinDialogViewModel@c4dc.getUserData\$dispose\$2")
            }
            1 -> {
                TraceLogger.begin("LiveNotifyMessageFrequencyManager@3a91.reportImmediately\$1")
                // This is a non-null cast, so a null value throws here, before the pending count
                // is reset or any quota is touched.
                val response = value as BaseResponse<*>
                // Reset pending state
                LiveNotifyMessageFrequencyManager.pendingReportCount = 0
                // Update + sync quota config from server response
                LiveNotifyMessageFrequencyManager.updateComponentQuotas(
                    startTime,
                    (response.data as MsgNotifyControlResp.Data?)?.quotaConfig
                )
                // The let block never uses IS_TEST_ENV. It only reads notifyFcConfig from the
                // response data, giving null when the data is null.
                val notifyFcConfig = NotifyFrequencyControl.IS_TEST_ENV
                    .let { (response.data as MsgNotifyControlResp.Data?)?.notifyFcConfig }
                val syncStartTime = startTime
                // When the setting is on, every quota manager is updated right here on the calling
                // thread with 3 and the start time. Otherwise the same config and start time are
                // packed into a task for runInBackground instead of iterating here.
                if (LiveFixFrequencyManagerConcurrentModificationExceptionSetting.isEnabled()) {
                    NotifyFrequencyControl.quotaManagers().values.forEach {
                        it.updateQuotaConfig(notifyFcConfig, 3, syncStartTime)
                    }
                } else {
                    runInBackground(AwS76S0100100_17(notifyFcConfig, syncStartTime, 1))
                }
                // Log quota info after sync
                Logger26.log(
                    "LiveNotifyMessageFrequencyManager",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Quota Config After Sync: ").append(LiveNotifyMessageFrequencyManager.describeQuotas()))
                )
                TraceLogger.end("LiveNotifyMessageFrequencyManager@3a91.reportImmediately\$1")
            }
            2 -> {
                TraceLogger.begin("FansClubJoinDialogV1@a08b.initFansEntrance\$dispose\$2")
                val t = value as Throwable?
                if (t is ApiRequestException) {
                    val duration = System.currentTimeMillis() - startTime
                    FansClubEventReporter.reportFansClubApiFailure(
                        "/webcast/privilege/fans_get_task_info/", t, duration
                    )
                }
                TraceLogger.end("FansClubJoinDialogV1@a08b.initFansEntrance\$dispose\$2")
            }
            3 -> {
                TraceLogger.begin("FansClubViewModel@394b.requestFansConfig\$dispose\$2")
                val t = value as Throwable?
                if (t is ApiRequestException) {
                    val duration = System.currentTimeMillis() - startTime
                    FansClubEventReporter.reportFansClubApiFailure(
                        "/webcast/privilege/fans_config/", t, duration
                    )
                }
                // Unlike the endpoint report above, this level-request error is sent for every
                // throwable, including null and non-API errors, always with false as the second
                // argument.
                FansClubEventReporter.reportFansLevelRequestError(t, false)
                TraceLogger.end("FansClubViewModel@394b.requestFansConfig\$dispose\$2")
            }
            else -> {}
        }
    }
}
