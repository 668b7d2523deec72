/*
 * A six-argument state callback routes loading-state changes to the payment onboarding, member
 * guide or recharge screen, chosen by kind. Each handler reads its six arguments in a different
 * order: onboarding takes host, status, message, scene, unused, code; the guide flow takes status
 * at p2, decision at p3 and error body at p5; recharge takes host, status, amounts, message,
 * consult result, user info. LOADING shows a spinner and SUCCESS hides it and fills the page.
 * ERROR hides it and reports the failure, and the guide and recharge flows also send tracking
 * events. The owner is stored as Any and cast per kind, so the constructors tie the three accepted
 * owner types to their kinds only by convention.
 */
package app.ui

import android.text.InputFilter
import android.view.View
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.pipo.ttpay.onboarding.TTPayOnboardingAssem
import com.bytedance.pipo.ttpay.recharge.RechargeAssem
import com.bytedance.pipo.ttpay.recharge.network.Amount
import com.bytedance.pipo.ttpay.recharge.network.UserDisplayInfo
import com.ss.android.ugc.aweme.biz.wallet.network.model.WalletFlowDecision
import com.ss.android.ugc.aweme.pipo.member.guide.GuidePageAssem
import com.ss.android.ugc.aweme.pipo.member.guide.MemberInfoCollectManager
import com.ss.android.ugc.tiktok.lite.R
import app.ui.click2.ClickHandler2
import kotlin.jvm.internal.AwS102S0400000_12
import kotlin.jvm.internal.AwS580S0100000_18
import unnamed.CurrencyFormats
import unnamed.PollingConfig

