/*
 * Carries out the shared actions of verification flows and reports their outcome to a
 * FlowCallback. handleAction sends a mobile click to startAutoVerifyRequest and an email click to
 * startSystemVerification, whose scene code comes from getFlowTypeCode; both add the ticket from
 * getPassportParams. That method and the two tracking methods read the same flowContext.data
 * bundle. The companion holds static toast helpers.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.account.bindings.BaseAccountBindingsFlowFragment.BindingActions
import com.ss.android.ugc.aweme.account.eventtracking.bindings.IdentityVerificationResultEvent
import com.ss.android.ugc.aweme.account.eventtracking.bindings.IdentityVerificationShowEvent
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.tiktok.lite.R

/**
 * A common implementation for verify flows.
 */
abstract class BaseBindingFlowHandler : FlowStep {

    /**
     * Both lifecycle hooks do nothing at this level.
     */
    override fun onFlowEnd() {}

    override fun onShown() {}

    /**
     * A password click completes at once with a null result and true, while the other branches
     * pass callback to requests that answer later. Any other action type matches no branch, so
     * callback is not called.
     */
    override fun handleAction(eb: FlowAction, callback: FlowCallback) {
        when (eb) {
            is BindingActions.ClickMobileAction ->
                startAutoVerifyRequest(eb.fragment, callback)

            is BindingActions.ClickEmailAction -> {
                // The step in the action's params picks the scene code; for example, UNBIND_PHONE
                // gives 25.
                val flowType = getFlowTypeCode(eb.params.step)
                startSystemVerification(
                    eb.fragment, flowType, callback
                )
            }

            is BindingActions.ClickPasswordAction ->
                callback.onComplete(null, true)
        }
    }

    /**
     * Requests a code with method auto_system, passing the response to onComplete and any error to
     * onError.
     */
    fun startAutoVerifyRequest(
        fragment: BaseAccountFlowFragment,
        callback: FlowCallback
    ) {
        MobileBindingFlow.requestCode(
            fragment = fragment,
            method = "auto_system",
            passportParams = getPassportParams(),
            resolve = { resp ->
                callback.onComplete(resp)
            },
            reject = { error ->
                callback.onError(error)
            }
        )
    }

    /**
     * Success completes with an ActionResult built on this handler, and a back press is forwarded
     * to callback.onBackPressed.
     */
    fun startSystemVerification(
        fragment: BaseAccountFlowFragment,
        flowType: Int,
        callback: FlowCallback
    ) {
        AccountApiHelper.sendWithBundle(
            fragment = fragment,
            caller = fragment,
            phone = "",
            sceneCode = flowType,
            method = "auto_system",
            passportParams = getPassportParams(),
            onBack = {
                callback.onBackPressed()
            }
        ).onSuccess { _ ->
            callback.onComplete(
                ActionResult(this)
            )
        }.execute()
    }

    /**
     * Gives a one-entry map only when the bundle holds a passport_ticket that passes isValid; a
     * missing or failing ticket gives an empty map, so the request carries no ticket.
     */
    fun getPassportParams(): Map<String, String> {
        val bundle = flowContext.data
        val passportTicket = bundle.getString("passport_ticket")

        return if (passportTicket != null && passportTicket.isValid()) {
            mapOf("passport_ticket" to passportTicket)
        } else {
            emptyMap()
        }
    }

    /**
     * Bundle entries that are missing are sent as empty strings, isSuccess as the value of
     * DIGITAL_1 or DIGITAL_0, and errorCode as its decimal text.
     */
    fun trackVerifyResult(
        isSuccess: Boolean,
        errorCode: Int,
        method: VerifyMethodKind
    ) {
        val bundle = flowContext.data
        val enterFrom = bundle.getString("enter_from").orEmpty()
        val enterMethod = bundle.getString("enter_method").orEmpty()
        val page = bundle.getString("page").orEmpty()

        IdentityVerificationResultEvent().apply {
            enterFrom addToParamWithKey "enter_from"
            enterMethod addToParamWithKey "enter_method"

            (if (isSuccess) DigitalFlag.DIGITAL_1 else DigitalFlag.DIGITAL_0).value addToParamWithKey "is_success"
            method.value addToParamWithKey "verification_method"
            page addToParamWithKey "page"

            errorCode.toString() addToParamWithKey "error_code"
        }.send()
    }

    /**
     * Uses the same bundle fields as trackVerifyResult, with the channel but no result or error
     * code.
     */
    fun trackVerifyShown(channel: VerifyChannel) {
        val bundle = flowContext.data
        val enterFrom = bundle.getString("enter_from").orEmpty()
        val enterMethod = bundle.getString("enter_method").orEmpty()
        val page = bundle.getString("page").orEmpty()

        IdentityVerificationShowEvent().apply {
            enterFrom addToParamWithKey "enter_from"
            enterMethod addToParamWithKey "enter_method"

            channel.value addToParamWithKey "verification_method"
            page addToParamWithKey "page"
        }.send()
    }

    companion object {
        /**
         * MODIFY_PHONE maps to 26, UNBIND_EMAIL and UNBIND_PHONE to 25, and every other step to 6.
         */
        @JvmStatic
        fun getFlowTypeCode(step: VerifyStep): Int {
            return when (step) {
                VerifyStep.MODIFY_PHONE -> 26
                VerifyStep.UNBIND_EMAIL,
                VerifyStep.UNBIND_PHONE -> 25
                else -> 6
            }
        }

        /**
         * Each of these three helpers shows a toast, not a dialog, on the application context;
         * they differ only in the string resource.
         */
        @JvmStatic
        fun showFirstNoticeDialog() {
            val context: Context = AppContextHolder.getAppContext()
            val toast = ToastBuilder(context)
            toast.setMessage(context.getString(R.string.ifm))
            toast.show()
        }

        @JvmStatic
        fun showSecondNoticeDialog() {
            val context: Context = AppContextHolder.getAppContext()
            val toast = ToastBuilder(context)
            toast.setMessage(context.getString(R.string.ybt))
            toast.show()
        }

        @JvmStatic
        fun showThirdNoticeDialog() {
            val context: Context = AppContextHolder.getAppContext()
            val toast = ToastBuilder(context)
            toast.setMessage(context.getString(R.string.mkk))
            toast.show()
        }
    }
}
