package app.ui

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ecommerce.clicks.LinkTextClickHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.extrafee.ExtraFeeStatement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoCcdcAddCardRefreshConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCFillCVVAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCFillCVVHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCFillCVVViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.RedirectDetails
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.PaymentAgreementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.sku.TopSkuVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BuyButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpBottomAreaElem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.StaticSellingPoint
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBottomNavBarWidgetNew
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.UsPdpBottomNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelBottomWidgetNew
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.verify.IPipoVerifyCenterService
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS17S2000000_18
import kotlin.jvm.internal.AwS18S1101000_5
import kotlin.jvm.internal.AwS26S1110000_18
import kotlin.jvm.internal.AwS42S0301000_18
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS54S1300000_18
import kotlin.jvm.internal.AwS580S0100000_18
import runnables.ViewPostRunnable

open class PaymentActionHandler : Lambda, QuadFunction<Any?, Any?, Any?, Any?, Any?> {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any?

    constructor(callback: TriFunction<Any?, Any?, Any?, Any?>?, kind: Int) : super(4) {
        this.kind = kind
        this.target = callback
    }

    constructor(layout: SkuPropListLayout?, kind: Int) : super(4) {
        this.kind = kind
        this.target = layout
    }

    constructor(fragment: PaymentFragment?, kind: Int) : super(4) {
        this.kind = kind
        this.target = fragment
    }

    constructor(model: PaymentViewModel?, kind: Int) : super(4) {
        this.kind = kind
        this.target = model
    }

    constructor(assem: CCDCAddCardAssem?, kind: Int) : super(4) {
        this.kind = kind
        this.target = assem
    }

    constructor(model: CCDCAddCardViewModel?, kind: Int) : super(4) {
        this.kind = kind
        this.target = model
    }

    constructor(assem: CCDCFillCVVAssem?, kind: Int) : super(4) {
        this.kind = kind
        this.target = assem
    }

    constructor(model: CCDCFillCVVViewModel?, kind: Int) : super(4) {
        this.kind = kind
        this.target = model
    }

    constructor(holder: PaymentAgreementViewHolder?, kind: Int) : super(4) {
        this.kind = kind
        this.target = holder
    }

    constructor(vh: TopSkuVH?, kind: Int) : super(4) {
        this.kind = kind
        this.target = vh
    }

    constructor(widget: SeaPdpBottomNavBarWidgetNew?, kind: Int) : super(4) {
        this.kind = kind
        this.target = widget
    }

    constructor(widget: UsPdpBottomNavBarWidget?, kind: Int) : super(4) {
        this.kind = kind
        this.target = widget
    }

    constructor(widget: SkuPanelBottomWidgetNew?, kind: Int) : super(4) {
        this.kind = kind
        this.target = widget
    }

