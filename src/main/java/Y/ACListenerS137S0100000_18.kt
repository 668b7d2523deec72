package Y

import X.ActivityUtils2
import X.BooleanFormatter
import X.CardNumberInput
import X.CardNumberInputView
import X.ClickReporter
import X.CoroutineLauncher6
import X.DoVerifyCoroutine
import X.ECContent
import X.EmptyCoroutineContext3
import X.EventBus13
import X.EventParams17
import X.EventTracker25
import X.ImpressionParams
import X.InputView2
import X.InterestTagView
import X.JsonMapUtils6
import X.LifecycleUtils2
import X.LoginCallbackAdapter
import X.LoginRequest2
import X.LoginRequestBuilder
import X.MallEventTracker
import X.MallTabState
import X.MapUtils
import X.MinisEventTracker
import X.MinisRecentInstances
import X.MinisType
import X.NfcState
import X.NotifyMeView
import X.OptimizerHelper
import X.OspPaymentMethodView
import X.ParentScrollRecyclerView
import X.PaymentTracker2
import X.PdpTracker2
import X.SavePrefillPaymentMethod
import X.SchemaRouter
import X.SheetHelper
import X.SkuPanelHost3
import X.SkuPanelOperationReporter
import X.StringBuilderUtils
import X.StringParser
import X.SubPaymentView
import X.SubscribeHelper
import X.SuccessSheetState
import X.TrendingLinkHelper
import X.TrendingListState
import X.TrendingMuteConfig
import X.TuxDialogHelper
import X.ViewEventBinder3
import X.ViewExtensionsKt2
import X.ViewUtils5
import X.ViewVisibility4
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.EcCommentAnchorPanelActivity
import com.ss.android.ugc.aweme.ecommerce.base.common.view.CommerceBottomSheetDialogFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionAddressPayFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionAddressPayVM
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCFillCVVAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCFillCVVViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.CCDCNfcScanTipsViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.view.blik.BlikCodeInputBottomSheetFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.payment.viewholder.ccdc.USBARegionInputElementViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.PdpBodyAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.common.player.ECVideoPlaybackController
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.blacklight.SeaPdpBlackLightActivity
import com.ss.android.ugc.aweme.ecommerce.base.pdp.view.iconlabelgroup.IconLabelItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.BaseSkuFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuHeaderReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuPanelBaseReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SeaSkuPanelHeaderWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssem
import com.ss.android.ugc.aweme.ecommerce.core.utils.KeyBoardVisibilityUtil
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.MixMallNotLoginAssem
import com.ss.android.ugc.aweme.ecommerce.mediaviewer.MediaViewer
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.viewmodel.InnerFlowViewModel
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.widget.InnerFlowBodyAssem
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.widget.InnerFlowBottomAssem
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.common.ECTrendingCardTagAssem
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.live.view.ECTrendingLiveAssem
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.video.view.ECTrendingVideoAssem
import com.ss.android.ugc.aweme.ecommerce.ug.trending.page.ECTrendingFragment
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.assem.ECLivePlaybackVideoControlAssem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp
import com.ss.android.ugc.aweme.minis.page.MinisReportActivity
import com.ss.android.ugc.aweme.minis.page.MinisReportFeedbackActivity
import com.ss.android.ugc.aweme.minis.report.api.IMinisReportService
import com.ss.android.ugc.aweme.minis.service.MinisReportServiceImpl
import com.ss.android.ugc.aweme.minis.settings.MinisConfigSettings
import java.util.Collections
import java.util.Locale
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AFwS277S0000000_1
import kotlin.jvm.internal.AwS28S0001000_18
import kotlin.jvm.internal.AwS31S0010000_18
import kotlin.jvm.internal.AwS377S0200000_18
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS580S0100000_18
import kotlin.text.a0
import org.greenrobot.eventbus.EventBus

/**
 * Click listener shared by many screens: [type] selects the handler and [target] is the object it acts on.
 */
open class ACListenerS137S0100000_18(@JvmField var target: Any?, @JvmField val type: Int) : View.OnClickListener {