// 状态回调：按 kind 分发到开通页、引导页和充值页的处理逻辑。
class PipoPageStateHandler private constructor(
    private val owner: Any,
    private val kind: Int
) : Function6<Any?, Any?, Any?, Any?, Any?, Any?, Unit> {
    /**
     * Each constructor accepts any kind, so passing kind 2 with a TTPayOnboardingAssem compiles
     * but fails at the cast in recharge.
     */
    constructor(assem: TTPayOnboardingAssem, kind: Int) : this(assem as Any, kind)
    constructor(assem: RechargeAssem, kind: Int) : this(assem as Any, kind)
    constructor(assem: GuidePageAssem, kind: Int) : this(assem as Any, kind)

    /**
     * Kinds other than 0, 1 and 2 are silently ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?) {
        when (kind) {
            0 -> onboarding(p1, p2, p3, p4, p5, p6)
            1 -> flow(p1, p2, p3, p4, p5, p6)
            2 -> recharge(p1, p2, p3, p4, p5, p6)
        }
    }

    private fun onboarding(state: Any?, status: Any?, msg: Any?, target: Any?, @Suppress("UNUSED_PARAMETER") extra: Any?, code: Any?) {
        val assem = owner as TTPayOnboardingAssem
        // The status argument is cast without a nullable type, so a null status throws here. Host,
        // scene, message and code may be null.
        val host = state as AssemHost?
        val loading = status as LoadingStatus3
        val scene = target as OnboardingScene?
        val errorMsg = msg as String?
        val errorCode = code as String?

        when (loading) {
            LoadingStatus3.LOADING -> assem.updateLoading(true, scene)
            LoadingStatus3.SUCCESS -> assem.updateLoading(false, scene)
            LoadingStatus3.ERROR -> {
                assem.updateLoading(false, scene)
                assem.showToast(errorMsg)
                assem.trackRequestError(errorCode)
                val dlg = assem.dialogShower
                // On error the activity stays open only when the scene is CHANGE_PHONE and the
                // dialog shower reports a dialog showing. A null shower or any other scene
                // finishes it, and a null host or activity skips the finish.
                val skip = scene == OnboardingScene.CHANGE_PHONE &&
                        dlg != null && dlg.isDialogShowing
                if (!skip) {
                    host?.activity?.finish()
                }
            }
        }
    }

    private fun flow(@Suppress("UNUSED_PARAMETER") state: Any?, target: Any?, ett: Any?, @Suppress("UNUSED_PARAMETER") idx: Any?, errBody: Any?, @Suppress("UNUSED_PARAMETER") ps: Any?) {
        val assem = owner as GuidePageAssem
        val loadStatus = target as LoadingStatus3?
        val decision = ett as WalletFlowDecision?
        val errMsg = errBody

        when (loadStatus) {
            LoadingStatus3.LOADING -> assem.updateLoading(true)
            LoadingStatus3.SUCCESS -> {
                assem.updateLoading(false)
                if (decision != null) {
                    // The decision is cached by scene before the session token and tracking use
                    // it. A null sessionId is stored as an empty string.
                    WalletFlowDecisionCache.cache.put(assem.sourceData.scene, decision)
                    PipoSessionHelper.putLegacyToken(
                        assem.sourceData.scene,
                        decision.sessionId ?: ""
                    )
                    // The duration is milliseconds since assem.startTime. For example, a start at
                    // 1000 and a success at 1850 report "850".
                    PipoEventTracker2.trackPipoEvent(
                        assem.sourceData.scene,
                        "fp_sdk_entry_loading_jump",
                        mutableMapOf(
                            "scene" to assem.sourceData.scene,
                            "duration" to (System.currentTimeMillis() - assem.startTime).toString(),
                            "retry_count" to assem.retryCount.toString(),
                            "source_id" to assem.sourceData.sourceId,
                            "enter_from" to (assem.sourceData.enterFrom ?: ""),
                        )
                    )
                    // Member info collection needs a live activity. Without one, the cache write
                    // and tracking above still happen.
                    assem.activity?.let { act ->
                        val mgr = MemberInfoCollectManager(
                            assem.sourceData.scene,
                            decision,
                            assem.sourceData.pageType,
                            assem.memberParams(),
                        )
                        mgr.collect(act, InfoCollectGuideToast(assem, act), null)
                    }
                }
            }
            // The error sheet is built only when both the fragment and its context exist. It is
            // not cancelable, so it closes only through the attached action, while the error event
            // is tracked in every case.
            LoadingStatus3.ERROR -> {
                assem.updateLoading(false)
                val frag = assem.fragment
                if (frag != null) {
                    val ctx = frag.context
                    if (ctx != null) {
                        val sheet = TextSheetBuilder(ctx)
                        sheet.setTitle2(ctx.getString(R.string.mwp))
                        sheet.setMessage(ctx.getString(R.string.mwn))
                        TextSheetActions.attachAction(sheet, AwS580S0100000_18(assem, 19))
                        sheet.cancelable = false
                        CoinTaskDialog(sheet).show()
                    }
                }
                PipoEventTracker2.trackPipoEvent(
                    assem.sourceData.scene,
                    "fp_sdk_entry_request_error",
                    mutableMapOf(
                        "scene" to assem.sourceData.scene,
                        "error_message" to (errMsg ?: ""),
                        "source_id" to assem.sourceData.sourceId,
                    )
                )
            }
            // Unlike onboarding, a null status is accepted here and does nothing.
            null -> Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun recharge(msgData: Any?, loadStatus: Any?, amounts: Any?, errMsg: Any?, consultResult: Any?, userInfo: Any?) {
        val assem = owner as RechargeAssem
        // The host must be non-null for every call, because the state view setup at the end reads
        // its context even when the status is null.
        val host = msgData as AssemHost
        val ls = loadStatus as LoadingStatus3?
        val amountList = amounts as List<String>?
        val apiErrorMsg = errMsg as String?
        val result = consultResult as ConsultResult?
        val displayInfo = userInfo as UserDisplayInfo?
        if (ls != null) {
            when (ls) {
                // layoutView shows the spinner during loading and the error status on failure, and
                // SUCCESS hides it.
                LoadingStatus3.LOADING -> assem.layoutView.value.showLoading()
                LoadingStatus3.SUCCESS -> {
                    val navBar = assem.navBar.value
                    val navTitle = NavTitle()
                    val titleArgs = assem.pageArgs
                    val navTitleStr = titleArgs?.title
                    navTitle.text = navTitleStr ?: ""
                    navBar.setNavTitle(navTitle)
                    // 8 is View.GONE for the spinner layout, and 0 shows the secondary content
                    // view in its place.
                    ViewUtils5.updateVisibility(assem.layoutView.value, 8)
                    ViewUtils5.setVisibility(0, assem.secondaryView.value)
                    val statusBar = assem.statusBarView.value
                    val oldVisibility = statusBar.visibility
                    statusBar.visibility = View.VISIBLE
                    // The previous visibility is passed along with VISIBLE so the helper can
                    // compare the old and new states of the status bar view.
                    AttachInfoRecomputeHelper.recompute(oldVisibility, View.VISIBLE, statusBar)

                    val fourth = assem.fourthView.value
                    val currencyArgs = assem.pageArgs
                    val curCode = currencyArgs?.currency
                    val info = CurrencyFormats.fromCode(curCode)
                    // An unknown or null currency code gives no format info, and the symbol text
                    // becomes null.
                    fourth.text = info?.currencySymbol
                    val uiArgs = assem.pageArgs
                    val pType = uiArgs?.uiType
                    // The comparison ignores case, so "full_page" also switches the background.
                    if ("FULL_PAGE".equals(pType, ignoreCase = true)) {
                        assem.secondaryView.value.setBackgroundResource(R.drawable.aq4)
                    }
                    assem.statusBarView.value.bindInput(assem.inputView, assem.buildTraceParams())
                    val amountItems = ArrayList<Amount>()
                    // On SUCCESS the amount list must be non-null. Each string is formatted with
                    // the page currency's format and becomes one recommended Amount.
                    for (str in amountList!!) {
                        amountItems.add(Amount(str, AmountFormatter.formatAmount(str, CurrencyFormats.fromCode(assem.pageArgs?.currency), 0, false), assem.pageArgs?.currency))
                    }
                    assem.statusBarView.value.setRecommendAmount(amountItems)

                    SettingsManager.getInstance()
                    // The setting defaults to true, so the length filter is applied only when it
                    // resolves to false and maxDigitCount is set.
                    if (!SettingsManager.getBooleanValue("pipo_ttpay_recharge_crash_fix_enable", true)) {
                        val maxDigitCount = PollingConfig.get().maxDigitCount
                        if (maxDigitCount != null) {
                            val digits = maxDigitCount.toInt()
                            // One extra character is allowed per three digits. For example,
                            // maxDigitCount 9 gives 9 / 3 = 3 and a length limit of 12.
                            val separators = digits / 3
                            assem.inputView.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(digits + separators)))
                        }
                    }
                    assem.inputView.textSize = 54.0f
                    assem.inputView.hint = "0"
                    val inputWatcher = RechargeInputWatcher(assem)
                    // Both watchers are added on every SUCCESS call.
                    assem.inputView.addTextChangedListener(inputWatcher)
                    val inputView = assem.inputView
                    val view = assem.inputView
                    val formatArgs = assem.pageArgs
                    val format = CurrencyFormats.fromCode(formatArgs?.currency)
                    val amountWatcher = RechargeAmountWatcher(assem, view, format)
                    inputView.addTextChangedListener(amountWatcher)
                    assem.inputView.requestFocus()
                    val vto = assem.inputView.viewTreeObserver
                    val layoutListener = GlobalLayoutDispatcher2(assem, 11)
                    // The global layout listener is added after requestFocus, on the input view's
                    // current ViewTreeObserver.
                    ViewUtils5.addGlobalLayoutListener(vto, layoutListener)
                    val context = host.context
                    // The warning icon is set only when the host has a context. Its tint comes
                    // from the a0v theme attribute resolved against that context.
                    if (context != null) {
                        val iconBuilder = IconDrawableBuilder()
                        iconBuilder.iconRes = R.raw.icon_exclamation_mark_triangle
                        iconBuilder.tintAttr = R.attr.a0v
                        val ctx = host.context
                        val tintColor = if (ctx != null) {
                            ThemeAttrResolver2.resolve(R.attr.a0v, ctx)
                        } else null
                        iconBuilder.tintColor = tintColor
                        val icon = iconBuilder.build(context)
                        assem.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                    }
                    val showParams = mutableMapOf("event_type" to "show")
                    // The trace parameters are merged after event_type, so a trace key of the same
                    // name would replace "show".
                    showParams.putAll(assem.buildTraceParams())
                    BnplEventLogger.report("pipo_page_show", showParams)
                    val item = assem.buildPageParams()
                    // first_render reports "1" only while assem.initialized is true. The flag is
                    // cleared right after the report, so later renders report "0".
                    item.put("first_render", if (assem.initialized) "1" else "0")
                    item.put("api_status", "1")
                    item.put("time_cost", (System.currentTimeMillis() - assem.startTime).toString())
                    // A missing timestamp counts as 0. For example, a start of 1000 and an end of
                    // 1450 give "450".
                    item.put("network_cost", ((assem.resumeTimes["net_end_time"] ?: 0L) - (assem.resumeTimes["net_start_time"] ?: 0L)).toString())
                    // Without render_start_time both operands are the current time, so render_cost
                    // comes out at about 0.
                    item.put("render_cost", (System.currentTimeMillis() - (assem.resumeTimes["render_start_time"] ?: System.currentTimeMillis())).toString())
                    BnplEventLogger.report("rd_pipo_page_show", item)
                    assem.initialized = false
                }
                LoadingStatus3.ERROR -> {
                    val navBar2 = assem.navBar.value
                    val emptyTitle = NavTitle()
                    emptyTitle.text = ""
                    navBar2.setNavTitle(emptyTitle)
                    val context = host.context
                    if (context != null) {
                        val statusView = assem.layoutView.value
                        val model = StatusModel()
                        // FAILED gets the tinted warning icon. Every other result, including null,
                        // gets the mn drawable with iconType 2.
                        if (result == ConsultResult.FAILED) {
                            val iconBuilder = IconDrawableBuilder()
                            iconBuilder.iconRes = R.raw.icon_exclamation_mark_triangle
                            iconBuilder.tintColor = ThemeAttrResolver2.resolve(R.attr.a0v, context)
                            iconBuilder.tintAttr = R.attr.a0v
                            model.setIcon(iconBuilder)
                        } else {
                            val drawableBuilder = DrawableBuilder()
                            drawableBuilder.resId = R.drawable.mn
                            val drawable = drawableBuilder.build(context)
                            model.iconType = 2
                            model.iconDrawable = drawable
                        }
                        // The title and default subtitle follow the same FAILED test. A non-empty
                        // API message replaces the default subtitle.
                        val title = context.getString(if (result == ConsultResult.FAILED) R.string.mu2 else R.string.hj1)
                        model.title = title
                        if (apiErrorMsg == null || apiErrorMsg.length == 0) {
                            model.subtitle = context.getString(if (result == ConsultResult.FAILED) R.string.mu1 else R.string.hj0)
                        } else {
                            model.subtitle = apiErrorMsg
                        }
                        // The retry action captures the consult result, user info, owner and
                        // context as they are at this error.
                        val retryAction = AwS102S0400000_12(result, displayInfo, assem, context, 12)
                        model.retryAction = retryAction
                        statusView.setStatus(model)
                    }
                    // user_render_time is recorded only on the error path, before the timing
                    // report is built.
                    assem.resumeTimes.put("user_render_time", System.currentTimeMillis())
                    val item2 = assem.buildPageParams()
                    item2.put("first_render", if (assem.initialized) "1" else "0")
                    item2.put("api_status", "0")
                    item2.put("time_cost", (System.currentTimeMillis() - assem.startTime).toString())
                    item2.put("network_cost", ((assem.resumeTimes["net_end_time"] ?: 0L) - (assem.resumeTimes["net_start_time"] ?: 0L)).toString())
                    item2.put("render_cost", (System.currentTimeMillis() - (assem.resumeTimes["render_start_time"] ?: System.currentTimeMillis())).toString())
                    BnplEventLogger.report("rd_pipo_page_show", item2)
                    // The error report repeats the success metrics with api_status "0" and also
                    // clears initialized.
                    assem.initialized = false
                }
            }
        }
        // This runs for every call, including a null status: the state button gets its text, is
        // disabled and gets a click handler. Its text is null when the host has no context.
        val stateView = assem.stateView
        val ctx2 = host.context
        stateView.text = ctx2?.getString(R.string.mtw)
        assem.stateView.isEnabled = false
        val button = assem.stateView
        val clickHandler = ClickHandler2(assem, 7, 42)
        ViewUtils5.bindClick(clickHandler, button)
    }
}