    final override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> completeWithCallback(p1, p2, p3, p4)
            1 -> handleBindCardStatus(p1, p2, p3, p4)
            2 -> handlePaymentStatus(p1, p2, p3, p4)
            3 -> showAgreement(p1, p2, p3, p4)
            4 -> handlePaymentResult(p1, p2, p3, p4)
            5 -> showExceptionToast(p1, p2, p3, p4)
            6 -> showBuyButtonState(p1, p2, p3, p4)
            7 -> notifySkuChanged(p1, p2, p3, p4)
            8 -> bindUsBottomBar(p1, p2, p3, p4)
            9 -> postSeaBottomLayout(p1, p2, p3, p4)
            10 -> handleCvvStatus(p1, p2, p3, p4)
            11 -> handleCcdcAddCardResult(p1, p2, p3, p4)
            12 -> handleCvvFillResult(p1, p2, p3, p4)
            else -> null
        }
    }

    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun completeWithCallback(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val fragment = p4 as Fragment?
        val callback = target as TriFunction<Any?, Any?, Any?, Any?>?
        callback?.invoke(p1, p2, p3)
        if (AnchoredPaymentMethodConfig.getConfig().enableCloseCombinePage && fragment != null) {
            TuxSheet._pnsPageId
            SheetHelper.setFragmentDismissCallback(fragment, SheetDismissStates.SuccessSheetState)
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleBindCardStatus(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val status = p1 as BindCardStatus
        val redirectDetails = p2 as RedirectDetails?
        val paymentType = p3 as String?
        val entranceSource = p4 as String?
        when (status) {
            BindCardStatus.SYSTEM_ERROR -> {
                val viewModel = target as CCDCAddCardViewModel
                viewModel.setState(AwS17S2000000_18(entranceSource, paymentType, 7))
            }
            BindCardStatus.BIND_ERROR -> {
                (target as CCDCAddCardViewModel).setState(AwS17S2000000_18(entranceSource, paymentType, 0))
                (target as CCDCAddCardViewModel).handleBindError(paymentType)
            }
            else -> {
                val viewModel = target as CCDCAddCardViewModel
                viewModel.redirectDetails = redirectDetails
                if (status == BindCardStatus.NEED_3DS) {
                    viewModel.setState(AwS580S0100000_18(status, 129))
                } else {
                    viewModel.setState(AwS580S0100000_18(status, 130))
                }
            }
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleCvvStatus(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val status = p1 as BindCardStatus
        val redirectDetails = p2 as RedirectDetails?
        val paymentType = p3 as String?
        val entranceSource = p4 as String?
        when (status) {
            BindCardStatus.SYSTEM_ERROR -> {
                val viewModel = target as CCDCFillCVVViewModel
                viewModel.setState(AwS17S2000000_18(paymentType, entranceSource, 6))
            }
            else -> {
                val viewModel = target as CCDCFillCVVViewModel
                viewModel.redirectDetails = redirectDetails
                if (status == BindCardStatus.NEED_3DS) {
                    viewModel.setState(AwS580S0100000_18(status, 855))
                } else {
                    viewModel.setState(AwS580S0100000_18(status, 856))
                }
            }
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleCcdcAddCardResult(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val host = p1 as EventHost
        val bindCardStatus = p2 as BindCardStatus?
        val entranceSource = p3 as String?
        val verifyPayload = p4 as VerifyPayload?
        when (bindCardStatus) {
            BindCardStatus.SYSTEM_ERROR -> {
                if (PaymentPipoGate.isEnabled(verifyPayload?.value as String?)) {
                    val fragment: CCDCAddCardHalfFragment? = (target as CCDCAddCardAssem).getHalfFragment()
                    if (fragment != null) {
                        val message = verifyPayload?.value as String? ?: ""
                        val bridgeContext = PaymentBridgeContextFactory.create(fragment)
                        ErrorCodeHelper.ensureInitialized()
                        if (bridgeContext != null) {
                            ErrorCodeHelper.sheetService?.showErrorCodeSheet(bridgeContext, message, ErrorCodeSheetCallback(null))
                        }
                    }
                } else {
                    val fragment: Fragment? = (target as CCDCAddCardAssem).getHalfFragment()
                    if (fragment != null) {
                        val message = entranceSource ?: fragment.getString(com.ss.android.ugc.tiktok.lite.R.string.hsc)
                        val results = ToastBuilder(fragment)
                        results.setText(message)
                        results.show()
                    }
                }
            }
            BindCardStatus.VERIFY_PASS -> {
                (target as CCDCAddCardAssem).getViewModel().resumeAfterVerify()
            }
            BindCardStatus.VERIFY_REVIEW -> {
                val assem = target as CCDCAddCardAssem
                val params: EnterParams? = assem.getHierarchyData().enterParams
                val verifyPopArgs = PaymentBindHelper.buildVerifyParams(params?.sourceInfo, assem.getViewModel().verifyInfo)
                val currentTimeMillis = System.currentTimeMillis()
                val trackParams: EnterParams? = assem.getHierarchyData().enterParams
                PaymentTracker.trackVerify(trackParams?.sourceInfo, "", null)
                val fragment: Fragment? = assem.getHalfFragment()
                if (fragment != null) {
                    val hostActivity = fragment.requireActivity()
                    ServiceManager.get()
                        .getService(IPipoVerifyCenterService::class.java)
                        .startVerify(hostActivity, verifyPopArgs, AddCardVerifyCallback(currentTimeMillis, assem))
                }
            }
            BindCardStatus.SUCCESS -> {
                if (PaymentBindHelper.shouldReturnResult((target as CCDCAddCardAssem).getHierarchyData().enterParams)) {
                    val params: EnterParams? = (target as CCDCAddCardAssem).getHierarchyData().enterParams
                    PaymentBindHelper.notifyBindResult(
                        params?.sourceInfo,
                        BindCardResult(BindCardResultType.SUCCESS, BindCardScene.NEW_ADD),
                        (target as CCDCAddCardAssem).getViewModel().paymentInfo?.paymentMethod?.id
                    )
                } else {
                    if (PipoCcdcAddCardRefreshConfigSettings.get().enableRefresh == true) {
                        if ((target as CCDCAddCardAssem).getViewModel().isSecondPay()) {
                            val data = n()
                            data.LJJIFFI(PaymentChangeReason.CCDC_REAL_BIND_SECOND_PAY.value, "payment_change_reason")
                            ServiceManager.get().getService(IEventCenter::class.java)
                                .sendEvent("ec_payment_page_refresh_data", data.toString())
                        } else {
                            val data = n()
                            data.LJJIFFI(PaymentChangeReason.CCDC_REAL_BIND_OSP.value, "payment_change_reason")
                            val params: EnterParams? = (target as CCDCAddCardAssem).getHierarchyData().enterParams
                            if (params != null && params.isMiniOsp) {
                                ServiceManager.get().getService(IEventCenter::class.java)
                                    .sendEvent("ec_payment_change_mini_osp", data.toString())
                            } else {
                                ServiceManager.get().getService(IEventCenter::class.java)
                                    .sendEvent("ec_payment_change", data.toString())
                            }
                        }
                    } else {
                        val data = n()
                        data.LJJIFFI(PaymentChangeReason.CCDC_REAL_BIND_DEFAULT.value, "payment_change_reason")
                        val params: EnterParams? = (target as CCDCAddCardAssem).getHierarchyData().enterParams
                        if (params != null && params.isMiniOsp) {
                            ServiceManager.get().getService(IEventCenter::class.java)
                                .sendEvent("ec_payment_change_mini_osp", data.toString())
                        } else {
                            ServiceManager.get().getService(IEventCenter::class.java)
                                .sendEvent("ec_payment_change", data.toString())
                        }
                    }
                    val params: EnterParams? = (target as CCDCAddCardAssem).getHierarchyData().enterParams
                    PaymentTracker.trackBindResult(
                        params?.sourceInfo,
                        BindCardResult(BindCardResultType.SUCCESS, BindCardScene.NEW_ADD),
                        (target as CCDCAddCardAssem).getViewModel().paymentInfo?.paymentMethod?.id
                    )
                }
                val fragment: CCDCAddCardHalfFragment? = (target as CCDCAddCardAssem).getHalfFragment()
                fragment?.dismissWithCallback()
            }
            BindCardStatus.NEED_3DS -> {
                val redirectDetails = (target as CCDCAddCardAssem).getViewModel().redirectDetails
                val paymentMethodId = (target as CCDCAddCardAssem).getPaymentMethod()?.id
                if (redirectDetails != null && redirectDetails.url != null) {
                    val context = host.hostContext
                    if (context != null) {
                        PaymentBindHelper.openRedirectUrl(context, redirectDetails.url, CommonParams.get(), paymentMethodId, redirectDetails)
                    }
                }
            }
            BindCardStatus.BIND_ERROR -> {
                PaymentLogger.log("ErrorCode bind error")
                if (PaymentPipoGate.isEnabled(verifyPayload?.value as String?)) {
                    val fragment: CCDCAddCardHalfFragment? = (target as CCDCAddCardAssem).getHalfFragment()
                    if (fragment != null) {
                        val assem = target as CCDCAddCardAssem
                        val message = verifyPayload?.value as String? ?: ""
                        val onError = BindErrorSheetCallback(verifyPayload, entranceSource, assem)
                        val bridgeContext = PaymentBridgeContextFactory.create(fragment)
                        ErrorCodeHelper.ensureInitialized()
                        if (bridgeContext != null) {
                            ErrorCodeHelper.sheetService?.showErrorCodeSheet(bridgeContext, message, ErrorCodeSheetCallback(onError))
                        }
                    }
                } else {
                    val containsKey = ErrorCodeMap.getMessages().containsKey(entranceSource)
                    val context = host.hostContext
                    if (context != null) {
                        val assem = target as CCDCAddCardAssem
                        val message = if (containsKey) {
                            ErrorCodeMap.getMessages()[entranceSource] as String?
                        } else {
                            entranceSource
                        }
                        PaymentBindHelper.showErrorDialog(
                            context,
                            message ?: context.getString(com.ss.android.ugc.tiktok.lite.R.string.hsc),
                            AwS26S1110000_18(containsKey, entranceSource, assem, 2)
                        )
                    }
                }
            }
            BindCardStatus.CANCEL -> {
                (target as CCDCAddCardAssem).getViewModel().setState(AFwS247S0000000_18.`get$arr$`(654))
            }
            else -> {
            }
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleCvvFillResult(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val host = p1 as EventHost
        val bindCardStatus = p2 as BindCardStatus?
        val entranceSource = p3 as String?
        val verifyPayload = p4 as String?
        when (bindCardStatus) {
            BindCardStatus.SYSTEM_ERROR -> {
                val halfFragment: CCDCFillCVVHalfFragment? = (target as CCDCFillCVVAssem).getHalfFragment()
                if (halfFragment != null) {
                    halfFragment.isDismissing = true
                    halfFragment.entranceSource = entranceSource
                    halfFragment.agreementId = verifyPayload
                }
                if (PaymentPipoGate.isEnabled(verifyPayload)) {
                    val context = host.hostContext
                    if (context != null) {
                        ErrorCodeHelper.showErrorCode(context, verifyPayload ?: "", null)
                    }
                } else {
                    val fragment: Fragment? = (target as CCDCFillCVVAssem).getHalfFragment()
                    if (fragment != null) {
                        val message = entranceSource ?: fragment.getString(com.ss.android.ugc.tiktok.lite.R.string.hsc)
                        val results = ToastBuilder(fragment)
                        results.setText(message)
                        results.show()
                    }
                }
            }
            BindCardStatus.VERIFY_PASS -> {
                val viewModel = (target as CCDCFillCVVAssem).getViewModel()
                viewModel.setState(AFwS247S0000000_18.`get$arr$`(631))
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, FillCvvSubmitTask(viewModel, null), 3)
            }
            BindCardStatus.VERIFY_REVIEW -> {
                val assem = target as CCDCFillCVVAssem
                val params: EnterParams? = assem.hierarchyData.value.enterParams
                val verifyPopArgs = PaymentBindHelper.buildVerifyParams(params?.sourceInfo, assem.getViewModel().verifyInfo)
                val trackParams: EnterParams? = assem.hierarchyData.value.enterParams
                PaymentTracker.trackVerify(trackParams?.sourceInfo, "", null)
                val fragment: Fragment? = assem.getHalfFragment()
                if (fragment != null) {
                    val hostActivity = fragment.requireActivity()
                    ServiceManager.get()
                        .getService(IPipoVerifyCenterService::class.java)
                        .startVerify(hostActivity, verifyPopArgs, FillCvvVerifyCallback(assem))
                }
            }
            BindCardStatus.SUCCESS -> {
                val params: EnterParams? = (target as CCDCFillCVVAssem).hierarchyData.value.enterParams
                PaymentBindHelper.notifyBindResult(
                    params?.sourceInfo,
                    BindCardResult(BindCardResultType.SUCCESS, BindCardScene.NOT_MIT),
                    null
                )
                val fragment: CCDCFillCVVHalfFragment? = (target as CCDCFillCVVAssem).getHalfFragment()
                if (fragment != null) {
                    fragment.finishWithResult(BindCardResultType.SUCCESS)
                    TuxSheet._pnsPageId
                    SheetHelper.setFragmentDismissCallback(fragment, SheetDismissStates.SuccessSheetState)
                    fragment.onBindSuccess?.invoke()
                }
            }
            BindCardStatus.NEED_3DS -> {
                val url = (target as CCDCFillCVVAssem).getViewModel().redirectDetails
                if (url != null && url.url != null) {
                    val context = host.hostContext
                    if (context != null) {
                        val assem = target as CCDCFillCVVAssem
                        val paymentMethod: PaymentMethod? = assem.hierarchyData.value.ccdcPaymentMethod
                        PaymentBindHelper.openRedirectUrl(
                            context,
                            url.url,
                            CommonParams.get(),
                            paymentMethod?.id,
                            url
                        )
                    }
                }
            }
            BindCardStatus.CANCEL -> {
                (target as CCDCFillCVVAssem).getViewModel().setState(AFwS247S0000000_18.`get$arr$`(640))
            }
            else -> {
            }
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    fun handlePaymentStatus(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (p1 as BindCardStatus) {
            BindCardStatus.SUCCESS -> (target as PaymentViewModel).setState(AFwS247S0000000_18.`get$arr$`(223))
            else -> (target as PaymentViewModel).setState(AFwS247S0000000_18.`get$arr$`(225))
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    fun showAgreement(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val paymentMethods = arrayOf(p2 as PaymentMethod?, p3 as PaymentMethod?).filterNotNull()
        val paymentMethod = target as PaymentAgreementViewHolder
        val iterator = paymentMethods.listIterator(0)
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.id == "pm_pi_ins_pipobnpl_c_d") {
                val installmentPlan: InstallmentPlan? = paymentMethod.paymentViewModel.value
                    .getInstallmentPlan(item, "Get installment plan of BNPL for accessing agreement")
                val displayStatement: ExtraFeeStatement? = installmentPlan?.displayStatement ?: item.extraFeeStatement
                if (displayStatement == null) {
                    paymentMethod.agreementView.value.layoutParams.height = 0
                    ViewHideUtils.hide(paymentMethod.agreementView.value)
                    ViewHideUtils.hide(paymentMethod.dividerView.value)
                } else {
                    paymentMethod.agreementView.value.layoutParams.height = -2
                    VisibilityUtils.setVisibility(0, paymentMethod.agreementView.value)
                    VisibilityUtils.setVisibility(0, paymentMethod.dividerView.value)
                }
                paymentMethod.bindExtraFee(PaymentExtraFeeHintVO(displayStatement))
            }
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    fun handlePaymentResult(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val bindCardStatus = p2 as BindCardStatus?
        val entranceSource = p3 as String?
        val verifyPayload = p4 as VerifyPayload?
        if (bindCardStatus != null) {
            when (bindCardStatus) {
                BindCardStatus.CANCEL -> {
                    val params: EnterParams? = (target as PaymentFragment).enterParams
                    PaymentBindHelper.notifyBindResult(
                        params?.sourceInfo,
                        BindCardResult(BindCardResultType.CANCEL, BindCardScene.MIT),
                        null
                    )
                    (target as PaymentFragment).onFinish.invoke()
                }
                BindCardStatus.NEED_CVV -> {
                    val context = (target as PaymentFragment).context
                    if (context != null) {
                        val activity = TuxDialogHelper.getActivity(context)
                        if (activity != null) {
                            val fragmentManager: FragmentManager? = activity.supportFragmentManager
                            if (fragmentManager != null) {
                                val paymentFragment = target as PaymentFragment
                                val viewModel = paymentFragment.getPaymentViewModel()
                                val pageType = paymentFragment.pageType.value
                                val onCvvFilled = AwS545S0100000_18(paymentFragment, 1855)
                                viewModel.withState(AwS42S0301000_18(viewModel, pageType, fragmentManager, onCvvFilled, 7))
                            }
                        }
                    }
                }
                BindCardStatus.SUCCESS -> {
                    PaymentBindHelper.notifyBindResult(
                        (target as PaymentFragment).enterParams.sourceInfo,
                        BindCardResult(BindCardResultType.SUCCESS, BindCardScene.MIT),
                        null
                    )
                    (target as PaymentFragment).onFinish.invoke()
                }
                BindCardStatus.SYSTEM_ERROR -> {
                    if (PaymentPipoGate.isEnabled(verifyPayload?.value as String?)) {
                        val fragment = target as PaymentFragment
                        val message = verifyPayload?.value as String? ?: ""
                        val bridgeContext = PaymentBridgeContextFactory.create(fragment)
                        ErrorCodeHelper.ensureInitialized()
                        if (bridgeContext != null) {
                            ErrorCodeHelper.sheetService?.showErrorCodeSheet(bridgeContext, message, ErrorCodeSheetCallback(null))
                        }
                    } else {
                        val message = entranceSource
                            ?: (target as PaymentFragment).getString(com.ss.android.ugc.tiktok.lite.R.string.hsc)
                        val results = ToastBuilder(target as PaymentFragment)
                        results.setText(message)
                        results.show()
                    }
                }
                BindCardStatus.VERIFY_PASS -> {
                    val context = (target as PaymentFragment).context
                    if (context != null) {
                        (target as PaymentFragment).getPaymentViewModel().onVerifyPass(context)
                    }
                }
                BindCardStatus.VERIFY_REVIEW -> {
                    val paymentFragment = target as PaymentFragment
                    val verifyPopArgs = PaymentBindHelper.buildVerifyParams(
                        paymentFragment.enterParams.sourceInfo,
                        paymentFragment.getPaymentViewModel().verifyInfo
                    )
                    ServiceManager.get()
                        .getService(IPipoVerifyCenterService::class.java)
                        .startVerify(
                            (target as PaymentFragment).requireActivity(),
                            verifyPopArgs,
                            PaymentVerifyCallback(target as PaymentFragment)
                        )
                }
                BindCardStatus.SLIDER_REVIEW -> {
                    val viewModel = (target as PaymentFragment).getPaymentViewModel()
                    viewModel.selectedBindUrl = null
                    viewModel.pendingPaymentInfo = null
                    viewModel.setState(AFwS247S0000000_18.`get$arr$`(236))
                }
                else -> {
                }
            }
        }
        (target as PaymentFragment).getPaymentViewModel().setState(AFwS247S0000000_18.`get$arr$`(209))
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    fun showExceptionToast(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val isFromCheckout = p1 as Boolean
        val page = p2 as String?
        val exceptionUx = p4 as ExceptionUX?
        if (!isFromCheckout) {
            val topSkuVH = target as TopSkuVH
            val view = topSkuVH.itemView
            PdpToastHelper.showToast(view, page)
        } else {
            (target as TopSkuVH).getPdpViewModel().showExceptionDialog(
                (target as TopSkuVH).itemView.context,
                (target as TopSkuVH).fragment.view,
                page,
                p3,
                (target as TopSkuVH).lifecycleScope,
                exceptionUx
            )
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun showBuyButtonState(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val buyButton = p2 as BuyButton?
        val disabledMessage = p3 as String?
        val eventInfo = p4 as Map<String?, Any?>?
        val button: View? = (target as SkuPanelBottomWidgetNew).buyButtonView
        if (button != null && button.visibility == 0) {
            val skuPanelBottomWidget = target as SkuPanelBottomWidgetNew
            skuPanelBottomWidget.withState(
                skuPanelBottomWidget.getViewModel(),
                AwS54S1300000_18(skuPanelBottomWidget, buyButton, disabledMessage, eventInfo, 16)
            )
            UiWidgetUtil.mergeParams(skuPanelBottomWidget.getViewModel().getTrackParams(), eventInfo)
            if (!skuPanelBottomWidget.pendingLayoutFlag &&
                (skuPanelBottomWidget.getViewModel().loadSource == LoadSource.NORMAL ||
                    skuPanelBottomWidget.getViewModel().loadSource == LoadSource.CACHE)
            ) {
                skuPanelBottomWidget.pendingLayoutFlag = true
                val buyButtonView: View? = skuPanelBottomWidget.buyButtonView
                skuPanelBottomWidget.reportButtonShow(
                    "buy_now",
                    if (buyButtonView != null && buyButtonView.isEnabled) "able_to_buy" else "unable_to_buy",
                    null,
                    skuPanelBottomWidget.getViewModel().spmHelper.buildSpm("c1771.d3669")
                )
            }
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    fun notifySkuChanged(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val listener = (target as SkuPropListLayout).checkedChangeListener
        listener?.onPropsChanged(
            p1 as Int,
            p2 as Int,
            p3 as SkuPropItem?,
            p4 as Boolean
        )
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    fun bindUsBottomBar(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val pdpBottomAreaElem = p2 as PdpBottomAreaElem?
        val usTitleMsgNotification = p3 as LinkRichText?
        val widget = target as UsPdpBottomNavBarWidget
        if (pdpBottomAreaElem == null) {
            ViewHelper.setVisibility(0, widget.getPlaceholderView())
            ViewHelper.setVisibility(8, widget.getButtonsView())
        } else if (pdpBottomAreaElem.buttons == null) {
            ViewHelper.setVisibility(8, widget.getPlaceholderView())
            ViewHelper.setVisibility(8, widget.getButtonsView())
        } else {
            ViewHelper.setVisibility(8, widget.getPlaceholderView())
            ViewHelper.setVisibility(0, widget.getButtonsView())
            val buttons: List<PdpButton>? = pdpBottomAreaElem.buttons
            widget.getButtonsView().setEnableButtonVibration(true)
            widget.getButtonsView().bindButtons(null, null, buttons)
            if (pdpBottomAreaElem.statusNotice == null && pdpBottomAreaElem.statusSubNotice == null) {
                ViewHelper.setVisibility(8, widget.getStatusNoticeContainer())
            } else {
                ViewHelper.setVisibility(0, widget.getStatusNoticeContainer())
                if (widget.statusNoticeView == null) {
                    widget.statusNoticeView =
                        widget.contentView?.findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.znk) as TuxTextView?
                }
                widget.bindNotice(widget.statusNoticeView, pdpBottomAreaElem.statusNotice)
                if (widget.statusSubNoticeView == null) {
                    widget.statusSubNoticeView =
                        widget.contentView?.findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.zk_) as TuxTextView?
                }
                widget.bindNotice(widget.statusSubNoticeView, pdpBottomAreaElem.statusSubNotice)
            }
            val productPackStruct: ProductPackStruct? = widget.getPdpViewModel().productPack
            if (productPackStruct != null) {
                val sellingPoints: List<StaticSellingPoint>? = productPackStruct.staticSellingPoints
                if (sellingPoints != null) {
                    val sellingPointCount = sellingPoints.size
                    ViewHelper.setVisibility(8, widget.getSellingPointContainer())
                    // Detach previously added banners so they can be reused below
                    for (index in widget.getSellingPointContainer().childCount - 1 downTo 0) {
                        val child = widget.getSellingPointContainer().getChildAt(index)
                        if (child is IconTextBannerView) {
                            ViewHelper.removeFromParent(child, widget.getSellingPointContainer())
                            widget.recycledSellingPointViews.add(child)
                        }
                    }
                    for ((index, sellingPoint) in sellingPoints.withIndex()) {
                        val position = sellingPoint.position
                        if (position != null && position == 0 || sellingPoint.position == null) {
                            break
                        }
                        ViewHelper.setVisibility(0, widget.getSellingPointContainer())
                        val title = sellingPoint.title
                        if (title != null) {
                            val erv = ListUtils.pollFirst(widget.recycledSellingPointViews)
                                ?: IconTextBannerView(ContextProvider.getContext(widget))
                            IconTextBannerView.bind(
                                erv,
                                sellingPoint.icon?.icon?.toImageUrlModel(),
                                MathUtils.round(DpUtils.dp2px(16)),
                                MathUtils.round(DpUtils.dp2px(16)),
                                null,
                                50
                            )
                            erv.bindText(AwS18S1101000_5(title, sellingPointCount, sellingPoint, 0))
                            val iconDark = sellingPoint.icon?.iconDark
                            if (iconDark != null && DarkModeUtils.isDarkMode(erv.context, null)) {
                                IconTextBannerView.bind(
                                    erv,
                                    iconDark.toImageUrlModel(),
                                    MathUtils.round(DpUtils.dp2px(16)),
                                    MathUtils.round(DpUtils.dp2px(16)),
                                    null,
                                    50
                                )
                            }
                            val backgroundColor = sellingPoint.backgroundColor
                            if (backgroundColor != null) {
                                try {
                                    erv.setBackgroundColor(
                                        Color.parseColor(
                                            if (DarkModeUtils.isDarkMode(ContextProvider.getContext(widget), null)) {
                                                backgroundColor.darkColor
                                            } else {
                                                backgroundColor.color
                                            }
                                        )
                                    )
                                } catch (_: Throwable) {
                                }
                            }
                            val params = RelativeLayout.LayoutParams(-2, -2)
                            if (sellingPointCount == 1) {
                                params.addRule(13)
                            } else {
                                ViewHelper.setVisibility(
                                    0,
                                    widget.getSellingPointContainer().findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.fmp)
                                )
                                when (index) {
                                    0 -> params.addRule(0, widget.getSellingPointContainer().findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.fmp).id)
                                    1 -> params.addRule(1, widget.getSellingPointContainer().findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.fmp).id)
                                    else -> break
                                }
                            }
                            sellingPoint.buttonType?.let { widget.getPdpViewModel().shownButtonTypes.add(it) }
                            widget.getSellingPointContainer().addView(erv, params)
                            val eventTracker = widget.getPdpViewModel().eventTracker
                            if (eventTracker != null) {
                                val extras = HashMap<String, Any>()
                                sellingPoint.buttonType?.let { extras["button_type"] = it }
                                extras["button_area"] = "bottom_bar"
                                PdpEventTracker.logEvent(eventTracker, "selling_point", extras, null, null, 12)
                            }
                            val eventName = sellingPoint.description
                            if (eventName != null && eventName.length != 0) {
                                val eventExtras = sellingPoint.description
                                ViewHelper.setDebouncedClick(
                                    SellingPointClickListener(widget, erv, eventExtras, sellingPoint.buttonType),
                                    erv
                                )
                            }
                        }
                    }
                }
            }
            val containerView: ConstraintLayout = widget.getBottomContainer()
            ViewHelper.setVisibility(
                if (widget.getStatusNoticeContainer().visibility != 0 && widget.getSellingPointContainer().visibility != 0) 8 else 0,
                containerView
            )
        }
        ViewHelper.setVisibility(if (usTitleMsgNotification != null) 0 else 8, widget.getTitleNotificationView())
        if (usTitleMsgNotification != null) {
            if (!widget.titleNotificationExposed) {
                widget.titleNotificationExposed = true
                ExposureTracker.track(widget.exposureHost, ExposureParams(), AFwS247S0000000_18.`get$arr$`(542))
            }
            widget.getTitleNotificationView().setText(
                RichTextUtil.buildRichText(
                    RichTextUtil.INSTANCE,
                    ContextProvider.getContext(widget),
                    usTitleMsgNotification,
                    null,
                    0,
                    false,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    8188
                )
            )
            widget.getTitleNotificationView().setTextColor(usTitleMsgNotification.getTextColor(ContextProvider.getContext(widget)))
            val view: TuxTextView = widget.getTitleNotificationView()
            ViewHelper.setDebouncedClick(LinkTextClickHandler(usTitleMsgNotification, widget, 65), view)
        }
        (target as UsPdpBottomNavBarWidget).refreshBottomBar()
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    fun postSeaBottomLayout(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val widget = target as SeaPdpBottomNavBarWidgetNew
        val layout: LinearLayout? = widget.bottomLayout
        if (layout != null) {
            val sizeReporter = widget.getViewModel().sizeReporter
            val onLayout = AwS545S0100000_18(widget, 2799)
            HandlerHook.viewPost(layout, ViewPostRunnable(layout, sizeReporter, onLayout, 23))
        }
        return Unit
    }
}