    final override fun onClick(view: View) {
        val str: String? = null
        when (type) {
            0 -> {
                val model: PdpViewModel? = (target as PdpBodyAssem).pdpViewModel
                if (model != null) {
                    val eventTracker = model.eventTracker
                    if (eventTracker != null) {
                        PdpTracker2.reportClick(eventTracker, "to_top", null, null, null, null, 30)
                    }
                }
                val recyclerView = (target as PdpBodyAssem).pdpRecyclerView
                val initialValue = ParentScrollRecyclerView.INITIAL_VALUE
                recyclerView.smoothScrollLinearToPosition(0, 0)
            }
            1 -> {
                val size = (target as InterestTagView).selectedTags.size
                val function1 = (target as InterestTagView).onSelectionConfirmed
                function1?.invoke(size)
            }
            2 -> {
                val containerView = (target as ECTrendingVideoAssem).containerView
                val clickParams = EventParams17()
                val content: ECContent? = (target as ECTrendingVideoAssem).cardState.content
                val extra = if (content != null) content.extra else null
                ViewEventBinder3.bindClick(
                    containerView, clickParams, TrendingLinkHelper.buildContentExtra(extra),
                    (target as ECTrendingVideoAssem).cardState.uiModule,
                    AwS580S0100000_18(target as ECTrendingVideoAssem, 66)
                )
                ViewEventBinder3.bindImpression(
                    (target as ECTrendingVideoAssem).containerView, ImpressionParams(),
                    AwS580S0100000_18(target as ECTrendingVideoAssem, 67)
                )
            }
            3 -> {
                val inputWithIndicatorClickContainerFromXml = (target as InputView2).inputWithIndicatorClickContainerFromXml
                inputWithIndicatorClickContainerFromXml?.performClick()
            }
            4 -> CommerceBottomSheetDialogFragment.closeSheet(target as CommerceBottomSheetDialogFragment)
            5 -> {
                val dto: ElementDTO? = (target as CCDCFillCVVAssem).cvvElement
                if (dto != null) {
                    val assem = target as CCDCFillCVVAssem
                    val text: Editable? = assem.cvvInputView.text
                    val cvv = text?.toString()?.let { a0.LJJZZI(it).toString() } ?: ""
                    val element: PaymentElement = dto.toPaymentElement()
                    element.paramValue = cvv
                    val model: CCDCFillCVVViewModel = assem.cvvViewModel
                    model.setState(AFwS247S0000000_18.`get$arr$`(635))
                    CoroutineLauncher6.launch(model.viewModelScope, null, null, DoVerifyCoroutine(model, element, null), 3)
                }
            }
            6 -> {
                val listener = (target as BlikCodeInputBottomSheetFragment).onDismissListener
                listener?.invoke()
                val pageId = TuxSheet._pnsPageId
                SheetHelper.setFragmentDismissCallback(target as BlikCodeInputBottomSheetFragment, SuccessSheetState)
            }
            7 -> (target as SeaPdpBlackLightActivity).finish()
            8 -> {
                val baseSkuFragment = target as BaseSkuFragment
                val keyboardUtil: KeyBoardVisibilityUtil? = baseSkuFragment.keyboardVisibilityUtil
                if (keyboardUtil != null) {
                    if (!keyboardUtil.isKeyboardShown) {
                        baseSkuFragment.dismissAllowingStateLoss()
                        return
                    }
                    val context: Context? = baseSkuFragment.context
                    val imm = (if (context != null) ViewUtils5.getSystemService(context, "input_method") else null) as InputMethodManager
                    val fragmentView: View? = baseSkuFragment.view
                    imm.hideSoftInputFromWindow(fragmentView?.windowToken, 0)
                    val json = JsonMapUtils6.toJson(SkuPanelStarter.SkuKeyboardVisibilityParams(false, 0))
                    ServiceManager.get().getService(IEventCenter::class.java).sendEvent("ec_sku_panel_keyboard_show", json)
                }
            }
            9 -> SubscribeHelper.readState(
                (target as SkuHeaderReusedAssem).viewModel,
                AwS580S0100000_18(target as SkuHeaderReusedAssem, 269)
            )
            10 -> {
                val widget = target as SeaSkuPanelHeaderWidget
                widget.withState(widget.viewModel, AwS580S0100000_18(target as SeaSkuPanelHeaderWidget, 293))
            }
            11 -> {
                val widget = target as SeaSkuPanelHeaderWidget
                widget.withState(widget.viewModel, AwS580S0100000_18(target as SeaSkuPanelHeaderWidget, 294))
            }
            12 -> {
                (target as MixMallNotLoginAssem).hostFragment.pageState.loginClicked = true
                val userService = ServiceManager.get().getService(IAccountService::class.java).userService()
                val builder = LoginRequestBuilder()
                builder.enterFrom = MallEventTracker.currentEnterFrom()
                builder.enterMethod = "not_login_page_button"
                val ownerContext: Context? = (target as MixMallNotLoginAssem).ownerContext
                builder.activity = if (ownerContext != null) TuxDialogHelper.findActivity(ownerContext) else null
                builder.loginCallback = LoginCallbackAdapter(target as MixMallNotLoginAssem)
                userService.showLoginAndRegisterView(LoginRequest2(builder))
                val mallLaunchParams = MallTabState.mallTabConfig
                MallEventTracker.logEvent(
                    "tiktokec_entrance_click",
                    MallEventTracker.buildEntranceParams(
                        mallLaunchParams?.channel,
                        (target as MixMallNotLoginAssem).hostFragment.mallParams.entranceParams
                    )
                )
            }
            13 -> {
                val value = (target as ECTrendingCardTagAssem).viewModelLazy.value
                val muted = !TrendingMuteConfig.isMuted
                if ((value.state as TrendingListState).muted != muted) {
                    value.setState(AwS31S0010000_18(muted, 15))
                }
            }
            14 -> {
                val statusView: View? = (target as ECTrendingFragment).statusView
                if (statusView != null) {
                    ViewUtils5.setVisibility(0, statusView)
                }
                (target as ECTrendingFragment).trendingViewModel.retry()
            }
            15 -> {
                val activity: Activity? = ActivityUtils2.getActivity((target as View).context)
                activity?.finish()
            }
            16 -> {
                EventTracker25.logClick(
                    EventTracker25, "go_back",
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null,
                    false, null, null, (target as OrderSubmitFragment).orderSubmitViewModel.pageTrackParams,
                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                    -2, 131069
                )
                val activity: Activity? = (target as OrderSubmitFragment).activity
                activity?.finish()
            }
            17 -> {
                EventTracker25.logClick(
                    EventTracker25, "retry",
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null,
                    false, null, null, (target as OrderSubmitFragment).orderSubmitViewModel.pageTrackParams,
                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                    -2, 131069
                )
                EventTracker25.retryCount++
                OrderSubmitAssemViewModel.refreshOrder(
                    (target as OrderSubmitFragment).orderSubmitViewModel, false, false, null, false, false,
                    false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, 4194303
                )
            }
            18 -> (target as NotifyMeView).emailEditText.setText("")
            19 -> (target as MinisReportFeedbackActivity).selectFeedbackType(1)
            20 -> (target as MinisReportFeedbackActivity).selectFeedbackType(2)
            21 -> {
                val isLightTheme = !ThemeUtils.isDarkTheme(target as MinisReportActivity)
                MinisEventTracker.reportReportPageClick("experience_and_usage", "", isLightTheme)
                EventBus13.subscribe("minis.functionReportFinish", (target as MinisReportActivity).clickHandler)
                val report: MinisConfigSettings.Report? = MinisConfigSettings.getMinisConfig().report
                var minigameFunctionalReportPageSchema: String? = report?.minigameFunctionalReportPageSchema
                val metaResp: MinisMetaResp? = (target as MinisReportActivity).metaResp
                if (metaResp != null) {
                    val minisType: Int? = metaResp.minisType
                    val gameOrdinal = MinisType.MINIS_TYPE_GAME.ordinal
                    if (minisType != null && minisType == gameOrdinal && StringParser.isNotEmpty(minigameFunctionalReportPageSchema)) {
                        val currentClientKey: String? = MinisRecentInstances.getCurrentClientKey()
                        if (currentClientKey != null) {
                            val builder: Uri.Builder = UriProtector.parse(minigameFunctionalReportPageSchema).buildUpon()
                                .appendQueryParameter("client_key", currentClientKey)
                            val schemaData: SchemaParserData? = MinisRecentInstances.currentSchemaData
                            minigameFunctionalReportPageSchema = builder.appendQueryParameter(
                                "enter_from",
                                if (schemaData != null) schemaData.enterFrom else str
                            ).build().toString()
                        }
                        SmartRouter.buildRoute(target as MinisReportActivity, minigameFunctionalReportPageSchema).open()
                        val level = OptimizerHelper.logLevel
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append((target as MinisReportActivity).javaClass.simpleName)
                                .append("#openFeedback")
                        )
                        return
                    }
                }
                val smartRoute: SmartRoute = SmartRouter.buildRoute(
                    TuxDialogHelper.findActivity(target as MinisReportActivity),
                    "//minis_internal/report_fb_page"
                )
                val metaResp1: MinisMetaResp? = (target as MinisReportActivity).metaResp
                smartRoute.withParam("url", if (metaResp1 != null) metaResp1.minisUrl else str)
                smartRoute.open()
                (target as MinisReportActivity).finish()
                val level = OptimizerHelper.logLevel
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append((target as MinisReportActivity).javaClass.simpleName)
                        .append("#openFeedback")
                )
            }
            22 -> {
                val currentActivity: Activity? = MinisRecentInstances.getCurrentActivity()
                if (currentActivity != null) {
                    val isLightTheme = !ThemeUtils.isDarkTheme(currentActivity)
                    MinisEventTracker.reportReportPageClick("payment_and_orders", "", isLightTheme)
                }
                val report: MinisConfigSettings.Report? = MinisConfigSettings.getMinisConfig().report
                if (report != null) {
                    var paymentOrderReportSchema: String? = report.paymentOrderReportSchema
                    if (paymentOrderReportSchema != null && paymentOrderReportSchema.length != 0) {
                        val currentClientKey: String? = MinisRecentInstances.getCurrentClientKey()
                        if (currentClientKey != null) {
                            val builder: Uri.Builder = UriProtector.parse(paymentOrderReportSchema).buildUpon()
                                .appendQueryParameter("client_key", currentClientKey)
                            val schemaData: SchemaParserData? = MinisRecentInstances.currentSchemaData
                            paymentOrderReportSchema = builder.appendQueryParameter(
                                "enter_from",
                                if (schemaData != null) schemaData.enterFrom else str
                            ).build().toString()
                        }
                        SmartRouter.buildRoute(target as MinisReportActivity, paymentOrderReportSchema).open()
                        return
                    }
                }
                SmartRouter.buildRoute(
                    TuxDialogHelper.findActivity(target as MinisReportActivity),
                    "//minis_internal/report_order_page"
                ).open()
                val level = OptimizerHelper.logLevel
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append((target as MinisReportActivity).javaClass.simpleName)
                        .append("#openPaymentReport")
                )
            }
            23 -> {
                val isLightTheme = !ThemeUtils.isDarkTheme(target as MinisReportActivity)
                MinisEventTracker.reportReportPageClick("community_guidelines_violation", "", isLightTheme)
                val level = OptimizerHelper.logLevel
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append((target as MinisReportActivity).javaClass.simpleName)
                        .append("#openViolation")
                )
                val violationActivity = target as MinisReportActivity
                if (!EventBus.getDefault().LJIIJ(violationActivity)) {
                    EventBus.getDefault().LJIJJ(violationActivity)
                }
                val reportService: IMinisReportService = MinisReportServiceImpl.getInstance()
                if (MinisRecentInstances.getCurrentActivity() != null) {
                    reportService.openReportPanel(violationActivity, violationActivity.metaResp, AFwS277S0000000_1.`get$arr$`(12))
                }
            }
            24 -> (target as MinisReportFeedbackActivity).selectFeedbackType(3)
            25 -> (target as MinisReportFeedbackActivity).selectFeedbackType(4)
            26 -> (target as MinisReportFeedbackActivity).selectFeedbackType(5)
            27 -> (target as MinisReportFeedbackActivity).selectFeedbackType(6)
            28 -> {
                val iconLabelItem = target as IconLabelItem
                val onButtonClick = iconLabelItem.onButtonClick
                onButtonClick?.invoke(iconLabelItem.daInfo)
            }
            29 -> {
                val fragment = target as AuctionAddressPayFragment
                fragment.auctionViewModel.confirmedAddress = fragment.auctionViewModel.selectedAddress
                fragment.auctionViewModel.confirmedPayment = fragment.auctionViewModel.selectedPayment
                val buttonName = if (!fragment.auctionViewModel.isPrefillAddress && !fragment.auctionViewModel.isPrefillPayment) "done" else "confirm"
                val params = MapUtils.hashMapOf(Pair("page_name", "live_auction_info_needed"), Pair("button_name", buttonName))
                EventTracker25.logEvent("livesdk_tiktokec_button_click", params)
                if (fragment.auctionViewModel.isPrefillPayment) {
                    val viewModel: AuctionAddressPayVM = fragment.auctionViewModel
                    val hostActivity = fragment.activity
                    val callback = AwS545S0100000_18(fragment, 2755)
                    viewModel.setState(AFwS247S0000000_18.`get$arr$`(530))
                    val savePrefillPaymentMethod = SavePrefillPaymentMethod(viewModel, hostActivity, null, callback, null)
                    LifecycleUtils2.launchInAssemViewModel(viewModel, EmptyCoroutineContext3, savePrefillPaymentMethod)
                    return
                }
                if (fragment.auctionViewModel.isPrefillAddress) {
                    fragment.auctionViewModel.isPrefillAddress = false
                    fragment.auctionViewModel.confirmUserAuctionInfo(AwS545S0100000_18(fragment, 2756))
                    return
                }
                val pageId = TuxSheet._pnsPageId
                SheetHelper.setFragmentDismissCallback(fragment, SuccessSheetState)
                fragment.dismissReason = "done"
            }
            30 -> (target as InnerFlowBottomAssem).innerFlowViewModel.setState(AwS31S0010000_18(true, 18))
            31 -> {
                val commonSupport = (target as InnerFlowBodyAssem).commonSupport
                commonSupport?.reset()
                InnerFlowViewModel.refreshList(
                    (target as InnerFlowBodyAssem).innerFlowViewModel,
                    AwS580S0100000_18(target as InnerFlowBodyAssem, 717), 1
                )
            }
            32 -> (target as InnerFlowBottomAssem).innerFlowViewModel.setState(AwS28S0001000_18(3, 17))
            33 -> (target as SkuPanelAssem).panelFragment.dismissAllowingStateLoss()
            34 -> (target as OspPaymentMethodView).editClickListener.invoke()
            35 -> (target as EcCommentAnchorPanelActivity).finish()
            36 -> (target as SubPaymentView).subPromotionViewClickListener.invoke((target as SubPaymentView).subPaymentMethod)
            37 -> {
                val function0 = target as (() -> Unit)?
                function0?.invoke()
            }
            38 -> {
                (target as CardNumberInput).inputType = ""
                (target as CardNumberInput).inputWithIndicatorEditTextFromXml.setText("")
                (target as CardNumberInput).inputWithIndicatorEditTextFromXml.isFocusableInTouchMode = true
                (target as CardNumberInput).inputWithIndicatorEditTextFromXml.requestFocus()
            }
            39, 44, 45, 46 -> (target as () -> Unit).invoke()
            40 -> {
                val host = target as SkuPanelHost3
                val handler = AwS580S0100000_18(host, 962)
                SubscribeHelper.readState((host as SkuPanelBaseReusedAssem).viewModel, handler)
                SkuPanelOperationReporter.reportOperated(target as SkuPanelHost3)
            }
            41 -> {
                val host = target as SkuPanelHost3
                val handler = AwS377S0200000_18(host, view, 292)
                SubscribeHelper.readState((host as SkuPanelBaseReusedAssem).viewModel, handler)
                SkuPanelOperationReporter.reportOperated(target as SkuPanelHost3)
            }
            42 -> {
                (target as CardNumberInputView).inputType = ""
                (target as CardNumberInputView).inputWithIndicatorEditTextFromXml.setText("")
                (target as CardNumberInputView).inputWithIndicatorEditTextFromXml.isFocusableInTouchMode = true
                (target as CardNumberInputView).inputWithIndicatorEditTextFromXml.requestFocus()
                (target as CardNumberInputView).onDelete.invoke()
            }
            43 -> {
                (target as CardNumberInputView).requestOcr.invoke()
                PaymentTracker2.updateScene("ocr_scanning")
                PaymentTracker2.logClick(PaymentTracker2, "card_number_ocr", null, null, null, null, null, null, 126)
            }
            47 -> {
                (target as MediaViewer).dismiss()
                (target as MediaViewer).onDestroy()
            }
            48 -> {
                val viewHolder = target as CCDCNfcScanTipsViewHolder
                val nfcState = viewHolder.nfcState
                if (nfcState != null) {
                    when (nfcState) {
                        NfcState.NOT_ENABLED -> viewHolder.showNfcEnableSheet()
                        NfcState.ENABLED -> viewHolder.showNfcScanSheet()
                        else -> {}
                    }
                }
            }
            49 -> {
                val containerView = (target as ECTrendingLiveAssem).containerView
                val clickParams = EventParams17()
                val content: ECContent? = (target as ECTrendingLiveAssem).cardState.content
                val extra = if (content != null) content.extra else null
                ViewEventBinder3.bindClick(
                    containerView, clickParams, TrendingLinkHelper.buildContentExtra(extra),
                    (target as ECTrendingLiveAssem).cardState.uiModule,
                    AwS580S0100000_18(target as ECTrendingLiveAssem, 1022)
                )
                ViewEventBinder3.bindImpression(
                    (target as ECTrendingLiveAssem).containerView, ImpressionParams(),
                    AwS580S0100000_18(target as ECTrendingLiveAssem, 1023)
                )
            }
            50 -> {
                val viewHolder = target as USBARegionInputElementViewHolderV2
                val context: Context = viewHolder.itemView.context
                val geoNameIds = Collections.singletonList(viewHolder.regionViewModel.selectedRegion.geoNameId)
                val showSearchBar = BooleanFormatter.format(!(viewHolder.withoutNextLevel.value as Boolean))
                val withoutNextLevel = (viewHolder.withoutNextLevel.value as Boolean).toString()
                val trackParams = HashMap<String, Any?>()
                trackParams.putAll(PaymentTracker2.baseParams)
                trackParams["page_name"] = "ccdc_card_info"
                val code: String? = viewHolder.regionViewModel.selectedRegion.code
                val location: String = if (code != null) {
                    code.lowercase(Locale.ROOT)
                } else {
                    val cachedCode: String? = PaymentCacheHelper.getCachedRegion().code
                    cachedCode?.lowercase(Locale.ROOT) ?: ""
                }
                trackParams["location"] = location
                val pairs = arrayOf<Pair<String, Any?>>(
                    Pair("geoname_ids", geoNameIds),
                    Pair("is_full_screen", "0"),
                    Pair("is_show_searchbar", showSearchBar),
                    Pair("without_next_level", withoutNextLevel),
                    Pair("trackParams", trackParams)
                )
                SchemaRouter.buildRoute(context, "aweme://ec/geo_select_v2", MapUtils.mapOf(*pairs), false).open()
            }
            51 -> {
                val function0 = target as (() -> Unit)?
                function0?.invoke()
            }
            52 -> {
                val controller: ECVideoPlaybackController? = (target as ECLivePlaybackVideoControlAssem).playbackController
                if (controller != null && controller.isPlaying()) {
                    val controller1: ECVideoPlaybackController? = (target as ECLivePlaybackVideoControlAssem).playbackController
                    if (controller1 != null) {
                        controller1.player?.pause()
                    }
                    val playIcon: TuxIconView? = (target as ECLivePlaybackVideoControlAssem).playIcon
                    if (playIcon != null) {
                        ViewExtensionsKt2.setVisibility(0, playIcon)
                    }
                    val trackInfo = (target as ECLivePlaybackVideoControlAssem).playbackViewModel.trackInfo
                    val params = if (trackInfo != null) trackInfo.toParams() else MapUtils.emptyMap()
                    val clickParams = MapUtils.mapOf(Pair("click_area", "other_area"), Pair("click_type", "pause"))
                    val containerView = (target as ECLivePlaybackVideoControlAssem).containerView
                    ClickReporter.reportClick(1002, params, clickParams, containerView)
                    return
                }
                val controller1: ECVideoPlaybackController? = (target as ECLivePlaybackVideoControlAssem).playbackController
                if (controller1 != null) {
                    controller1.player?.resume()
                }
                val playIcon: TuxIconView? = (target as ECLivePlaybackVideoControlAssem).playIcon
                if (playIcon != null) {
                    ViewVisibility4.hide(playIcon)
                }
                val trackInfo = (target as ECLivePlaybackVideoControlAssem).playbackViewModel.trackInfo
                val params = if (trackInfo != null) trackInfo.toParams() else MapUtils.emptyMap()
                val clickParams = MapUtils.mapOf(Pair("click_area", "other_area"), Pair("click_type", "play"))
                val containerView = (target as ECLivePlaybackVideoControlAssem).containerView
                ClickReporter.reportClick(1001, params, clickParams, containerView)
            }
            else -> return
        }
    }
}
