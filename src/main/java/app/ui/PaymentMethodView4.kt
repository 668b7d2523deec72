package app.ui

import listeners.AnimatorEndListener
import listeners.DelayedRunnable
import listeners.PromotionTagListener
import listeners.ValueUpdateListener

import android.animation.ValueAnimator
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import app.ui.click.DispatchClickListener

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardFragment
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh.CCDCNormalElementViewHolder
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierEnterParams
import com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier.SubCashierEnterParams
import com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier.SubCashierFragment
import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentMethod
import com.ss.android.ugc.aweme.pipo.cashier.common.uicomponent.bottomsheet.PipoCashierBaseFragment
import com.ss.android.ugc.tiktok.lite.R

import app.ui.click2.ActionClickListener
import app.ui.click2.CardActionClickListener
import app.ui.click2.ClickHandler2

import java.lang.ref.WeakReference

import kotlin.jvm.internal.AFwS204S0000000_25
import kotlin.jvm.internal.AFwS259S0000000_25
import kotlin.jvm.internal.AwS114S0400000_25
import kotlin.jvm.internal.AwS236S0300000_25
import kotlin.jvm.internal.AwS384S0200000_25
import kotlin.jvm.internal.AwS419S0200000_25
import kotlin.jvm.internal.AwS552S0100000_25
import kotlin.jvm.internal.AwS587S0100000_25

import org.json.JSONObject

import unnamed.PipoTtlsRiskControlSettings

class PaymentMethodView4(context: Context) : LinearLayout(context, null, 0), StepCallback2 {
    @JvmField var radio: CheckableView2? = null
    @JvmField var switchButton: CheckableView? = null
    @JvmField var switchButtonToko: CheckableView? = null
    @JvmField var paymentMethodIcon: SmartImageView? = null
    @JvmField var paymentMethodName: TuxTextView? = null
    @JvmField var tvPaymentTip: TuxTextView? = null
    @JvmField var infoIcon: TuxIconView? = null
    @JvmField var ivArrow: TuxIconView? = null
    @JvmField var embeddedElement: EmbeddedElementView? = null
    @JvmField var bottomSubElement: FrameLayout? = null
    @JvmField var needSelectedOtherBlock: ShakeView? = null
    @JvmField var promotionTagView: PromotionTagView? = null
    override var notified: Boolean = false
    @JvmField var paymentMethod: PIPOPaymentMethod? = null
    @JvmField var checked: Boolean = false
    @JvmField var enterParams: CashierEnterParams? = null
    @JvmField var fragment: PipoCashierBaseFragment? = null
    @JvmField var resultListener: OperationHandler? = null
    @JvmField var elementCallbacks: NeededElementHandler? = null
    @JvmField var showInfo: Boolean = false
    @JvmField var pendingText: String? = null
    @JvmField var tracker: CashierConfig? = null
    @JvmField var animator: ValueAnimator? = null
    @JvmField val saveViewLazy: LazyValue = LazyFactory2.create(AwS552S0100000_25(this, 1452))
    @JvmField val iconListLazy: LazyValue = LazyFactory2.create(AwS552S0100000_25(this, 1451))
    @JvmField var position: Int = -1
    @JvmField val bindHelperLazy: LazyValue = LazyFactory2.create(AFwS204S0000000_25.`get$arr$`(444))
    @JvmField val bindLoadingDlgLazy: LazyValue = LazyFactory2.create(AwS552S0100000_25(context, 1450))

    private val bindHelper: BindStatusRegistry
        get() = bindHelperLazy.getValue() as BindStatusRegistry

    private val bindLoadingDlg: LoadingDialog
        get() = bindLoadingDlgLazy.getValue() as LoadingDialog

    val iconList: LinearLayout
        get() = iconListLazy.getValue() as LinearLayout

    val saveView: SaveCardView
        get() = saveViewLazy.getValue() as SaveCardView

