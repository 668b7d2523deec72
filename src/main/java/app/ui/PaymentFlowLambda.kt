/*
 * Turns six kinds of asynchronous results into UI and payment actions, using one four-argument
 * callback class whose integer kind selects the branch. Each constructor pairs a kind with the
 * owner it acts on: onboarding results, phone-setting results, mobile collection, refund cashier,
 * pay-flow continuation and recharge amount checks. `invoke` casts `target` back to the type its
 * kind expects, so the kind and the constructor must agree. Branches 1 to 3 only hand their
 * arguments to a runnable posted on the main looper. Branches 0, 4 and 5 act directly on dialogs,
 * sessions, payment start and views.
 */
package app.ui

import android.os.Looper
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.pipo.ttpay.onboarding.TTPayOnBoardingChangePhoneManager
import com.bytedance.pipo.ttpay.onboarding.TTPayOnBoardingManagerIDTemplate
import com.bytedance.pipo.ttpay.onboarding.TTPayOnBoardingManagerVNTemplate
import com.bytedance.pipo.ttpay.onboarding.TTPayOnboardingAssem
import com.bytedance.pipo.ttpay.recharge.RechargeAssem
import com.ss.android.ugc.aweme.biz.bnpl.network.model.BaseResponse
import com.ss.android.ugc.aweme.biz.wallet.network.model.WalletFlowDecision
import com.ss.android.ugc.aweme.component.phone.PhoneApi
import com.ss.android.ugc.aweme.component.phone.change.setting.PhoneSettingAssem
import com.ss.android.ugc.aweme.component.phone.ttmobile.CollectMobileFromTTAssem
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.PayRequestPaymentDetails
import com.ss.android.ugc.aweme.pipo.cashier.refund.api.model.RefundCashierBasicInfo
import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS236S0300000_25
import kotlin.jvm.internal.AwS384S0200000_25
import kotlin.jvm.internal.AwS587S0100000_25
import unnamed.CurrencyFormatHelper
import Y.ARunnableS65S0300000_25
import Y.ARunnableS7S1400000_25
import Y.ARunnableS91S0200000_25

/**
 * Four-argument callback whose behaviour is chosen by [kind]; [target] is the owner it acts on.
 */
class PaymentFlowLambda : LambdaBase, FourArgFunction {
    /**
     * Selects the branch in `invoke`. Values 0 to 5 are handled, and any other value makes
     * `invoke` return null with no side effects.
     */
    val kind: Int
    /**
     * Owner object that the branch acts on. It is stored as `Any` and cast in `invoke`, so a kind
     * paired with the wrong target type fails there with a ClassCastException.
     */
    var target: Any

    /**
     * Used with kind 0. Each constructor passes 4 to the base class as the callback's argument
     * count and differs only in the static type of the target it accepts.
     */
    constructor(target: TTPayOnboardingAssem, kind: Int) : super(4) {
        this.kind = kind
        this.target = target
    }

    /**
     * Used with kind 5, which drives the recharge amount hint and the confirm button.
     */
    constructor(target: RechargeAssem, kind: Int) : super(4) {
        this.kind = kind
        this.target = target
    }

    /**
     * Used with kind 4, which continues the pay flow with the payment details it receives.
     */
    constructor(target: PayFlowParams, kind: Int) : super(4) {
        this.kind = kind
        this.target = target
    }

    /**
     * Used with kind 1, which posts the phone-change settings result to the main thread.
     */
    constructor(target: PhoneSettingAssem, kind: Int) : super(4) {
        this.kind = kind
        this.target = target
    }

    /**
     * Used with kind 2, which posts the collected-mobile result to the main thread.
     */
    constructor(target: CollectMobileFromTTAssem, kind: Int) : super(4) {
        this.kind = kind
        this.target = target
    }

    /**
     * Used with kind 3, which posts the refund request result to the main thread.
     */
    constructor(target: RefundCashierAssem, kind: Int) : super(4) {
        this.kind = kind
        this.target = target
    }

