/*
 * Handles an express login response. On success it shows the success UI, emits the success events,
 * reports the NUJ login and refreshes coins. On failure it toasts the given message, emits failure
 * events with the error code and dismisses the loading dialog. Durations use the elapsed-realtime
 * clock measured from the login stay logger's start time, while the cold-start duration uses
 * wall-clock time.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ICoinService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/** 登录结果回调 */
class LoginResultCallback2(
    val activity: HostActivity,
    val dialog: LoadingDialog3?,
    val message: String
) : BaseAuthRequest2() {

    override fun onLoginResult(response: ApiResponse2) {
        // Unchecked cast; any other response type throws ClassCastException.
        val loginResponse = response as LoginResponse3
        if (loginResponse.success) {
            val accountData = loginResponse.accountConfig
            LoginHelper2.showSuccess(
                activity,
                null,
                accountData,
                false
            )
            accountData.data.toString()

            val currentTimeMillis = System.currentTimeMillis()

            val commonProps = EventParamsBuilder()
            // putLong takes the value first and the key second, and stay_time and duration are
            // read separately from the same clock.
            commonProps.putLong(SystemClock.elapsedRealtime() - LoginStayLogger.startTime, "stay_time")
            // Wall-clock difference; e.g. cold start at 1,000,000 ms and now at 1,004,500 ms gives
            // 4,500.
            commonProps.putLong(
                System.currentTimeMillis() - AppStartInfo.get().coldStartTime,
                "cold_start_to_express_login_success_duration"
            )
            commonProps.putString("enter_method", "")
            commonProps.putLong(
                SystemClock.elapsedRealtime() - LoginStayLogger.startTime,
                "duration"
            )
            EventTracker43.trackEventAll(
                "express_login_success",
                commonProps.params
            )

            val eventParams = LoginStayLogger.buildLoginEventParams(
                errorCode = 0,
                startTimeMillis = currentTimeMillis,
                activity = activity
            )

            LoginTracker.track(eventParams)
            EventTracker43.trackEventAll(
                "login_success",
                eventParams.params
            )

            ViewClickUtils.report("b9242", null)
            // Reports only when the cold boot state is non-zero.
            NujLoginReporter.reportNujLogin()
            ServiceManager.get().getService(ICoinService::class.java)?.refresh()
        } else {
            val toastBuilder = ToastBuilder6(activity)
            toastBuilder.setMessage(message)
            toastBuilder.show()

            val currentTimeMillis = System.currentTimeMillis()

            val errorCode = loginResponse.errorCode
            val eventParams = EventParamsBuilder()
            eventParams.putInt(errorCode, "error_code")
            eventParams.putString("enter_from", "")
            eventParams.putLong(
                SystemClock.elapsedRealtime() - LoginStayLogger.startTime,
                "duration"
            )

            EventTracker43.trackEventAll(
                "express_login_failure",
                eventParams.params
            )

            val errorEvent = LoginStayLogger.buildLoginEventParams(
                errorCode = errorCode,
                startTimeMillis = currentTimeMillis,
                activity = activity
            )

            EventTracker43.trackEventAll(
                "login_failure",
                errorEvent.params
            )

            ViewClickUtils.report("b1728", null)
            // Same check as NujLoginReporter.reportNujLogin, written inline for the failure path.
            if (ColdBootState.state != 0) {
                TracingUtil.report("nuj_login") { }
            }
            // Only the failure branch dismisses the dialog here.
            dialog?.let {
                it.dismiss()
                DialogUtils4.dismiss(it)
            }
        }
    }
}
