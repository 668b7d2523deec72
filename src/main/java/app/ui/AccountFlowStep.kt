/*
 * Runs one of six task-completion handlers, picked by index, for the praise-dialog, TOTP,
 * photo-mode, account-switch and unbind flows. The two captured values are cast to whatever that
 * branch expects, so a given index only works with the argument types its caller supplied. Each
 * branch opens a TraceSection and closes it with the same label on every return path. The branch
 * decides the return value: Boolean for 0, Unit or null for 1, the chained auth task for 3, and
 * null for the rest.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ss.android.ugc.aweme.IAccountSwitcherLogger
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.account.login.twostep.BindOrUpdateTOTPResponse
import com.ss.android.ugc.aweme.account.login.twostep.TOTPCodeVerifyFragment
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.notification.utils.SharePhotoModeHelper

// Callers pass the second captured value first: arg2, then arg1.
class AccountFlowStep(
    private val arg2: Any?,
    private val arg1: Any?,
    private val index: Int,
) : TaskContinuation<TaskHandle<Any?>, Any?> {

    /**
     * Called when the upstream task completes; task is only read by branches 1, 2, 4 and 5.
     */
    override fun then(task: TaskHandle<Any?>): Any? {
        when (index) {

            0 -> {
// PraiseDialogHelper$tryShowIncentiveDialog$1
TraceSection.begin("PraiseDialogHelper@da9c.tryShowIncentiveDialog$1")
var bool = false
// The `!= true` check treats a null flag the same as false, so frequency control still applies.
if ((arg1 as PraiseDialogListener).ignoreFrequencyControl != true) {
    val activity = arg2 as Activity
    if (IncentiveDialogHelper.canShow(activity, AppOpenStore.INCENTIVE)) {
        val appOpenRecord = AppOpenRecord(AppOpenStore.INCENTIVE)
        // Shows only when a record key exists and differs from the current key, for example a
        // stored key from an earlier period.
        bool = !TextUtils.equals(PraiseDialog.currentKey().toString(), appOpenRecord.recordKey)
    }
} else {
    // Bypassing frequency control skips both the canShow check and the key check.
    bool = true
}
TraceSection.end("PraiseDialogHelper@da9c.tryShowIncentiveDialog$1")
return bool
            }
            1 -> {
// TOTPCodeVerifyFragment$setUpNewCode$1
TraceSection.begin("TOTPCodeVerifyFragment@d5b4.setUpNewCode$1")
(arg1 as View).isEnabled = true
val fragment = arg2 as TOTPCodeVerifyFragment
// A failed response check ends the trace and returns null before the result is read.
if (!fragment.checkResponse(task, true)) {
    TraceSection.end("TOTPCodeVerifyFragment@d5b4.setUpNewCode$1")
    return null
}
val result = task.getResult() as BindOrUpdateTOTPResponse
var result_unit: Unit? = null
// The message match ignores case, so "SUCCESS" also passes; data must also be present.
if ("success".equals(result.message, true) && result.data != null) {
    val secret = result.data?.totpSecret ?: ""
    val uri = result.data?.totpKeyUri ?: ""
    KeyboardUtils.hideKeyboard(fragment.inputEditText)
    val iLogin = ServiceLocator.getBindService()
    val activity = fragment.activity
    val enterFrom = fragment.enterFrom
    val enterMethod = fragment.enterMethod
    val bundle = Bundle()
    // Falls back to -1 when the fragment has no arguments or no "progress" entry.
    bundle.putInt("progress", fragment.arguments?.getInt("progress", -1) ?: -1)
    bundle.putBoolean("show_success_toast", false)
    bundle.putString("totp_secret", secret)
    bundle.putString("totp_key_uri", uri)
    iLogin.updateTOTP(activity, enterFrom, enterMethod, bundle, ActivityResultDispatcher(fragment, 2))
    result_unit = Unit
} else {
    val errorCode = result.data?.errorCode
    val description = result.data?.description
    // The result is Unit whenever an error code is present, but the error is only shown if a
    // description is also present; otherwise the branch yields null.
    if (errorCode != null) {
        val inputFragment: InputCodeFragmentV2 = fragment
        if (description != null) {
            inputFragment.onVerifyError(errorCode, description)
        }
        result_unit = Unit
    }
}
TraceSection.end("TOTPCodeVerifyFragment@d5b4.setUpNewCode$1")
return result_unit
            }
            2 -> {
// SharePhotoModeHelper$requestSharePhotoModeInfo$1
TraceSection.begin("SharePhotoModeHelper@7395.requestSharePhotoModeInfo$1")
// A missing result and a non-zero status code take the same failure path: onRequestFailed, then
// the callback receives null.
val result = task.getResult() as SharePhotoModeHelper.SharePhotoModeInfoResponse?
if (result != null) {
    val callback = arg1 as (Any?) -> Any?
    val context = arg2 as Context
    if (result.statusCode == 0) {
        callback.invoke(result.photoModeInfo)
    } else {
        SharePhotoModeHelper.onRequestFailed(context)
        callback.invoke(null)
    }
} else {
    SharePhotoModeHelper.onRequestFailed(arg2 as Context)
    val callback = arg1 as (Any?) -> Any?
    callback.invoke(null)
}
TraceSection.end("SharePhotoModeHelper@7395.requestSharePhotoModeInfo$1")
return null
            }
            3 -> {
// AuthSequenceManager$startSwitchSuccess$2
TraceSection.begin("AuthSequenceManager@5a17.startSwitchSuccess$2")
AccountAuthReporter.reportAuthAction(null, "AfterSwitchAccountHook", "switch_account")
val iAccountSwitchManager = pluggableSpi(IAccountSwitcherLogger::class.java)
iAccountSwitchManager?.logSwitchSuccess()
// Stores the current user before the auth flow is launched from the bundle.
ServiceLocator.setCurUser((arg1 as IAccountUserService).curUser, true)
val authParams = arg2 as Bundle
// The third launch flag is true only in modes 1, 3 or 4; the returned continuation task lets the
// caller chain on the flow.
val authTask = AuthFlowLauncher.launch(authParams, null, ModeGate.currentMode() == 1 || ModeGate.currentMode() == 3 || ModeGate.currentMode() == 4, true).continueWith(ScanStageCallback(authParams, 17), TaskHandle.executor, null)
TraceSection.end("AuthSequenceManager@5a17.startSwitchSuccess$2")
return authTask
            }
            4 -> {
// AccountBindingsHelper$attemptUnbindEmail$1
TraceSection.begin("AccountBindingsHelper@c7cd.attemptUnbindEmail$1")
// Branches 4 and 5 differ only in the boolean passed: false here, true for the phone variant.
ChangeEmailUtils.unbindAccount(arg1 as BaseAccountFlowFragment, task, false, arg2 as (Any?) -> Unit)
TraceSection.end("AccountBindingsHelper@c7cd.attemptUnbindEmail$1")
return null
            }
            5 -> {
// AccountBindingsHelper$attemptUnbindPhone$1
TraceSection.begin("AccountBindingsHelper@c7cd.attemptUnbindPhone$1")
ChangeEmailUtils.unbindAccount(arg1 as BaseAccountFlowFragment, task, true, arg2 as (Any?) -> Unit)
TraceSection.end("AccountBindingsHelper@c7cd.attemptUnbindPhone$1")
return null
            }
            else -> return null
        }
    }
}
