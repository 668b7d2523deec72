/*
 * Routes a five-argument callback to one of six handler bodies, chosen by the kind fixed at
 * construction, each acting on the owner object the handler was built with. Kind 0 moves a drawer
 * assem into an opened or closed pull-down state by wiring its view pager, auto-scroll, swipe host
 * and visibility listeners. Kind 1 handles a phone-number confirmation result, kind 2 an auth
 * result, kind 3 posts a refund update, kind 4 drives a recharge page through loading states, and
 * kind 5 forwards a keyword verdict to an event logger. Calls share no state beyond owner, and any
 * kind outside 0 to 5 returns null.
 */
package app.ui

import android.app.Dialog
import android.net.Uri
import android.os.Looper
import app.runnables.ActionRunnable
import app.runnables.StateRunnable
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pipo.ttpay.recharge.RechargeAssem
import com.bytedance.pipo.ttpay.recharge.network.Amount
import com.bytedance.pipo.ttpay.recharge.network.SubmitPaymentResponse
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.base.ui.assem.FYPSkylightDrawerAssem
import com.ss.android.ugc.aweme.biz.bnpl.network.model.ConfirmRegisterMobileResponse
import com.ss.android.ugc.aweme.component.phone.PhoneNumberAssem
import com.ss.android.ugc.aweme.component.phone.PhoneNumberFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.homepage.api.interaction.BaseScrollSwitchStateManager
import com.ss.android.ugc.aweme.pipo.IPipoContainerService
import com.ss.android.ugc.aweme.pipo.auth.PipoAuthAssem
import com.ss.android.ugc.aweme.pipo.auth.PipoAuthResponse
import com.ss.android.ugc.aweme.pipo.auth.PipoAuthViewModel
import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierAssem
import com.ss.android.ugc.feed.platform.panel.autoscroll.IAutoAScrollAbility
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AwS236S0300000_25
import kotlin.jvm.internal.AwS371S0200000_12
import kotlin.jvm.internal.AwS384S0200000_25

/**
 * Owner is stored as Any and cast inside each branch, so kind must match the owner's real type;
 * for example, kind 0 with an owner that is not an FYPSkylightDrawerAssem throws
 * ClassCastException on the first invoke. The private primary constructor sends callers through
 * the typed secondary constructors, which limit the owner to six types but do not tie a kind to
 * any of them. The 5 passed to LambdaBase matches invoke's five parameters.
 */