    /**
     * Dispatches on `kind`. Every handled branch returns Unit, and the parameters mean different
     * things per branch, as cast inside each one.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val assem = this.target as TTPayOnboardingAssem
                val holder = p1 as AssemContextHolder?
                val state = p2
                val flow = p3 as WalletFlowDecision?
                val scene = p4
                // Kind 0 does nothing unless the state is SUCCESS. Any other state returns Unit
                // without a toast or finishing the activity.
                if (state == LandingState.SUCCESS) {
                    // A null decision counts as failure and takes the toast-and-finish path at the
                    // bottom of this branch.
                    if (flow != null) {
                        // The view model is initialised before either scene path reads
                        // `getPhoneSettingVM2` or session data.
                        assem.initViewModel()
                        when (scene) {
                            AuthScene.REGISTRATION -> {
                                // Registration work runs only when a host activity is available.
                                // Without one, nothing here happens.
                                FragmentUtils.getHostActivity(assem)?.let { host ->
                                    PipoSessionHelper.putLegacyToken(
                                        assem.getArgs().flowId,
                                        flow.sessionId.orEmpty(),
                                    )
                                    // A phone conflict opens a change-phone dialog instead of
                                    // starting onboarding.
                                    if (
                                        flow.extraOperation == "phone_conflict_change"
                                    ) {
                                        val popOut = flow.popOut
                                        // This inner `scene` shadows the outer auth scene and
                                        // holds the change-phone scene key. It falls back to the
                                        // fixed registration key when the pop-out gives none.
                                        val scene = popOut?.extraInfo?.scene
                                            ?: "ttpay_change_phone_in_registration"
                                        // Stored so that the CHANGE_PHONE path later starts its
                                        // manager with this same scene key.
                                        assem.changePhoneScene = scene
                                        // The registration session is copied under the new scene
                                        // key so that the change-phone flow, keyed by that scene,
                                        // finds the same session data.
                                        val data = PipoSessionHelper.getSession(assem.getArgs().flowId)?.copy()
                                        if (data != null) {
                                            PipoSessionHelper.putSession(sessionId = scene, data = data)
                                        }
                                        val sessionId = flow.popOut?.extraInfo?.sessionId
                                        // The legacy token under the scene key becomes an empty
                                        // string when the pop-out carries no session id.
                                        PipoSessionHelper.putLegacyToken(scene, sessionId ?: "")
                                        val dialogTexts = flow.popOut
                                        val context = FragmentUtils.getFragment(assem)?.context
                                        // Without a fragment context, no dialog is shown and
                                        // `assem.dialog` is left unchanged.
                                        if (context != null) {
                                            val dialog = CommonDialog(
                                                AlertDialogBuilder(context).apply {
                                                    // The dialog can be closed through its close control
                                                    // but not cancelled by a back press or an outside
                                                    // touch.
                                                    closeable = true
                                                    setOnCancelListener(AwS587S0100000_25(assem, 394))
                                                    setTitle2(dialogTexts?.title)
                                                    cancelable = false
                                                    setMessage(dialogTexts?.content)
                                                    DialogActionBinder.bind(this, AwS384S0200000_25(assem, dialogTexts, 76))
                                                }
                                            )
                                            // The dialog is kept on the assem so the failure path
                                            // can check whether it is showing before finishing the
                                            // activity.
                                            assem.dialog = dialog
                                            dialog.show()
                                        }
                                    } else {
                                        // Session country code used only to choose the onboarding
                                        // template. It is null when no session exists for the flow
                                        // id.
                                        val merchantCountryCode = PipoSessionHelper.getSession(assem.getArgs().flowId)?.countryCode
                                        // Picks the onboarding template whose list contains the session's country code.
                                        val templateMap = TtpayConfigHolder.getTtpayConfig().onBoardingTemplateMap
                                        // Only membership in `idList` selects ID. A match in
                                        // `vnList`, no match, a null list or a null map all give
                                        // VN. For example, a code absent from `idList` gives VN
                                        // whatever `vnList` holds.
                                        val region = if (templateMap != null) {
                                            val idList = templateMap.idList
                                            if (idList != null && idList.contains(merchantCountryCode)) {
                                                TemplateRegion.ID
                                            } else {
                                                val vnList = templateMap.vnList
                                                if (vnList != null && vnList.contains(merchantCountryCode)) {
                                                    TemplateRegion.VN
                                                } else {
                                                    TemplateRegion.VN
                                                }
                                            }
                                        } else {
                                            TemplateRegion.VN
                                        }
                                        val authArgs = assem.getArgs()
                                        // Both templates take the same arguments and are started
                                        // the same way. Only the manager class differs by region.
                                        when (region) {
                                            TemplateRegion.ID -> TTPayOnBoardingManagerIDTemplate(
                                                host,
                                                authArgs.flowId,
                                                authArgs.entryPoint,
                                                flow,
                                                authArgs.kycEntry,
                                            )
                                            else -> TTPayOnBoardingManagerVNTemplate(
                                                host,
                                                authArgs.flowId,
                                                authArgs.entryPoint,
                                                flow,
                                                authArgs.kycEntry,
                                            )
                                        }.start(
                                            host,
                                            OnboardingDismisser(assem),
                                            authArgs.lifecycle,
                                        )
                                        // Called before the setting is read below.
                                        SettingsManager.LIZLLL()
                                        // The setting defaults to true, so unless it is configured
                                        // otherwise the host activity finishes right after
                                        // onboarding starts.
                                        if (SettingsManager.LIZ("pipo_ttpay_onboarding_close_activity_immediate", true)) {
                                            FragmentUtils.getHostActivity(assem)?.finish()
                                        }
                                    }
                                }
                            }
                            else -> {
                                // Any scene other than REGISTRATION takes this branch, which
                                // handles the phone-change continuation.
                                val args = assem.getArgs()
                                val session = PipoSessionHelper.getSession(args.flowId)
                                // The change state is set before any dialog or manager starts.
                                // Session-derived fields are null when no session is stored for
                                // the flow id.
                                assem.getPhoneSettingVM2().phoneChangeState = PhoneChangeState(
                                    flowId = args.flowId,
                                    sessionId = session?.userId,
                                    merchantId = session?.merchantInfo?.merchantId,
                                    merchantUserId = session?.merchantInfo?.merchantUserId,
                                )
                                // As in registration, nothing happens here without a host
                                // activity.
                                FragmentUtils.getHostActivity(assem)?.let { host ->
                                    if (
                                        flow.verifyInfo.isNullOrEmpty() &&
                                        flow.offlineProcessInfo != null
                                    ) {
                                        // When there are no verify methods but offline-process
                                        // info exists, the change cannot continue in the app. A
                                        // non-cancelable notice from the pop-out is shown instead.
                                        CommonDialog(
                                            AlertDialogBuilder(host).apply {
                                                cancelable = false
                                                setTitle2(flow.popOut?.title)
                                                setMessage(flow.popOut?.content)
                                                DialogActionBinder.bind(
                                                    this,
                                                    AwS236S0300000_25(flow, assem, host, 36),
                                                )
                                            }
                                        ).show()
                                        // The popup impression is tracked only in this
                                        // no-verification case.
                                        assem.getPhoneSettingVM2().trackPopupShow(
                                            type = "phone_change_no_other_verification_method"
                                        )
                                    } else {
                                        val authArgs = assem.getArgs()
                                        // `changePhoneScene` falls back to an empty string when
                                        // the conflict path never set it.
                                        TTPayOnBoardingChangePhoneManager(
                                            flow,
                                            assem.changePhoneScene.orEmpty(),
                                            authArgs.entryPoint,
                                            authArgs.kycEntry,
                                        ).start(
                                            host,
                                            PhoneChangeCallback(assem),
                                            authArgs.lifecycle,
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Failure path: a toast with a null message is shown first, then the
                        // activity is usually finished.
                        assem.showToast(message = null)
                        // The activity stays open only for CHANGE_PHONE while the stored dialog is
                        // showing. For example, REGISTRATION always finishes here, and
                        // CHANGE_PHONE with no stored dialog also finishes.
                        if (scene != AuthScene.CHANGE_PHONE || assem.dialog.let { dialog -> dialog == null || !dialog.isDialogShowing() }) {
                            FragmentUtils.getActivity(holder)?.finish()
                        }
                    }
                }
                Unit
            }
            1 -> {
                // Kind 1 ignores p1. p3 says whether the result was already handled.
                val state = p2
                val alreadyHandled = p3 as Boolean
                val settings = p4 as PhoneApi.PhoneChangeSettings?
                if (
                    state == LandingState.SUCCESS &&
                    !alreadyHandled
                ) {
                    // Work is posted to the main looper only for a SUCCESS result that has not
                    // been handled yet. Otherwise nothing is posted.
                    ViewUtils2.postToHandler(
                        handler = BPEAHandler(Looper.getMainLooper()),
                        runnable = ARunnableS91S0200000_25(
                            this.target as PhoneSettingAssem,
                            settings,
                            12,
                        ),
                    )
                }
                Unit
            }
            2 -> {
                // Kind 2 checks nothing itself. All four arguments and the target are passed to
                // the posted runnable, which must handle null values and failure codes.
                val context = p1 as UIAssem?
                val resultCode = p2 as LandingState?
                val url = p3 as String?
                val secWebDataDTO = p4 as BaseResponse?
                ViewUtils2.postToHandler(
                    handler = BPEAHandler(Looper.getMainLooper()),
                    runnable = ARunnableS7S1400000_25(
                        resultCode,
                        context,
                        secWebDataDTO,
                        this.target as CollectMobileFromTTAssem,
                        url,
                        0,
                    ),
                )
                Unit
            }
            3 -> {
                // Kind 3 ignores p1 and always posts the request, basic info and source to the
                // main looper, even when they are null.
                val request = p2 as RefundRequest?
                val basic = p3 as RefundCashierBasicInfo?
                val from = p4 as String?
                ViewUtils2.postToHandler(
                    handler = BPEAHandler(Looper.getMainLooper()),
                    runnable = ARunnableS65S0300000_25(
                        request,
                        this.target as RefundCashierAssem,
                        from,
                        basic,
                        10,
                    ),
                )
                Unit
            }
            4 -> {
                // Kind 4 reads only p1 and p2. p3 and p4 are ignored.
                val code = p1
                val details = p2 as PayRequestPaymentDetails?
                if (code == ServiceResultCode.SUCCESS && details != null) {
                    // Payment starts only when the code is SUCCESS and details are present.
                    // Missing response data fields become empty strings rather than stopping the
                    // payment.
                    val flow = this.target as PayFlowParams
                    CashierPayHandler.startPay(
                        payRequestParams = PayRequestParams(
                            appId = flow.payHandler.appId,
                            orderNum = flow.payHandler.orderNo,
                            payRequestId = flow.payHandler.cashierKey.payRequestId.orEmpty(),
                            merchantId = flow.responseHolder.data?.merchantId.orEmpty(),
                            merchantUserId = flow.responseHolder.data?.merchantUserId.orEmpty(),
                            paymentAmount = flow.responseHolder.data?.amount.orEmpty(),
                            paymentCurrencyCode = flow.responseHolder.data?.currency.orEmpty(),
                            paymentReference = flow.responseHolder.data?.paymentReference.orEmpty(),
                            bizIdentify = flow.bizInfo.bizId,
                            cbiPaymentDetails = details,
                        ),
                        bizInfo = flow.bizInfo,
                        callback = PayResultCallback(flow),
                    )
                } else {
                    // Any other outcome, including SUCCESS with null details, reports a parameter
                    // error against the cashier key under the need-more-info event name.
                    val key = (this.target as PayFlowParams).payHandler.cashierKey
                    val error = PayResultError.PAY_RESULT_CLIENT_ERROR_PARAM_ERROR
                    CashierEventReporter.notifyPayError(
                        key,
                        error.errorCode,
                        error.errorMessage,
                        "need_more_info_pay_flow",
                        null,
                        null,
                        104,
                    )
                }
                Unit
            }
            5 -> {
                // Kind 5 casts p1 and p2 without null checks, so null values throw here.
                val holder = p1 as AssemContextHolder
                val outcome = p2 as AmountCheckOutcome
                val prefill = p3 as String?
                val min = p4 as String?
                val view = this.target as RechargeAssem
                // The confirm button is enabled only for NORMAL, and both error outcomes disable
                // it.
                view.confirmButton.isEnabled = outcome == AmountCheckOutcome.NORMAL
                when (outcome) {
                    AmountCheckOutcome.MAX_EXCEED -> {
                        // Both error outcomes set the hint view's visibility to 0 and fill in
                        // text, while NORMAL sets it to 8.
                        ViewUtils2.setVisibility(view.textView, 0)
                        // p3 is the amount formatted into the over-maximum message, in the page
                        // currency. The text becomes null when the holder has no context.
                        view.textView.text = holder.context?.getString(
                            R.string.mtz,
                            AmountFormatter.formatAmount(
                                amount = prefill.orEmpty(),
                                currency = CurrencyFormatHelper.toCurrencyFormat(
                                    view.getPageArgs()?.currency
                                ),
                                roundUpToAmount = 0,
                                abbreviate = false,
                            ),
                        )
                    }
                    AmountCheckOutcome.MIN_BELOW -> {
                        ViewUtils2.setVisibility(view.textView, 0)
                        // p4 is the amount formatted into the below-minimum message, using the
                        // same formatting options as the maximum case.
                        view.textView.text = holder.context?.getString(
                            R.string.mtx,
                            AmountFormatter.formatAmount(
                                amount = min.orEmpty(),
                                currency = CurrencyFormatHelper.toCurrencyFormat(
                                    view.getPageArgs()?.currency
                                ),
                                roundUpToAmount = 0,
                                abbreviate = false,
                            ),
                        )
                    }
                    AmountCheckOutcome.NORMAL -> {
                        ViewUtils2.setVisibility(view.textView, 8)
                    }
                }
                Unit
            }
            else -> null
        }
    }
}