    init {
        orientation = VERTICAL
        var params: ViewGroup.LayoutParams? = layoutParams
        if (params != null) {
            params.height = -2
            params.width = -1
        } else {
            params = LinearLayout.LayoutParams(-1, -2)
        }

        ViewAttachTracker.attach(this)
        layoutParams = params
        ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.e1f, this, true)
        getRadioFromXml().background = null
    }

    override fun dismissBindLoading() {
        try {
            DialogUtils2.dismiss(bindLoadingDlg)
        } catch (e: Throwable) {
            ErrorReporter22.report(e)
        }
    }

    override fun onBindStart() {
        showBindLoading()
    }

    fun showBindLoading() {
        runCatching {
            val dialog = bindLoadingDlg
            dialog.setCancelable(false)
            DialogUtils2.show(dialog)
        }
    }

    fun getBottomSubElementFromXml(): FrameLayout {
        var view: View? = bottomSubElement
        if (view == null) {
            view = findViewById<View>(R.id.c0k)
            bottomSubElement = view as FrameLayout
        }
        return view as FrameLayout
    }

    fun getEmbeddedElementFromXml(): EmbeddedElementView {
        var view: View? = embeddedElement
        if (view == null) {
            view = findViewById<View>(R.id.gkn)
            embeddedElement = view as EmbeddedElementView
        }
        return view as EmbeddedElementView
    }

    fun getInfoIconFromXml(): TuxIconView {
        var view: View? = infoIcon
        if (view == null) {
            view = findViewById<View>(R.id.k95)
            infoIcon = view as TuxIconView
        }
        return view as TuxIconView
    }

    fun getIvArrowFromXml(): TuxIconView {
        var view: View? = ivArrow
        if (view == null) {
            view = findViewById<View>(R.id.kq1)
            ivArrow = view as TuxIconView
        }
        return view as TuxIconView
    }

    fun getNeedSelectedOtherBlockFromXml(): ShakeView {
        var view: View? = needSelectedOtherBlock
        if (view == null) {
            view = findViewById<View>(R.id.oiz)
            needSelectedOtherBlock = view as ShakeView
        }
        return view as ShakeView
    }

    fun getPaymentMethodIconFromXml(): SmartImageView {
        var view: View? = paymentMethodIcon
        if (view == null) {
            view = findViewById<View>(R.id.pit)
            paymentMethodIcon = view as SmartImageView
        }
        return view as SmartImageView
    }

    fun getPaymentMethodNameFromXml(): TuxTextView {
        var view: View? = paymentMethodName
        if (view == null) {
            view = findViewById<View>(R.id.piv)
            paymentMethodName = view as TuxTextView
        }
        return view as TuxTextView
    }

    fun getPromotionTagView(): PromotionTagView? {
        var view: View? = promotionTagView
        if (view == null) {
            view = findViewById<View>(R.id.rmk)
            promotionTagView = view as PromotionTagView?
        }
        return view as PromotionTagView?
    }

    fun getRadioFromXml(): CheckableView2 {
        var view: View? = radio
        if (view == null) {
            view = findViewById<View>(R.id.s0c)
            radio = view as CheckableView2
        }
        return view as CheckableView2
    }

    fun getSwitchButtonFromXml(): CheckableView {
        var view: View? = switchButton
        if (view == null) {
            view = findViewById<View>(R.id.w6d)
            switchButton = view as CheckableView
        }
        return view as CheckableView
    }

    fun getSwitchButtonTokoFromXml(): CheckableView {
        var view: View? = switchButtonToko
        if (view == null) {
            view = findViewById<View>(R.id.w6e)
            switchButtonToko = view as CheckableView
        }
        return view as CheckableView
    }

    fun getTvPaymentTipFromXml(): TuxTextView {
        var view: View? = tvPaymentTip
        if (view == null) {
            view = findViewById<View>(R.id.ydk)
            tvPaymentTip = view as TuxTextView
        }
        return view as TuxTextView
    }

    private fun setChecked(checked: Boolean) {
        this.checked = checked
        getRadioFromXml().setChecked(checked)
        getSwitchButtonFromXml().setChecked(checked)
        getSwitchButtonTokoFromXml().setChecked(checked)
        getSwitchButtonFromXml().jumpDrawablesToCurrentState()
        getSwitchButtonTokoFromXml().jumpDrawablesToCurrentState()
        if (checked) {
            val method = this.paymentMethod
            if (method?.nativePaymentMethodType == PaymentGroupType.DISPLAY_IN_SINGLE_PM) {
                val paymentData = enterParams?.paymentData
                if (paymentData != null) {
                    val parentMethod = paymentData.methodsByKey.findMethod(method?.parentKey)
                    val subPaymentMethods = parentMethod?.subPaymentMethods
                    if (parentMethod != null && subPaymentMethods != null) {
                        // Any unavailable sub method hides the save option.
                        if (subPaymentMethods.any { !it.available }) {
                            ViewVisibilityUtils.hide(saveView)
                            return
                        }

                        val saveCardView = saveView
                        val saveDisplayText = enterParams?.paymentData?.displayInfo?.rawTextAndIcon?.saveDisplayText ?: ""
                        val tokenizeAndPay = this.paymentMethod?.cbiModel.equals("tokenize_and_pay", ignoreCase = true)
                        val onSaveChanged = AwS419S0200000_25(this, parentMethod, 67)
                        saveCardView.saveCheckBox.setChecked(tokenizeAndPay)
                        saveCardView.saveTitle.setText(saveDisplayText)
                        val saveCheckBox = saveCardView.saveCheckBox
                        ViewUtils5.bindClick(DispatchClickListener(saveCardView, onSaveChanged, 2), saveCheckBox)
                        ViewUtils5.bindClick(DispatchClickListener(saveCardView, onSaveChanged, 3), saveCardView)
                        ViewVisibilityUtils.show(saveView)
                        return
                    }
                }
            }
        }
        ViewVisibilityUtils.hide(saveView)
    }

    fun setPaymentMethodForPage(data: PIPOPaymentMethod) {
        val bindForm = enterParams?.paymentData?.bindForm ?: return
        val sourceId = bindForm.sourceId ?: ""
        val sessionId = bindForm.sessionId ?: ""
        val merchantId = bindForm.merchantId ?: ""
        val merchantUserId = bindForm.merchantUserId ?: ""
        val countryOrRegion = bindForm.countryOrRegion
        val defaultConfig = PipoTtlsRiskControlSettings.defaultConfig
        val riskConfig = SettingsManager.LIZLLL().LJIIIIZZ(
            "pipo_ttls_risk_control",
            PipoTtlsRiskControlSettings.PipoTtlsRiskControlConfig::class.java,
            defaultConfig
        ) as PipoTtlsRiskControlSettings.PipoTtlsRiskControlConfig?
        val ewalletBinding = (riskConfig ?: defaultConfig).ewalletBinding
        val riskParams = if (ewalletBinding) RiskParamsBuilder.build(null) else null
        val theme = enterParams?.localControl?.theme ?: CashierTheme.DEFAULT
        val themeOrdinal = theme.ordinal.toString()
        val payRequestId = enterParams?.payRequestId ?: ""
        val pageName = pageNameOf(enterParams?.localControl?.pageType)
        val bindInfo = BindInfo3(
            sourceId, sessionId, merchantId, merchantUserId, countryOrRegion, riskParams, themeOrdinal,
            data, payRequestId, pageName, null
        )
        showBindLoading()
        val helper = bindHelper
        val paymentData = enterParams?.paymentData
        val flowOptEnabled = CashierFlowOptimizer.isPayAndBindFlowOptEnabled()
        val configuration = enterParams?.cashierConfiguration ?: DefaultCashierConfiguration.INSTANCE
        val bindTheme = enterParams?.localControl?.theme ?: CashierTheme.DEFAULT
        val preRiskCallback = AwS587S0100000_25(this, 347)
        val requestId = BindRequestIds.create(data.id ?: "", merchantUserId)
        helper.requestId = requestId
        helper.bindInfo = bindInfo
        if (flowOptEnabled) {
            BindHelperStore.register(requestId, helper)
        }

        val trackParams = HashMap<String, String>()
        trackParams["payment_method_id"] = data.id ?: ""
        trackParams["payment_method"] = data.rawCBIPaymentMethod ?: ""
        trackParams["page_name"] = pageName
        trackParams["pay_request_id"] = payRequestId
        BindStatusRegistry.bindParams[requestId] = trackParams
        BindStatusHelper.prepareBind(data, pageName, payRequestId, requestId)
        val preCheckStep = RiskStep.STAGE_PRE_CHECK
        TraceSessionRegistry.sessionFor(BindRequestFlow(requestId)).completeStep(preCheckStep.stepName, null)
        if (!bindInfo.isValid()) {
            val error = BindErrorCode.BIND_ERROR_ERROR_PARAMS_ERROR
            TraceSessionRegistry.sessionFor(BindRequestFlow(requestId))
                .failStep(preCheckStep.stepName, null, error.errorCode.toString(), 0)
            BindStatusHelper.recordFailure(requestId, "1", error.errorCode.toString(), error.realError)
            finish(1, null)
            return
        }

        val methodBindInfo = data.bindInfo
        if (methodBindInfo == null || methodBindInfo.needBind != true) {
            val error = BindErrorCode.BIND_ERROR_NO_NEED_BIND
            TraceSessionRegistry.sessionFor(BindRequestFlow(requestId))
                .failStep(preCheckStep.stepName, null, error.errorCode.toString(), 0)
            BindStatusHelper.recordFailure(requestId, "1", error.errorCode.toString(), error.realError.toString())
            finish(1, error.errorMessageForToast)
            return
        }

        notified = false
        val currentBindInfo = data.bindInfo
        if (currentBindInfo != null && TextChecks.isNotEmpty(currentBindInfo.flow?.midPageSchema)) {
            val flow = currentBindInfo.flow
            val midPageSchema = flow?.midPageSchema
            if (midPageSchema != null && midPageSchema.startsWith("aweme://webview?")) {
                val useFeLandPage = CashierFlowOptimizer.isPayAndBindFlowOptEnabled()
                var targetUrl: String? = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    UriProtector.parse(midPageSchema),
                    "url"
                )
                if (targetUrl != null) {
                    val result = runCatching {
                        targetUrl = UriProtector.parse(targetUrl).buildUpon()
                            .appendQueryParameter("session_id", sessionId)
                            .appendQueryParameter("payment_method_id", data.id)
                            .appendQueryParameter("return_link", BindRequestIds.returnLink(requestId, useFeLandPage))
                            .appendQueryParameter("theme", themeOrdinal)
                            .appendQueryParameter("merchant_id", merchantId)
                            .appendQueryParameter("merchant_user_id", merchantUserId)
                            .appendQueryParameter("country_or_region", countryOrRegion)
                            .build()
                            .toString()
                    }
                    if (result.exceptionOrNull() != null) {
                        val error = BindErrorCode.BIND_ERROR_BIND_SCHEMA_FORMAT_NOT_RIGHT
                        TraceSessionRegistry.sessionFor(BindRequestFlow(requestId))
                            .failStep(RiskStep.STAGE_PRE_CHECK.stepName, null, error.errorCode.toString(), 0)
                        BindStatusHelper.recordFailure(requestId, "1", error.errorCode.toString(), error.realError)
                        finish(1, error.errorMessageForToast)
                        dismissBindLoading()
                        return
                    }
                }

                TraceSessionRegistry.sessionFor(BindRequestFlow(requestId))
                    .failStep(RiskStep.STAGE_PRE_CHECK.stepName, null, null, 1)
                // Rebuild the schema with the decorated target url in place of the original one.
                val schemaUri = UriProtector.parse(midPageSchema)
                val builder = UriProtector.parse(midPageSchema).buildUpon().clearQuery()
                for (name in UriProtector.getQueryParameterNames(schemaUri)) {
                    if (name == "url") {
                        builder.appendQueryParameter("url", targetUrl)
                        continue
                    }
                    builder.appendQueryParameter(
                        name,
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                            schemaUri,
                            name
                        )
                    )
                }
                builder.appendQueryParameter("use_fe_land_page", if (useFeLandPage) "1" else "0")
                val schema = builder.build().toString()
                BindStatusRegistry.bindActivities.put(requestId, WeakReference(this))
                TraceSessionRegistry.sessionFor(BindRequestFlow(requestId)).completeStep(RiskStep.OPEN_WEB.stepName, null)
                val callback = BindResultCallback(requestId, this)
                val extraParams = LinkedHashMap<String, Any>()
                val trackingJson = JSONObject()
                trackingJson.put("pay_request_id", requestId)
                trackingJson.put("is_bind", "1")
                val methodId = bindInfo.paymentMethod.id
                if (methodId != null) {
                    trackingJson.put("payment_method_id", methodId)
                }
                extraParams["pipo_additional_tracking_params"] = ViewUtils5.toTrackingParams(trackingJson)
                SchemaOpener2.openSchema(
                    SchemaOpener2.INSTANCE, context, schema, callback, true, extraParams, configuration,
                    null, null, null, 928
                )
                dismissBindLoading()
                return
            }
        }

        val sessionInit = SessionInitAction(helper, context, requestId, paymentData, bindInfo, this, configuration)
        val currentDefaultConfig = PipoTtlsRiskControlSettings.defaultConfig
        val currentRiskConfig = SettingsManager.LIZLLL().LJIIIIZZ(
            "pipo_ttls_risk_control",
            PipoTtlsRiskControlSettings.PipoTtlsRiskControlConfig::class.java,
            currentDefaultConfig
        ) as PipoTtlsRiskControlSettings.PipoTtlsRiskControlConfig?
        if (!(currentRiskConfig ?: currentDefaultConfig).ewalletBinding) {
            sessionInit.invoke()
            return
        }

        val activity = ActivityResolver2.findActivity(context)
        if (activity != null) {
            BindStatusHelper.runPreRiskCheck(
                bindInfo.paymentMethod,
                paymentData,
                bindTheme,
                activity,
                requestId,
                ArrayList(),
                preRiskCallback,
                AwS236S0300000_25(helper, bindInfo, sessionInit, this, 51)
            )
        }
    }

    fun hideNeedSelectOtherBlock(animate: Boolean) {
        val paymentData = enterParams?.paymentData
        if (paymentData != null) {
            val method = this.paymentMethod
            if (method != null) {
                paymentData.localInfo(method.key)?.showNeedSelectOtherPMBlock = false
            }
        }

        if (getNeedSelectedOtherBlockFromXml().visibility != View.GONE) {
            val runningAnimator = this.animator
            if (runningAnimator == null || !runningAnimator.isRunning) {
                if (!animate) {
                    ViewVisibilityUtils.hide(getNeedSelectedOtherBlockFromXml())
                    return
                }

                val blockHeight = getNeedSelectedOtherBlockFromXml().measuredHeight
                val block = getNeedSelectedOtherBlockFromXml()
                ViewAttachTracker.attach(block)
                block.translationY = 0.0f
                val viewHeight = measuredHeight
                val collapseAnimator = ValueAnimator.ofInt(blockHeight, 0)
                collapseAnimator.duration = 200L
                collapseAnimator.addUpdateListener(ValueUpdateListener(this, blockHeight, viewHeight, 0))
                collapseAnimator.addListener(AnimatorEndListener(this, 6))
                collapseAnimator.start()
                this.animator = collapseAnimator
            }
        }
    }

    fun openAddCard(theme: CashierTheme?) {
        val params = enterParams ?: return
        val paymentData = params.paymentData ?: return
        val localControl = params.localControl
        val exitMode = if ((localControl?.buttonType != ButtonType6.PAY_NOW && paymentData.paymentMode != PaymentMode.REAL)
            || fragment == null
        ) AddCardExitMode.DISMISS else AddCardExitMode.POPUP
        val addCardParams = AddCardParams(
            params.payRequestId,
            paymentData,
            theme,
            pageNameOf(localControl?.pageType),
            params.localControl?.pageType,
            exitMode,
            params.cashierConfiguration,
            this
        )
        val baseFragment = fragment
        val addCardFragment = CCDCAddCardFragment()
        addCardFragment.addCardParams = addCardParams
        if (baseFragment != null) {
            if (!baseFragment.isReady()) {
                ViewUtils5.postDelayed(200L, BPEAHandler(Looper.getMainLooper()), DelayedRunnable(baseFragment, 88))
            }
            baseFragment.navigateToNext(addCardFragment, true)
            return
        }

        val activity = ActivityResolver2.findActivity(context) ?: return
        addCardFragment.standalone = true
        addCardFragment.embedded = false
        if (addCardFragment.sheet == null) {
            val sheetBuilder = SheetBuilder(false, 0)
            val sheet = sheetBuilder.sheet
            sheet.LLJILJILJ = addCardFragment
            sheet.LLJILLL = true
            sheet.LLJJJIL = false
            sheet.LLJJJJ = true
            sheetBuilder.setState(3)
            sheetBuilder.setHeightRatio(1.0f)
            val behavior = addCardFragment.sheetBehavior
            val builtSheet = sheetBuilder.sheet
            builtSheet.LLJZIJLIL = behavior
            addCardFragment.sheet = builtSheet
        }
        addCardFragment.sheetState = 3
        addCardFragment.sheet?.show(activity.supportFragmentManager, addCardFragment.hashCode().toString())
        TuxSheet._pnsPageId
        SheetHelper.bindSheet(addCardFragment, true)
        ViewUtils5.postDelayed(300L, BPEAHandler(Looper.getMainLooper()), DelayedRunnable(addCardFragment, 89))
    }

    fun showNeedSelectOtherBlock(animate: Boolean) {
        val method = this.paymentMethod
        val needSelectOtherBlock = method?.hybridInfo?.needSelectOtherBlock
        if (method != null && method.isCardGroup() && needSelectOtherBlock != null) {
            if (getNeedSelectedOtherBlockFromXml().visibility == View.VISIBLE) {
                if (animate) {
                    getNeedSelectedOtherBlockFromXml().dismiss()
                }
            } else {
                val textStyle = ElementTextStyle(
                    needSelectOtherBlock.text ?: "",
                    needSelectOtherBlock.textColor ?: "",
                    needSelectOtherBlock.darkTextColor ?: "",
                    needSelectOtherBlock.backgroundColor ?: "",
                    needSelectOtherBlock.darkBackgroundColor ?: "",
                    needSelectOtherBlock.iconUrl ?: "",
                    needSelectOtherBlock.darkIconUrl ?: ""
                )
                getNeedSelectedOtherBlockFromXml().bind(textStyle)
                if (animate) {
                    getNeedSelectedOtherBlockFromXml().measure(
                        View.MeasureSpec.makeMeasureSpec(measuredWidth, Int.MIN_VALUE),
                        View.MeasureSpec.makeMeasureSpec(ScreenUtils10.getScreenHeight(context), 0)
                    )
                    val targetHeight = getNeedSelectedOtherBlockFromXml().measuredHeight
                    val startTranslation = (-targetHeight).toFloat()
                    val block = getNeedSelectedOtherBlockFromXml()
                    ViewAttachTracker.attach(block)
                    block.translationY = startTranslation
                    ViewVisibilityUtils.show(getNeedSelectedOtherBlockFromXml())
                    val viewHeight = measuredHeight
                    CashierLogger.forTag("Cashier").log(
                        4,
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("need_selected_other_block targetH: ").append(targetHeight)
                        )
                    )
                    val expandAnimator = ValueAnimator.ofInt(0, targetHeight)
                    if (expandAnimator != null) {
                        expandAnimator.duration = 200L
                        expandAnimator.addUpdateListener(ExpandAnimatorListener4(this, startTranslation, viewHeight, targetHeight))
                        expandAnimator.start()
                    }
                } else {
                    ViewVisibilityUtils.show(getNeedSelectedOtherBlockFromXml())
                }
            }

            val paymentData = enterParams?.paymentData
            if (paymentData != null) {
                val currentMethod = this.paymentMethod
                if (currentMethod != null) {
                    paymentData.localInfo(currentMethod.key)?.showNeedSelectOtherPMBlock = true
                }
            }
            return
        }
        hideNeedSelectOtherBlock(false)
    }

    fun setBottomSubElementFromXml(layout: FrameLayout?) {
        bottomSubElement = layout
    }

    fun setEmbeddedElementFromXml(view: EmbeddedElementView?) {
        embeddedElement = view
    }

    fun setInfoIconFromXml(view: TuxIconView?) {
        infoIcon = view
    }

    fun setIvArrowFromXml(view: TuxIconView?) {
        ivArrow = view
    }

    fun setNeedSelectedOtherBlockFromXml(view: ShakeView?) {
        needSelectedOtherBlock = view
    }

    fun setPaymentMethodIconFromXml(view: SmartImageView?) {
        paymentMethodIcon = view
    }

    fun setPaymentMethodNameFromXml(view: TuxTextView?) {
        paymentMethodName = view
    }

    fun setPromotionTagView(view: PromotionTagView?) {
        promotionTagView = view
    }

    fun setRadioFromXml(view: CheckableView2?) {
        radio = view
    }

    fun setSwitchButtonFromXml(view: CheckableView?) {
        switchButton = view
    }

    fun setSwitchButtonTokoFromXml(view: CheckableView?) {
        switchButtonToko = view
    }

    fun setTvPaymentTipFromXml(view: TuxTextView?) {
        tvPaymentTip = view
    }

    override fun finish(result: Int, bindError: String?) {
        try {
            DialogUtils2.dismiss(bindLoadingDlg)
        } catch (e: Throwable) {
            ErrorReporter22.report(e)
        }

        resultListener?.onBindResultCallback?.invoke(result, bindError)
    }

    fun verifyAndSaveNeededElement(focusEvent: CashierFocusEvent, paymentMethod: PIPOPaymentMethod): CvvVerifyResult? {
        if (getEmbeddedElementFromXml().visibility == View.VISIBLE
            && paymentMethod.key == this.paymentMethod?.key
        ) {
            val verifyOperator = elementCallbacks?.verifyOperator
            if (verifyOperator != null) {
                val verifyResult = verifyOperator.invoke(paymentMethod, getEmbeddedElementFromXml().getValue(), focusEvent)
                if (verifyResult != null) {
                    getEmbeddedElementFromXml().showVerifyResult(verifyResult)
                    return verifyResult
                }
            }
            return null
        }
        CashierLogger.forTag("Cashier").log(4, "verifyAndSaveNeededElement return null")
        return null
    }

    fun showSubCashier(displayPaymentMethod: PIPOPaymentMethod?, subPaymentMethod: PIPOPaymentMethod?, callback: (String?) -> Unit) {
        val params = enterParams
        val key = subPaymentMethod?.key
        val baseFragment = fragment
        val pageName = pageNameOf(params?.localControl?.pageType)
        val pageType = enterParams?.localControl?.pageType
        val payRequestId = params?.payRequestId
        val isPayNow = params?.localControl?.buttonType == ButtonType6.PAY_NOW
        val paymentData = params?.paymentData
        val payStartParams = params?.payStartParams
        val theme = params?.localControl?.theme
        val subParams = SubCashierEnterParams(
            payRequestId,
            isPayNow,
            paymentData,
            payStartParams,
            theme,
            displayPaymentMethod,
            key ?: "",
            pageName,
            pageType
        )
        val subFragment = SubCashierFragment()
        subFragment.enterParams = subParams
        subFragment.callback = callback
        if (baseFragment == null) {
            val activity = ActivityResolver2.findActivity(context)
            if (activity != null) {
                subFragment.showIn(activity)
            }
            return
        }
        baseFragment.navigateToNext(subFragment, false)
    }

    fun setPaymentMethodBody(
        rawData: PaymentDataHolder?,
        paymentMethod: PIPOPaymentMethod,
        thisPosition: Int,
        pageInfoElementExposure: Boolean,
        displayMode: ViewMode
    ) {
        if (paymentMethod.nativePaymentMethodType == PaymentGroupType.DISPLAY_IN_SINGLE_PM_GROUP) {
            val params = enterParams
            this.paymentMethod = paymentMethod.findSubMethod(params?.paymentData, params?.payRequestId)
        } else {
            this.paymentMethod = paymentMethod
        }
        position = thisPosition
        showInfo = pageInfoElementExposure
        ViewUtils5.bindClick(ActionClickListener(this, displayMode, 3, 42), this)

        val iconUrl = CashierTextUtils.pickLocalized(context, this.paymentMethod?.iconUrl, this.paymentMethod?.darkIconUrl)
        val iconRequest = ImageRequestFactory4.create(iconUrl ?: " ")
        iconRequest.scaleType = ImageScaleType.FIT_XY
        iconRequest.placeholder = ThemeAttrResolver2.resolveDrawable(R.attr.c6, context)
        iconRequest.target = getPaymentMethodIconFromXml()
        ViewUtils5.submit(iconRequest)
        val iconView = getPaymentMethodIconFromXml()
        val cornerOptions = ImageRequestBuilder()
        cornerOptions.cornerRadius = ViewVisibility4.dpToPx(4.0f, context)
        iconView.setCircleOptions(CircleOptions2(cornerOptions))
        getPaymentMethodNameFromXml().text = this.paymentMethod?.displayName
        isEnabled = true
        ViewVisibilityUtils.hide(getInfoIconFromXml())

        val infoSchema = this.paymentMethod?.infoSchema
        if (infoSchema != null && TextChecks.isNotEmpty(infoSchema)) {
            ViewVisibilityUtils.show(getInfoIconFromXml())
            ViewUtils5.bindClick(ClickHandler2(this, 2, 42), getInfoIconFromXml())
            if (showInfo) {
                val currentTracker = tracker
                if (currentTracker != null) {
                    val pageName = pageNameOf(enterParams?.localControl?.pageType)
                    val method = this.paymentMethod
                    currentTracker.trackExposure(method, "info", pageName, method?.rawCBIPaymentMethod ?: "")
                }
            }
        }

        if (enterParams?.localControl?.theme == CashierTheme.TOKO) {
            getRadioFromXml().setColors(
                ThemeColorResolver2.resolveColor(R.attr.dk, context),
                ThemeColorResolver2.resolveColor(R.attr.za, context)
            )
        }

        // Pick which selector (radio, arrow or switch) the row shows.
        val selectorMethod = this.paymentMethod
        if (selectorMethod != null && (selectorMethod.isCardGroup() || selectorMethod.isWalletGroup())) {
            ViewVisibilityUtils.hide(getRadioFromXml())
            ViewVisibilityUtils.hide(getIvArrowFromXml())
            ViewVisibilityUtils.hide(getSwitchButtonFromXml())
            ViewVisibilityUtils.hide(getSwitchButtonTokoFromXml())
            if (enterParams?.localControl?.theme == CashierTheme.TOKO) {
                ViewVisibilityUtils.show(getSwitchButtonTokoFromXml())
            } else {
                ViewVisibilityUtils.show(getSwitchButtonFromXml())
            }
        } else if (displayMode == ViewMode.EXPRESS) {
            ViewVisibilityUtils.hide(getRadioFromXml())
            ViewVisibilityUtils.show(getIvArrowFromXml())
            ViewVisibilityUtils.hide(getSwitchButtonFromXml())
            ViewVisibilityUtils.hide(getSwitchButtonTokoFromXml())
        } else {
            var showArrow = false
            val method = this.paymentMethod
            if (method != null) {
                val params = enterParams
                if (params != null) {
                    val payRequestId = params.payRequestId
                    val paymentData = params.paymentData
                    if (paymentData != null) {
                        val type = method.nativePaymentMethodType
                        if (type != PaymentGroupType.DISPLAY_IN_SINGLE_PM) {
                            val bindInfo = method.bindInfo
                            showArrow = (bindInfo != null && bindInfo.needBind == true)
                                || type == PaymentGroupType.CCDC_GROUP
                                || (type == PaymentGroupType.NORMAL_GROUP && method.findSubMethod(paymentData, payRequestId) == null)
                                || (type == PaymentGroupType.BANK_TRANSFER_GROUP && method.findSubMethod(paymentData, payRequestId) == null)
                        }
                    }
                }
            }
            if (showArrow) {
                ViewVisibilityUtils.hide(getRadioFromXml())
                ViewVisibilityUtils.show(getIvArrowFromXml())
                ViewVisibilityUtils.hide(getSwitchButtonFromXml())
                ViewVisibilityUtils.hide(getSwitchButtonTokoFromXml())
            } else {
                ViewVisibilityUtils.show(getRadioFromXml())
                ViewVisibilityUtils.hide(getIvArrowFromXml())
                ViewVisibilityUtils.hide(getSwitchButtonFromXml())
                ViewVisibilityUtils.hide(getSwitchButtonTokoFromXml())
            }
        }

        val preselected = enterParams?.paymentData?.isPreselected(this.paymentMethod) ?: false
        if (this.paymentMethod?.key != null && preselected) {
            setChecked(true)
        } else {
            setChecked(false)
        }

        val paymentTips = this.paymentMethod?.paymentTips
        if (paymentTips != null && TextChecks.isNotEmpty(paymentTips)) {
            ViewVisibilityUtils.show(getTvPaymentTipFromXml())
            getTvPaymentTipFromXml().text = paymentTips
        } else {
            ViewVisibilityUtils.hide(getTvPaymentTipFromXml())
        }

        val currentMethod = this.paymentMethod
        if (currentMethod?.nativePaymentMethodType != PaymentGroupType.DISPLAY_IN_SINGLE_PM_GROUP) {
            if (checked && currentMethod != null) {
                val params = enterParams
                val subMethod = currentMethod.findSubMethod(params?.paymentData, params?.payRequestId)
                if (subMethod != null) {
                    var childView: View? = if (getBottomSubElementFromXml().childCount > 0) {
                        getBottomSubElementFromXml().getChildAt(0)
                    } else {
                        null
                    }
                    if (childView is PaymentMethodSubView) {
                        childView.setPaymentMethod(subMethod)
                    } else {
                        ViewUtils5.clearChildren(getBottomSubElementFromXml())
                        val subView = PaymentMethodSubView(context, null, 0)
                        childView = subView
                        subView.setPaymentMethod(subMethod)
                        getBottomSubElementFromXml().addView(childView, FrameLayout.LayoutParams(-1, -2))
                    }
                    ViewVisibilityUtils.show(getBottomSubElementFromXml())
                    val trackParams = enterParams
                    val trackData = trackParams?.paymentData
                    if (trackParams != null && trackData != null) {
                        tracker?.trackPaymentType(
                            trackData,
                            pageNameOf(trackParams.localControl?.pageType),
                            "sub_payment_type",
                            0,
                            subMethod,
                            currentMethod.rawCBIPaymentMethod ?: "",
                            LinkedHashMap()
                        )
                    }
                    ViewUtils5.bindClick(CardActionClickListener(this, currentMethod, subMethod, 0), childView)
                } else {
                    ViewVisibilityUtils.hide(getBottomSubElementFromXml())
                }
            } else {
                ViewVisibilityUtils.hide(getBottomSubElementFromXml())
            }
        }

        ViewVisibilityUtils.hide(getEmbeddedElementFromXml())
        val elementData = enterParams?.paymentData
        val elementMethod = this.paymentMethod
        if (elementData != null && elementMethod != null) {
            val element = elementMethod.element()
            if (element != null && checked) {
                val embedded = getEmbeddedElementFromXml()
                val logData = enterParams?.paymentData?.let { CashierTextUtils.describe(it) }
                CashierLogger.forTag("Cashier").log(
                    4,
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("show embeddedElementFromXml")
                            .append(", data is: ")
                            .append(logData)
                    )
                )
                ViewVisibilityUtils.show(embedded)
                embedded.setOnVerify(AFwS259S0000000_25.`get$arr$`(14))
                embedded.onValueChangeCallback = AFwS259S0000000_25.`get$arr$`(15)
                embedded.onCheckChangeCallback = AFwS259S0000000_25.`get$arr$`(16)
                embedded.externalCallback = null
                embedded.setNoTitle(true)
                embedded.setDelayKeyBoardClearFocus(true)
                embedded.setPageName(pageNameOf(enterParams?.localControl?.pageType))
                embedded.setOptionName(elementMethod.rawCBIPaymentMethod ?: "")
                val order = elementCallbacks?.orderFunction?.invoke(elementMethod) ?: Int.MAX_VALUE
                val payRequestId = enterParams?.payRequestId
                val pageName = embedded.getPageName()
                val rawCBIPaymentMethod = elementMethod.rawCBIPaymentMethod
                val resolvedPageName = enterParams?.localControl?.pageType?.let { PageNameResolver.resolve(it) } ?: ""
                CCDCNormalElementViewHolder.bindElement(
                    element, embedded, order, payRequestId, elementData, false, pageName,
                    rawCBIPaymentMethod, resolvedPageName, elementMethod
                )
                val localPaymentElements = elementData.localInfo(elementMethod.key).localPaymentElements
                if (localPaymentElements != null) {
                    // Reuse a CVV the user already entered.
                    val filledCvv = localPaymentElements.firstOrNull {
                        val paramValue = it.paramValue
                        it.fieldType() == CardFieldType.CVV && paramValue != null && TextChecks.isNotEmpty(paramValue)
                    }
                    if (filledCvv != null) {
                        embedded.setPrefilledValue(filledCvv.paramValue)
                    }
                }
                embedded.bind(element, elementData, enterParams?.payRequestId, 6)
                embedded.setOnVerify(AwS384S0200000_25(this, elementMethod, 60))
                embedded.setOnValueChange(AwS114S0400000_25(embedded, this, elementMethod, elementData, 8))
                SettingsManager.LIZLLL()
                if (SettingsManager.LIZ("pipo_ttls_handling_copy_cvv_case", true)) {
                    embedded.setOnFocusChange(AwS114S0400000_25(embedded, this, elementMethod, elementData, 9))
                }
                val submitAction = SubmitAction(elementMethod, this, CashierFocusEvent.SUBMIT)
                elementCallbacks?.submitCallback?.invoke(submitAction)
            }
        }

        var blockShown = false
        val selectionData = enterParams?.paymentData
        if (selectionData != null && this.paymentMethod?.key == selectionData.selectedKey) {
            val selectedKey = selectionData.selectedKey
            if (selectedKey != null) {
                val selectedMethod = selectionData.localInfoHolder.findMethod(selectedKey)
                if (selectedMethod != null && selectedMethod.isCardGroup() && selectionData.pendingKey == null) {
                    val method = this.paymentMethod
                    if (method != null) {
                        val showBlock = enterParams?.paymentData?.localInfo(method.key)?.showNeedSelectOtherPMBlock
                        if (showBlock == true) {
                            showNeedSelectOtherBlock(false)
                            blockShown = true
                        }
                    }
                }
            }
        }
        if (!blockShown) {
            hideNeedSelectOtherBlock(true)
        }

        val promotionPreselected = enterParams?.paymentData?.isPreselected(this.paymentMethod) ?: false
        val promotionMethod = this.paymentMethod
        val promotionTag = promotionMethod?.promotionTag(promotionPreselected)
        if (promotionMethod != null && promotionTag != null && TextChecks.isNotEmpty(promotionTag)) {
            getPromotionTagView()?.let { ViewVisibilityUtils.show(it) }
            val tagView = getPromotionTagView()
            if (tagView != null) {
                val detail = this.paymentMethod?.promotionDetail(enterParams?.paymentData)
                tagView.bind(promotionPreselected, promotionTag, detail, PromotionTagListener(this, 95), null)
            }
            if (showInfo) {
                val currentTracker = tracker
                if (currentTracker != null) {
                    val pageName = pageNameOf(enterParams?.localControl?.pageType)
                    val method = this.paymentMethod
                    currentTracker.trackExposure(method, "promotion_tag", pageName, method?.rawCBIPaymentMethod ?: "")
                }
            }
        } else {
            getPromotionTagView()?.let { ViewVisibilityUtils.hide(it) }
        }

        SettingsManager.LIZLLL()
        val maxIcons = SettingsManager.LJ("pipo_cashier_ccdc_icons_max_value", 0)
        if (this.paymentMethod?.nativePaymentMethodType == PaymentGroupType.CCDC_GROUP && maxIcons > 0) {
            ViewVisibilityUtils.show(iconList)
            ViewUtils5.prepareIconList(iconList)
            var index = 0
            do {
                val subPaymentMethods = this.paymentMethod?.subPaymentMethods
                if (subPaymentMethods != null && ListListUtils.wrap(subPaymentMethods).hasIndex(index)) {
                    val subIconUrl = this.paymentMethod?.subPaymentMethods?.let { ListProtector.get(it, index) }?.iconUrl
                    val subDarkIconUrl = this.paymentMethod?.subPaymentMethods?.let { ListProtector.get(it, index) }?.darkIconUrl
                    val url = CashierTextUtils.pickLocalized(context, subIconUrl, subDarkIconUrl)
                    val subIconView = SmartImageView(context)
                    val iconParams = ViewGroup.MarginLayoutParams(ViewUtils13.pxToDpInt(24), ViewUtils13.pxToDpInt(15))
                    if (index != 0) {
                        iconParams.marginStart = ViewUtils13.pxToDpInt(4)
                    }
                    ViewUtils5.setLayoutParams(subIconView, iconParams)
                    val subRequest = ImageRequestFactory4.create(url ?: " ")
                    subRequest.scaleType = ImageScaleType.FIT_XY
                    subRequest.placeholder = ThemeAttrResolver2.resolveDrawable(R.attr.c6, context)
                    subRequest.target = subIconView
                    ViewUtils5.submit(subRequest)
                    iconList.addView(subIconView)
                }
            } while (++index < maxIcons)
        } else {
            ViewVisibilityUtils.hide(iconList)
        }

        layoutParams.height = -2
        if (this.paymentMethod?.available == true) {
            ViewUtils5.setAlpha(getPaymentMethodIconFromXml(), 1.0f)
            ViewUtils5.setTextAlpha(getPaymentMethodNameFromXml(), 1.0f)
            ViewUtils5.setTextAlpha(getTvPaymentTipFromXml(), 1.0f)
            isEnabled = true
        } else {
            ViewUtils5.setAlpha(getPaymentMethodIconFromXml(), 0.3f)
            ViewUtils5.setTextAlpha(getPaymentMethodNameFromXml(), 0.3f)
            ViewUtils5.setTextAlpha(getTvPaymentTipFromXml(), 0.3f)
            isEnabled = false
        }

        if (pageInfoElementExposure) {
            tracker?.trackPaymentType(
                rawData,
                pageNameOf(enterParams?.localControl?.pageType),
                "payment_type",
                thisPosition,
                paymentMethod,
                null,
                LinkedHashMap()
            )
        }
    }

    override fun onBindEnd() {}

    companion object {
        @JvmStatic
        fun pageNameOf(pageType: PageType24?): String {
            return if (pageType != null) PageNameResolver.resolve(pageType) else ""
        }
    }
}