open class AssemActionHandler private constructor(
    @JvmField var owner: Any,
    @JvmField val kind: Int
) : LambdaBase(5), FiveArgCallback {

    // The handler body is selected by [kind]; [owner] is the assem it acts on.
    final override operator fun invoke(
        arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?
    ): Any? {
        // Every numbered branch ends in Unit, so a null result is how a caller can tell that the
        // kind was unknown.
        return when (kind) {
            0 -> {
                // Arguments are positional and their meaning depends on kind. A wrong runtime type
                // throws ClassCastException, and a null passed where a cast is to a non-null type
                // such as Boolean also throws.
                val state = arg1 as PullDownState
                val enterFrom = arg2 as String?
                val fromUpdate = arg3 as Boolean
                val reportFlag = arg4 as Boolean
                val itemID = arg5 as String?
                val host = owner as FYPSkylightDrawerAssem
                // Only the CLOSED check further down sets this to false, so OPENED and any state
                // that falls to else both count as shown for the swipe host and the listeners.
                var popupShown = true
                when (state) {
                    PullDownState.OPENED -> {
                        // When fromUpdate is true, only the report is skipped; the pager and
                        // auto-scroll handling below still runs.
                        if (!fromUpdate) {
                            // Only an exact "publish_landing" sets the landing flag; a null
                            // enterFrom gives false.
                            val isLandingPage = enterFrom == "publish_landing"
                            val fragment = FragmentUtils2.getFragment(host)
                            // With no fragment, no report is sent, but the rest of the OPENED
                            // handling continues.
                            if (fragment != null) {
                                val service = SkylightServiceProvider.provider.getSkylightCommonService()
                                popupShown = true
                                // The second argument true marks an open. The CLOSED branch passes
                                // false there and always passes false as the landing flag.
                                service.reportDrawerState(
                                    fragment,
                                    true,
                                    enterFrom,
                                    1,
                                    reportFlag,
                                    isLandingPage,
                                    itemID,
                                )
                            }
                        }
                        val pager = host.getViewPagerAbility()
                        if (pager != null) {
                            // The same host.viewPagerCallback object is added here and removed on
                            // CLOSED, so the removal depends on that field keeping one instance
                            // across both calls.
                            pager.addCallback(host.viewPagerCallback)
                        }
                        val autoScrollAble =
                            host.autoScrollAbility.value as IAutoAScrollAbility?
                        autoScrollAble?.isAutoScrollRunning()
                    }
                    // Closing mirrors opening: the report carries false, the pager callback is
                    // removed, and auto-scroll is stopped.
                    PullDownState.CLOSED -> {
                        if (!fromUpdate) {
                            val fragment = FragmentUtils2.getFragment(host)
                            if (fragment != null) {
                                SkylightServiceProvider.provider.getSkylightCommonService()
                                    .reportDrawerState(
                                        fragment,
                                        false,
                                        enterFrom,
                                        1,
                                        reportFlag,
                                        false,
                                        itemID,
                                    )
                            }
                        }
                        val pager = host.getViewPagerAbility()
                        if (pager != null) {
                            pager.removeCallback(host.viewPagerCallback)
                        }
                        val autoScroll =
                            host.autoScrollAbility.value as IAutoAScrollAbility?
                        autoScroll?.stopAutoScroll()
                    }
                    else -> {}
                }
                // This runs for every state, including those that fall to else. The pager view
                // gets offset 0 when CLOSED and, for any other state, 16 run through dpToPx and
                // roundToInt.
                val viewPager = host.getViewPagerAbility()
                if (viewPager != null) {
                    val view = viewPager.getView()
                    if (view != null) {
                        ViewOffsetUtils.applyOffset(
                            if (state == PullDownState.CLOSED)
                                0
                            else
                                DimensionUtils2.roundToInt(DpConverter2.dpToPx(16)),
                            view,
                        )
                    }
                }
                // This is the only place popupShown becomes false, so scrolling is enabled and
                // listeners receive false just for CLOSED.
                if (state == PullDownState.CLOSED) {
                    popupShown = false
                }
                // While the drawer counts as shown, swipe scrolling is turned off. If the state
                // manager value is null, this step is skipped.
                val hostValue =
                    host.swipeHost.value as BaseScrollSwitchStateManager?
                hostValue?.setScrollEnabled(!popupShown)
                // The cast assumes the stored value is a non-null list of Boolean callbacks, so a
                // null value throws here. Iterating a CopyOnWriteArrayList walks a snapshot, so
                // listeners added or removed during the loop do not change this pass.
                @Suppress("UNCHECKED_CAST")
                val listeners =
                    host.visibilityListeners.value as CopyOnWriteArrayList<Function1<Boolean, Unit>>
                for (listener in listeners) {
                    listener.invoke(popupShown)
                }
                Unit
            }
            // Owner must be a PhoneNumberAssem. arg1 is the UIAssem that supplies the context,
            // fragment and container, and arg5 is read only as a failure code.
            1 -> {
                val host = arg1 as UIAssem
                val result = arg2 as ApiResultType
                val response = arg3 as ConfirmRegisterMobileResponse?
                val errMsg = arg4 as String?
                when (result) {
                    ApiResultType.SUCCESS -> {
                        // A SUCCESS with no activity, a null response, or neither popOutInfo nor
                        // verifyInfo does nothing in this block, but the delayed runnable below is
                        // still posted.
                        val activity = FragmentUtils2.getActivity(owner as PhoneNumberAssem)
                        if (activity != null) {
                            val assem = owner as PhoneNumberAssem
                            if (response != null) {
                                // popOutInfo takes priority. When it is present, a dialog is shown
                                // and verifyInfo is not looked at.
                                if (response.popOutInfo != null) {
                                    val ctx = host.getContext()
                                    if (ctx != null) {
                                        val b = AlertDialogBuilder(ctx)
                                        // cancelable is cleared before the action is bound and the
                                        // dialog is shown.
                                        b.cancelable = false
                                        b.setTitle(response.popOutInfo.getTitle())
                                        b.setMessage(response.popOutInfo.getContent())
                                        DialogActionBinder.bind(b, AwS236S0300000_25(response, assem, ctx, 11))
                                        CoinTaskDialog(b).show()
                                        // The regional error is tracked only when a context
                                        // existed and the dialog was shown.
                                        assem.getViewModel().trackError("phone_set_regional_error")
                                    }
                                } else {
                                    val verify = response.verifyInfo
                                    if (verify != null) {
                                        // A jump token is built from a fixed identifier and the
                                        // host's fragment, then passed to whichever verification
                                        // screen opens next.
                                        val jumpToken = BtmSDK.INSTANCE.createJumpSourceBtmToken(
                                            "a2270.b70343.c22710.d47335",
                                            PageFinder.via(FragmentUtils2.getFragment(host)),
                                            null,
                                        )
                                        // isBnpl chooses the route. The offline PIN route gets the
                                        // phone data's flag, parsed token and source token as
                                        // well. The fragment dispatcher gets only the number, the
                                        // verify info, the activity and the jump token.
                                        if (assem.getPhoneData().isBnpl) {
                                            PinVerifyRouter.openOfflinePin(
                                                activity,
                                                assem.getPhoneData().phoneNumber,
                                                verify,
                                                "bnpl_activate_phone_number",
                                                assem.getPhoneData().flag,
                                                BnplEventLogger.parseJsonParams(assem.getPhoneData().token),
                                                assem.getPhoneData().sourceBtmToken,
                                                jumpToken,
                                                HintPageMsgHolder(assem, activity, 0),
                                                136,
                                            )
                                        } else {
                                            PhoneFragmentDispatcher.notifyFragment(
                                                PhoneNumberFragment.eventTracker,
                                                assem.getPhoneData().phoneNumber,
                                                true,
                                                verify,
                                                activity,
                                                jumpToken,
                                                16,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ApiResultType.FAIL -> {
                        // This compares arg5, not errMsg. RISK_REJECTED takes precedence over any
                        // message and shows a blocking dialog instead of a toast.
                        if (arg5 == "RISK_REJECTED") {
                            val activity = FragmentUtils2.getActivity(host)
                            if (activity != null) {
                                val assem = owner as PhoneNumberAssem
                                val b = AlertDialogBuilder(activity)
                                b.cancelable = false
                                b.setTitle(activity.getString(R.string.mtf))
                                b.setMessage(activity.getString(R.string.mtd))
                                DialogActionBinder.bind(b, AwS384S0200000_25(assem, activity, 14))
                                CoinTaskDialog(b).show()
                                assem.getViewModel().trackError("phone_set_change_risk_block")
                            }
                        } else if (errMsg == null) {
                            val activity = FragmentUtils2.getActivity(host)
                            if (activity != null) {
                                val toast = ToastBuilder6(activity)
                                toast.setText(activity.getString(R.string.hj0))
                                toast.show()
                            }
                        } else if (errMsg.length == 0) {
                            val activity = FragmentUtils2.getActivity(host)
                            if (activity != null) {
                                val toast = ToastBuilder6(activity)
                                toast.setText(activity.getString(R.string.hj1))
                                toast.show()
                            }
                        } else {
                            // The !! after each lookup means a missing container or a missing view
                            // throws NullPointerException instead of skipping the inline error.
                            val container = host.getContainerView()
                            container?.findViewById<InputFieldView>(R.id.btm)!!.setValidationStatus(3)
                            val container1 = host.getContainerView()
                            container1?.findViewById<CharCounterView>(R.id.bty)!!.setMessage(errMsg)
                        }
                    }
                    else -> {}
                }
                // After the result handling, SUCCESS posts a follow-up on the main looper with a
                // 1000 ms delay. Every other result, including those that fell to else above,
                // immediately posts a state runnable that carries the result.
                when (result) {
                    ApiResultType.SUCCESS ->
                        ViewUtils5.postDelayed(
                            1000L,
                            BPEAHandler(Looper.getMainLooper()),
                            ActionRunnable(host, 26),
                        )
                    else ->
                        ViewUtils5.postRunnable(
                            BPEAHandler(Looper.getMainLooper()),
                            StateRunnable(host, result, 11),
                        )
                }
                Unit
            }
            // Owner must be a PipoAuthAssem. A null error kind does nothing.
            2 -> {
                val host = arg1 as AssemHost
                val kind = arg2 as ErrorKind?
                val toastMsg = arg3 as String?
                val payType = arg4 as String?
                val resp = arg5 as PipoAuthResponse?
                if (kind != null) {
                    when (kind) {
                        // DISMISS only closes the loading dialog, through the quiet variant, and
                        // does not finish the activity.
                        ErrorKind.DISMISS -> {
                            val dlg = (owner as PipoAuthAssem).loadingDialog.value as Dialog?
                            if (dlg != null) {
                                DialogUtils2.dismissQuietly(dlg)
                            }
                        }
                        // CALLBACK closes the current dialog, shows the loading dialog again with
                        // toastMsg, then finishes the host's activity if one is found.
                        ErrorKind.CALLBACK -> {
                            val dlg = (owner as PipoAuthAssem).loadingDialog.value as Dialog?
                            if (dlg != null) {
                                DialogUtils2.dismiss(dlg)
                            }
                            (owner as PipoAuthAssem).showLoadingDialog(toastMsg)
                            FragmentUtils2.getActivity(host)?.finish()
                        }
                        // NORMAL routes to the login success page, reports the outcome, and then
                        // finishes the activity. All of this happens only when the host has a
                        // context.
                        ErrorKind.NORMAL -> {
                            val dlg = (owner as PipoAuthAssem).loadingDialog.value as Dialog?
                            if (dlg != null) {
                                DialogUtils2.dismiss(dlg)
                            }
                            val ctx = host.getContext()
                            if (ctx != null) {
                                val assem = owner as PipoAuthAssem
                                var target: Uri? = null
                                // Routing is tried only when the checker accepts the login page.
                                // Otherwise the report carries 0 and 4, and the loading dialog is
                                // shown with no message.
                                if (PipoErrorChecker.isValid(resp?.getLoginSuccessPage())) {
                                    // Any exception thrown while building or opening the route is
                                    // caught, and the report then carries 0 and 5 instead of the
                                    // success values 1 and 0.
                                    runCatching {
                                        if (resp != null) {
                                            val loginSuccessPage = resp.getLoginSuccessPage()
                                            if (loginSuccessPage != null) {
                                                val withParams = UrlParamBuilder2.appendParams(
                                                    loginSuccessPage,
                                                    PipoCommonUtils.getDeviceParams(),
                                                )
                                                if (withParams != null) {
                                                    val parsed = UriProtector.parse(withParams)
                                                    // source_btm_token is appended even when the
                                                    // attached params are null, with an empty string as
                                                    // its value.
                                                    target = UrlParamBuilder2.appendParam(
                                                        parsed,
                                                        "source_btm_token",
                                                        (assem.attached.value as PipoAuthParams?)?.sourceBtmToken ?: "",
                                                    )
                                                }
                                            }
                                        }
                                        // If any step above returned null, target stays null and
                                        // toString gives "null". That text does not start with
                                        // http, so it goes to SmartRouter.
                                        val targetStr = target.toString()
                                        // With ignoreCase false, only lowercase "http" matches,
                                        // which also covers "https". Such URLs are appended raw
                                        // after "url=" in a webview route and opened through the
                                        // container service, with the merchant id or an empty
                                        // string.
                                        if (targetStr.startsWith("http", false)) {
                                            val routeUrl = StringBuilderUtils.toText(
                                                StringBuilderUtils.newBuilder()
                                                    .append("aweme://webview?url=")
                                                    .append(targetStr)
                                            )
                                            ServiceManager.get()
                                                .getService(IPipoContainerService::class.java)
                                                .openWebPage(
                                                    ctx,
                                                    routeUrl,
                                                    (assem.attached.value as PipoAuthParams?)?.merchantId ?: "",
                                                    false,
                                                    -1,
                                                    null,
                                                    null,
                                                    null,
                                                )
                                        } else {
                                            SmartRouter.buildRoute(ctx, targetStr).open()
                                        }
                                        PipoAuthViewModel.reportLoginResult(
                                            assem.getViewModel(), 1, 0, payType, null, 8,
                                        )
                                    }.onFailure {
                                        PipoAuthViewModel.reportLoginResult(
                                            assem.getViewModel(), 0, 5, payType, null, 8,
                                        )
                                    }
                                } else {
                                    PipoAuthViewModel.reportLoginResult(
                                        assem.getViewModel(), 0, 4, payType, null, 8,
                                    )
                                    assem.showLoadingDialog(null)
                                }
                                // The activity is finished on the routed path and on the rejected
                                // path, but only when a context was found.
                                FragmentUtils2.getActivity(host)?.finish()
                            }
                        }
                    }
                }
                Unit
            }
            // Owner must be a RefundCashierAssem. All the refund work is deferred to a
            // RefundStateRunnable posted on the main looper.
            3 -> {
                val host = arg1 as UIAssem
                val holder = arg2 as RefundRequest?
                val packing = arg4 as String?
                val tradeNo = arg5 as String?
                ViewUtils5.postRunnable(
                    BPEAHandler(Looper.getMainLooper()),
                    RefundStateRunnable(holder, host, owner as RefundCashierAssem, packing, tradeNo),
                )
                Unit
            }
            // Owner must be a RechargeAssem. A null status does nothing.
            4 -> {
                val host = arg1 as UIAssem
                val status = arg2 as LoadingStatus?
                val paidResp = arg3 as SubmitPaymentResponse?
                val orderNo = arg4 as String?
                val pStart = arg5 as Amount?
                val assem = owner as RechargeAssem
                if (status != null) {
                    when (status) {
                        // The loading indicator is turned off first. The error dialog appears only
                        // when the host has a context.
                        LoadingStatus.ERROR -> {
                            assem.getStateView().setLoading(false)
                            val ctx = host.getContext()
                            if (ctx != null) {
                                val b = AlertDialogBuilder(ctx)
                                b.setTitleRes(R.string.mtv)
                                DialogActionBinder.bind(b, AwS371S0200000_12(assem, host, 155))
                                CoinTaskDialog(b).show()
                            }
                        }
                        // LOADING only turns the indicator on, with no navigation or dialog.
                        LoadingStatus.LOADING -> assem.getStateView().setLoading(true)
                        LoadingStatus.LOADED -> {
                            assem.getStateView().setLoading(false)
                            // A page opens only when the response has a receive jump URL and the
                            // host has a context. The FULL_PAGE check below runs for LOADED in
                            // every case.
                            val qrUrl = paidResp?.getOrderDetail()?.getReceiveJumpUrl()
                            if (qrUrl != null) {
                                val ctx = host.getContext()
                                if (ctx != null) {
                                    // target stays the bare parsed URL unless both the page args
                                    // and their enterFrom are non-null.
                                    var target = UriProtector.parse(qrUrl)
                                    val parsed = UriProtector.parse(qrUrl)
                                    val pageArgs = assem.getPageArgs()
                                    if (pageArgs != null) {
                                        val enterFrom = pageArgs.enterFrom
                                        if (enterFrom != null) {
                                            target = ViewHelper5.appendParam(
                                                parsed,
                                                "enter_from",
                                                enterFrom,
                                            )
                                        }
                                    }
                                    // These four query parameters are appended after any
                                    // enter_from. trace_id and transaction_amount fall back to
                                    // empty strings. For example, with traceId null and an amount
                                    // value of "5", the query gains
                                    // previous_page_id=receiving_qr_create, an empty trace_id and
                                    // transaction_amount=5.
                                    val finalUrl = target.buildUpon()
                                        .appendQueryParameter("previous_page_id", "receiving_qr_create")
                                        .appendQueryParameter(
                                            "trace_id",
                                            assem.getPageArgs()?.traceId ?: "",
                                        )
                                        .appendQueryParameter(
                                            "result_link",
                                            orderNo,
                                        )
                                        .appendQueryParameter(
                                            "transaction_amount",
                                            pStart?.getValue() ?: "",
                                        )
                                        .build()
                                        .toString()
                                    ContactHelper.openUrl(ctx, finalUrl)
                                    // stay_time is the milliseconds since assem.startTime, for
                                    // example "1500" when opened 1.5 s after it. putAll runs
                                    // afterwards, so a matching key from buildTraceParams
                                    // overwrites these three.
                                    val stayParams = mutableMapOf(
                                        "event_type" to "leave",
                                        "quit_type" to "next",
                                        "stay_time" to (System.currentTimeMillis() - assem.startTime)
                                            .toString(),
                                    )
                                    stayParams.putAll(assem.buildTraceParams())
                                    BnplEventLogger.reportPageStay("pipo_page_stay", stayParams)
                                }
                            }
                            val uiType = assem.getPageArgs()?.uiType
                            // With ignoreCase false, only an exact "FULL_PAGE" finishes the
                            // activity. A null or any other uiType sets a dismiss callback on the
                            // fragment instead, when a fragment exists.
                            if ((uiType ?: "").equals("FULL_PAGE", false)) {
                                FragmentUtils2.getActivity(host)?.finish()
                            } else {
                                val f = FragmentUtils2.getFragment(host)
                                if (f != null) {
                                    SheetHelper.setFragmentDismissCallback(f, SuccessSheetState)
                                }
                            }
                        }
                    }
                }
                Unit
            }
            // Owner is cast to EventLogger31. PASS forwards searchId and an immutable one-element
            // list holding arg4. REJECT and CANCEL make the same reject call, and any other
            // keyword does nothing.
            5 -> {
                val keyword = arg1 as String
                val searchId = arg5 as String?
                when (keyword) {
                    "PASS" -> (owner as EventLogger31).pass(null, searchId, Collections.singletonList(arg4))
                    "REJECT" -> (owner as EventLogger31).reject(null)
                    "CANCEL" -> (owner as EventLogger31).reject(null)
                }
                Unit
            }
            else -> null
        }
    }

    /**
     * Each secondary constructor only widens its owner to Any. Whether a kind works still depends
     * on the type that its branch casts owner to.
     */
    constructor(owner: PhoneNumberAssem, kind: Int) : this(owner as Any, kind)
    constructor(owner: RefundCashierAssem, kind: Int) : this(owner as Any, kind)
    constructor(owner: PipoAuthAssem, kind: Int) : this(owner as Any, kind)
    constructor(owner: RechargeAssem, kind: Int) : this(owner as Any, kind)
    constructor(owner: FYPSkylightDrawerAssem, kind: Int) : this(owner as Any, kind)
    constructor(owner: WalletStepChain, kind: Int) : this(owner as Any, kind)

}
