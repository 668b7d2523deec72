package app.listener

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActionParams2
import app.ui.ActionSource
import app.ui.AddonOrder2
import app.ui.BcmChainParamExtractor
import app.ui.CardInputHolder
import app.ui.CardNumberInput
import app.ui.CashierSessionManager
import app.ui.CcdcPromotionCardCoroutine
import app.ui.ChangeType
import app.ui.CommonParams
import app.ui.CoroutineLauncher6
import app.ui.DaInfoFiller
import app.ui.DateInputHolder
import app.ui.EmptyCoroutineContext3
import app.ui.EventParams17
import app.ui.EventTracker
import app.ui.EventTracker25
import app.ui.EventTracker7
import app.ui.ExceptionHandler
import app.ui.FragmentFinder
import app.ui.FragmentUtils2
import app.ui.HalfFragmentState
import app.ui.InnerFlowPageUtils
import app.ui.InstallmentInfoHelper
import app.ui.InstallmentRules
import app.ui.JsonMapUtils6
import app.ui.JumpType
import app.ui.KevaRepo
import app.ui.LifecycleUtils2
import app.ui.ListUtils17
import app.ui.LogConfig
import app.ui.MapUtils
import app.ui.MinisAuthRouter
import app.ui.MinisSession
import app.ui.MinisTheme
import app.ui.ObjectRef
import app.ui.ParamsBuilder
import app.ui.PaymentLogger
import app.ui.PaymentMethodHolder
import app.ui.PaymentRegionView
import app.ui.PaymentSecurityConfigHolder
import app.ui.PaymentTracker2
import app.ui.PdpTracker2
import app.ui.PdpTracker3
import app.ui.ProductCardItem2
import app.ui.PromotionLinkBuilder
import app.ui.PromotionLinkCoroutine
import app.ui.RegionPickerHelper
import app.ui.RoutableLabel
import app.ui.SaveNewCardItem2
import app.ui.ScrollListener12
import app.ui.SheetHelper
import app.ui.SkuItemView3
import app.ui.SkuSpecView2
import app.ui.StringBuilderUtils
import app.ui.SuccessSheetState
import app.ui.SwipeFlingRecyclerView
import app.ui.ThemeUtils
import app.ui.ToastBuilder6
import app.ui.TracedFlingRecyclerView
import app.ui.TrendingAwemeHolder
import app.ui.TrendingLinkHelper
import app.ui.TrendingLiveRoomHolder
import app.ui.TryOnCarouselItem
import app.ui.TryOnEntry
import app.ui.TuxButton
import app.ui.TuxDialogHelper
import app.ui.ViewEventBinder3
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.addon.USAddonOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentPromotionConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.billingaddress.viewholder.BANormalElementVH
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder.ATMSaveNewCardViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.CCDCPromotionBannerViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMarketingInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentServiceFeeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonProductInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.insurance.InsuranceDisplay
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.insurance.InsuranceDisplayVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.topstoreidentity.UsPdpTopStoreIdentityModuleVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.topstoreidentity.UsPdpTopStoreIdentityReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.topstoreidentity.UsPdpTopStoreIdentityVM
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpBodyWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelCounterWidget
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.module.bigcard.BigProductCardAssem
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.live.view.ECTrendingLiveAssem
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.video.view.ECTrendingVideoAssem
import com.ss.android.ugc.aweme.minis.page.MinisPrivacySettingActivity
import com.ss.android.ugc.aweme.minis.page.MinisReportFeedbackActivity
import com.ss.android.ugc.aweme.minis.page.MinisReportOrderActivity
import com.ss.android.ugc.aweme.minis.service.MinisReportServiceImpl
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS229S0300000_18
import kotlin.jvm.internal.AwS377S0200000_18
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS580S0100000_18
import kotlin.jvm.internal.AwS614S0100000_18
import kotlin.text.a0

/**
 * Click listener shared by several screens; [type] selects the handler,
 * [owner] is the view, widget or callback that handles the click and [data] the item it acts on.
 */
open class ViewClickListener(
    @JvmField var data: Any?,
    @JvmField var owner: Any?,
    @JvmField val type: Int
) : View.OnClickListener {


    final override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val item = owner as TryOnCarouselItem
                item.host.notifyClick(null)
                TryOnEntry.reportClick(item.host, data as Map<String, Any?>, "dark_page")
            }
            1 -> {
                val fragment = owner as BigProductCardAssem
                val tracker = fragment.getViewModel().getTracker()
                val currentPage = fragment.getCurrentPosition()
                val showType = InnerFlowPageUtils.getSheetModeName(fragment.getViewModel())
                val cardInfo = data as ProductCardItem2
                val trackKey = cardInfo.product.productId ?: ""
                val copy = fragment.buildTrackKey(cardInfo.trackIdSource)
                val carousel = fragment.imageCarousel
                val currentImageUri = carousel?.getCurrentItem()?.getUri() ?: ""
                val totalImageCount = carousel?.getImageCount() ?: 0
                val currentPosition = carousel?.getCurrentPosition() ?: 0
                val trackMap = cardInfo.product.bcmStandardTrack?.let { 
                    BcmChainParamExtractor.extract(it) 
                }

                val eventParams = mutableMapOf<String, Any?>(
                    "item_order" to currentPage,
                    "page_show_type" to showType,
                    "source_page_type" to InnerFlowPageUtils.getSourcePageType(tracker.sourceInfo)
                )

                if (currentPage != 0) {
                    eventParams["source_module"] = InnerFlowPageUtils.getSourceModuleName(
                        false,
                        tracker.sourceInfo
                    ) ?: ""
                }

                eventParams["track_id"] = copy
                eventParams["product_id"] = trackKey
                eventParams["photo_id"] = currentImageUri
                eventParams["photo_num"] = totalImageCount
                eventParams["position_rank"] = currentPosition
                eventParams["photo_type"] = 0
                eventParams["is_video"] = 0
                trackMap?.let { eventParams.putAll(it) }

                tracker.sendEvent(
                    "tiktokec_product_photo_click",
                    null,
                    eventParams
                )

                fragment.onProductClick(view, cardInfo, "picture")
            }
            2 -> {
                val assem = owner as ECTrendingVideoAssem
                assem.getViewModel().clickState.action = "next"
                val v = assem.getView()
                ViewEventBinder3.bindEvent(
                    v,
                    EventParams17(),
                    TrendingLinkHelper.buildMallParams(assem.getViewModel().data?.mallId),
                    assem.getViewModel().trackParams,
                    AwS580S0100000_18(assem, 65)
                )
                val holder = data as TrendingAwemeHolder
                TrendingLinkHelper.openMallPage(
                    holder.aweme,
                    holder.sceneId,
                    assem.getViewModel().data?.mallSource,
                    assem.getViewModel().data?.mallId,
                    true
                )
            }
            3 -> {
                (owner as Function1<PaymentMethod, *>).invoke(data as PaymentMethod)
            }
            4 -> {
                (owner as Function1<PaymentMethod, *>).invoke(data as PaymentMethod)
            }
            5 -> {
                val done = owner as Function0<*>
                done.invoke()
                val pageId = TuxSheet._pnsPageId
                SheetHelper.applyState(data as View, SuccessSheetState.INSTANCE)
            }
            6 -> {
                val fragment = owner as UsPdpTopStoreIdentityReusedAssem
                val vm = fragment.getVm()
                val contentView = fragment.getContentView()
                val context = fragment.getView().getContext()
                val activity = FragmentUtils2.getActivity(fragment)
                val pdpFragment = FragmentFinder.findFragment(fragment.getView()) as? PdpFragment
                val module = data as UsPdpTopStoreIdentityModuleVO
                val liveInfo = module.liveInfo
                if (liveInfo != null) {
                    ViewEventBinder3.bindClick(contentView, ActionParams2(), AwS229S0300000_18(liveInfo, vm, module, 51))
                    val jumpAction = liveInfo.jumpAction
                    val value = JumpType.PREVIOUS.getValue()
                    if (jumpAction != null && jumpAction == value) {
                        vm.pageNavigator.backToPrevious(activity, pdpFragment)
                    } else {
                        val value1 = JumpType.LIVEROOM.getValue()
                        if (jumpAction != null && jumpAction == value1) {
                            EventTracker.logEvent("livesdk_live_play", AwS229S0300000_18(liveInfo, vm, module, 52))
                            val link = liveInfo.link
                            if (link != null && !a0.LJJJ(link)) {
                                vm.openLink(context, link, UsPdpTopStoreIdentityVM.buildTrackParams(module), DaInfoFiller.fill(liveInfo.daInfo))
                                return
                            }
                        } else {
                            val value2 = JumpType.SHOPPAGE.getValue()
                            if (jumpAction != null && jumpAction == value2) {
                                val liveInfo1 = module.liveInfo
                                if (liveInfo1 != null) {
                                    val link = liveInfo1.link
                                    if (link != null && !a0.LJJJ(link)) {
                                        vm.openLink(context, link, UsPdpTopStoreIdentityVM.buildTrackParams(module), DaInfoFiller.fill(liveInfo.daInfo))
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
            7 -> {
                val fragment = owner as SeaPdpBodyWidget
                val pageSessionSource = fragment.getViewModel().pageSessionSource
                if (pageSessionSource != null) {
                    PdpTracker3.sendAdvertiseEvent(
                        pageSessionSource,
                        "to_top",
                        null,
                        null,
                        30
                    )
                }
                // Scroll the body list back to the top
                val contentView: RecyclerView = (data as View).findViewById<SwipeFlingRecyclerView>(R.id.sap)
                val listener = ScrollListener12(
                    AwS545S0100000_18(fragment, 2130),
                    contentView,
                    5
                )
                contentView.addOnScrollListener(listener)
                contentView.smoothScrollToPosition(0)
            }
            8 -> {
                val fragment = owner as PdpBodyWidget
                val sessionSource = fragment.getViewModel().sessionSource
                if (sessionSource != null) {
                    PdpTracker2.sendModuleEvent(
                        sessionSource,
                        "to_top",
                        null,
                        null,
                        null,
                        null,
                        30
                    )
                }
                val rv: RecyclerView = (data as View).findViewById<TracedFlingRecyclerView>(R.id.sap)
                val listener = ScrollListener12(
                    AwS545S0100000_18(fragment, 2173),
                    rv,
                    4
                )
                rv.addOnScrollListener(listener)
                rv.smoothScrollToPosition(0)
            }
            9 -> {
                val widget = owner as SkuPanelCounterWidget
                widget.withState(
                    widget.getViewModel(),
                    AwS377S0200000_18(owner as SkuPanelCounterWidget, data as TuxIconView, 98)
                )
                (owner as SkuPanelCounterWidget).reportOperated()
            }
            10 -> {
                val widget2 = owner as SkuPanelCounterWidget
                widget2.withState(
                    widget2.getViewModel(),
                    AwS377S0200000_18(owner as SkuPanelCounterWidget, data as TuxIconView, 99)
                )
                (owner as SkuPanelCounterWidget).reportOperated()
            }
            11 -> {
                val fragment = owner as SkuSpecView2
                val listener = fragment.sizeGuideListener
                if (listener != null) {
                    listener.onSizeGuideClick(data as SizeGuide)
                }
            }
            12 -> {
                val activity = TuxDialogHelper.findActivity(owner as MinisPrivacySettingActivity)
                if (activity != null) {
                    MinisAuthRouter.openAuthPage(activity, (owner as MinisPrivacySettingActivity).metaResp)
                }
                val isLight = !ThemeUtils.isDarkTheme(owner as MinisPrivacySettingActivity)
                val contentParams = ParamsBuilder()
                contentParams.putString("background", (if (isLight) MinisTheme.LIGHT else MinisTheme.DARK).getValue())
                contentParams.putString("click_type", "data derived from the Minis")
                contentParams.putString("action", "")
                val schemaData = MinisSession.schemaData
                contentParams.putAllMap(schemaData?.getSceneId())
                EventTracker7.report("tm_privacy_settings_page_click", contentParams.params)
                val logLevel = LogConfig.level
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder()
                        .append((data as LinearLayout).javaClass.simpleName)
                        .append("#openFeedback")
                )
            }
            13 -> {
                val svService = (owner as MinisReportOrderActivity).counterView
                svService?.getMessage()?.toString()?.let { orderId ->
                    val reportService = MinisReportServiceImpl.getInstance()
                    MinisSession.getCurrentClientKey()?.let { key ->
                        reportService.deleteReport(orderId, AwS614S0100000_18(owner as MinisReportOrderActivity, 250))
                    }
                }
                val logLevel = LogConfig.level
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder()
                        .append((data as TuxButton).javaClass.simpleName)
                        .append("#submitReport")
                )
            }
            14 -> {
                val viewHolder = owner as MinisReportFeedbackActivity
                val reason = when(viewHolder.selectedReason) {
                    1 -> "TTMinis_reportFeedback_experienceAndUsagePage_optionOne"
                    2 -> "TTMinis_reportFeedback_experienceAndUsagePage_optionTwo"
                    3 -> "TTMinis_reportFeedback_experienceAndUsagePage_optionThree"
                    4 -> "TTMinis_reportFeedback_experienceAndUsagePage_optionFour"
                    5 -> "TTMinis_reportFeedback_experienceAndUsagePage_optionFive"
                    6 -> "TTMinis_reportFeedback_experienceAndUsagePage_optionSix"
                    else -> ""
                }
                val description = viewHolder.reportInput?.getMessage().toString()
                if (reason.isEmpty()) {
                    ToastBuilder6(viewHolder).let { builder ->
                        builder.setMessage(viewHolder.getString(R.string.lfv))
                        builder.show()
                    }
                } else {
                    MinisReportServiceImpl.getInstance().let { reportService ->
                        MinisSession.getCurrentClientKey()?.let { key ->
                            reportService.updateReport(reason, description, AwS614S0100000_18(viewHolder, 251))
                        }
                    }
                }
                val logLevel = LogConfig.level
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder()
                        .append((data as TuxButton).javaClass.simpleName)
                        .append("#submitReport")
                )
            }
            15 -> {
                val selectedAddon = ListUtils17.getOrNull(
                    (data as USAddonOrderCell).savedSelectedIndex,
                    (owner as AddonOrder2).skuInfos
                )
                val skuId = selectedAddon?.skuId
                if (skuId != null && (owner as AddonOrder2).selectionMap?.get(skuId) == true) {
                    // The shown add-on is already selected: cancel it
                    val addonItems = ArrayList<AddonProductInfo>()
                    val iterator = (owner as AddonOrder2).skuInfos.iterator()
                    while (iterator.hasNext()) {
                        val info = iterator.next()
                        val addonInfo = AddonProductInfo(
                            info.skuTitle ?: "",
                            arrayListOf<String>().apply {
                                info.skuId?.let { add(it) }
                            }
                        )
                        addonItems.add(addonInfo)
                    }

                    val adapter = data as USAddonOrderCell
                    val trackParams = adapter.buildTrackParams(
                        ListUtils17.getOrNull(adapter.savedSelectedIndex, (owner as AddonOrder2).skuInfos),
                        adapter.savedSelectedIndex
                    )
                    trackParams["click_area"] = ActionSource.CHANGE.getValue()
                    trackParams["action_type"] = "cancel"
                    val skuTrackNames = adapter.getOrderVM().skuTrackNames
                    val currentSkuId = ListUtils17.getOrNull(adapter.savedSelectedIndex, (owner as AddonOrder2).skuInfos)?.skuId
                    val optionName = skuTrackNames.get(currentSkuId) ?: ""
                    EventTracker25.logSelectOption(
                        "tiktokec_product_select_option",
                        optionName,
                        trackParams,
                        adapter.trackExtras
                    )
                    ListUtils17.getOrNull(adapter.savedSelectedIndex, (owner as AddonOrder2).skuInfos)?.let { info ->
                        OrderSubmitAssemViewModel.submitAddonChange(
                            adapter.getOrderVM(),
                            owner as AddonOrder2,
                            false,
                            addonItems,
                            info,
                            null,
                            null,
                            ChangeType.ADDON_PRODUCT_CHANGE,
                            48
                        )
                    }
                } else {
                    // Show the next add-on
                    val adapter = data as USAddonOrderCell
                    val nextIndex = (adapter.savedSelectedIndex + 1) % (owner as AddonOrder2).skuInfos.size
                    ListUtils17.getOrNull(nextIndex, (owner as AddonOrder2).skuInfos)?.let { info ->
                        val itemView = adapter.itemView.findViewById<SkuItemView3>(R.id.a9m)!!
                        val selected = (owner as AddonOrder2).selectionMap?.get(info.skuId) ?: false
                        itemView.bindSkuInfo(
                            owner as AddonOrder2,
                            info,
                            nextIndex,
                            selected,
                            adapter.clickListener
                        )
                        adapter.trackProductShow(info, nextIndex)
                        adapter.getOrderVM().selectedSkuTitle = info.skuTitle
                        adapter.savedSelectedIndex = nextIndex
                    }
                    adapter.addDisplaySkuToOrder()
                }
                EventTracker25.logEvent(EventTracker25.instance, "add_on_product_change", null, (data as USAddonOrderCell).getOrderVM().buildBaseParams(false),
                        "order_submit", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, "add_on_module", null, -14, 98303)
            }
            16 -> {
                if ((owner as CardInputHolder).getInputView().getIndicatorType() == 1) {
                    (owner as CardInputHolder).getInputWithIndicatorEditTextFromXml().setText(null)
                    
                    val holder2 = data as BANormalElementVH
                    val eventParams = mutableMapOf<String, Any>()
                    eventParams.putAll(CommonParams.params)
                    eventParams["button_name"] = "delete"
                    holder2.inputName?.let { eventParams["input_box_name"] = it }
                    EventTracker.logClick("tiktokec_button_click", eventParams)
                }
            }
            17 -> {
                val pop = (owner as InsuranceDisplay).insurancePopup
                if (pop != null) {
                    val vh1 = data as InsuranceDisplayVH
                    vh1.getViewModel().certStatusIndex.showPopup(pop, null)
                    ViewEventBinder3.bindClick(vh1.itemView, ActionParams2(), AFwS247S0000000_18.`get$arr$`(600))
                }
            }
            18 -> {
                val holder2 = owner as ATMSaveNewCardViewHolder
                val next = !holder2.getCheckBoxView().isChecked
                val trackParams = HashMap<String, String>()
                trackParams["page_name"] = "atm_card_info"
                trackParams["button_type"] = if (next) "save" else "cancel"
                trackParams["pay_bind_status"] = "0"
                PaymentTracker2.trackEvent(PaymentTracker2.instance, "save", trackParams, null, null, null, null, null, 124)

                SettingsManager.getInstance()
                if (SettingsManager.getBooleanValue("ecom_piclip_payment_method_save_block_switch", true)) {
                    val exceptionUx = (data as SaveNewCardItem2).content
                    if (exceptionUx != null && next) {
                        ExceptionHandler.showExceptionUxIfBlockSave(
                            view,
                            exceptionUx,
                            AFwS195S0000000_18.`get$arr$`(917),
                            AFwS195S0000000_18.`get$arr$`(918),
                            null,
                            null
                        )
                        return
                    }
                }

                val cached = KevaRepo.keva.getInt("ccdc_local_retention_count", 0)
                val limit = PaymentSecurityConfigHolder.localRetentionLimit
                if (limit != 0 && cached < limit && !next) {
                    // Unchecking is intercepted by the retention prompt
                    val model = holder2.getViewModel()
                    model.getCachedEnterParam = AwS580S0100000_18(holder2, 838)
                    model.setState(AFwS247S0000000_18.`get$arr$`(583))
                    return
                }
                holder2.getCheckBoxView().setChecked(next)
                holder2.getRadioView().setChecked(next)
                holder2.getViewModel().submitting = next
            }
            19 -> {
                val callback = owner as Function1<ViewGroup, *>?
                callback?.invoke(data as ViewGroup)
            }
            20 -> {
                val cardInput = owner as CardNumberInput
                val sceneStartTimes = cardInput.getPaymentLogger()?.sceneStartTimes
                if (sceneStartTimes != null && !sceneStartTimes.containsKey(CardNumberInput::class.java.simpleName)) {
                    cardInput.getPaymentLogger()?.run {
                        log(null, "card_number")
                        startScene(CardNumberInput::class.java.simpleName)
                    }
                }

                cardInput.getPaymentLogger()?.let { logger ->
                    val payment = data as PaymentMethod
                    PaymentLogger.logEvent(logger, "card_number_ocr", null, null, null, null,
                            payment.bindInfo?.bindStatus, null, null, null, null, null, null, null, null, null,
                            null, null, null, 524252)
                }

                cardInput.getPaymentLogger()?.startScene("ocr_scanning")
                cardInput.getRequestOcr().invoke()
            }
            21 -> {
                val activity = TuxDialogHelper.findHostActivity((owner as PaymentRegionView).getContext())
                if (activity != null) {
                    val element = data as ElementDTO
                    val regionView = owner as PaymentRegionView
                    val expDetailCount = element.subElementDTOList?.size ?: 0
                    RegionPickerHelper.showRegionPicker(0, null, null, expDetailCount,
                            activity.getSupportFragmentManager(), null, AwS545S0100000_18(regionView, 3012),
                            AwS614S0100000_18(regionView, 412), null, null, null, null, null, null, null, null, null, null, false,
                            null, null, null, null, null, null, null, 268435023)
                    regionView.getOnRegionPanelStatus().invoke(HalfFragmentState.Open)
                }
            }
            22 -> {
                val holder2 = owner as RoutableLabel
                val willSelect = !holder2.getCheckBox().isChecked
                SettingsManager.getInstance()
                if (SettingsManager.getBooleanValue("ecom_piclip_payment_method_save_block_switch", true)) {
                    val exceptionUx = (data as PaymentMethod).exceptionUX
                    if (exceptionUx != null && willSelect) {
                        ExceptionHandler.showExceptionUxIfBlockSave(
                            view,
                            exceptionUx,
                            AFwS195S0000000_18.`get$arr$`(955),
                            AFwS195S0000000_18.`get$arr$`(956),
                            null,
                            null
                        )
                        return
                    }
                }

                holder2.getCheckBox().setChecked(willSelect)
                holder2.getOnValueChange().invoke(holder2.getValue())
            }
            23 -> {
                if ((owner as DateInputHolder).getInputView().getIndicatorType() == 1) {
                    (owner as DateInputHolder).getInputWithIndicatorEditTextFromXml().setText(null)
                    
                    val formData = data as ElementDTO
                    val inputName = PaymentTracker2.resolveInputName(formData.paramName)
                    PaymentTracker2.trackEvent(
                        PaymentTracker2.instance,
                        "delete",
                        MapUtils.of(Pair("input_box_name", inputName)),
                        null, null, null, null, null, 124
                    )
                }
            }
            24 -> {
                val holder2 = owner as CCDCPromotionBannerViewHolder
                val payment = data as PaymentMethodHolder
                val paymentMethodId = payment.MaskCallbacks.id
                if (InstallmentInfoHelper.hasCciPrefix(paymentMethodId) && 
                    !InstallmentRules.isIndependentPricingMethod(InstallmentRules.instance, payment.MaskCallbacks)) {
                    InstallmentInfoHelper.dispatchPromotion(
                        payment.MaskCallbacks.installmentInfo,
                        payment.MaskCallbacks,
                        "installment_card_info",
                        holder2.getCurrentLifecycleOwner()?.lifecycleScope,
                        null,
                        AwS580S0100000_18(holder2, 1011)
                    )
                } else if (InstallmentRules.isIndependentPricingMethod(InstallmentRules.instance, payment.MaskCallbacks) && 
                          payment.MaskCallbacks.paymentServiceFeeInfo != null) {
                    if (PaymentMethod.flattenPromotions(payment.MaskCallbacks, false, 3).isEmpty()) {
                        InstallmentRules.queryPromotionLink(
                            payment.MaskCallbacks,
                            payment.MaskCallbacks.paymentServiceFeeInfo,
                            "installment_card_info",
                            holder2.getCurrentLifecycleOwner()?.lifecycleScope,
                            AwS580S0100000_18(holder2, 1013)
                        )
                        return
                    }
                    val method1 = payment.MaskCallbacks
                    val lifecycleScope = holder2.getCurrentLifecycleOwner()?.lifecycleScope
                    val callback = AwS580S0100000_18(holder2, 1014)
                    val promotionLink = EcPaymentPromotionConfigSettings.getConfig().promotionLink
                    if (promotionLink != null) {
                        val marketingInfos = ArrayList<Any?>()
                        val currencyRef = ObjectRef<Any?>()
                        LinkedHashSet<Any?>()
                        if (method1 != null) {
                            // The first promotion of the sub-methods gives the currency and the link
                            val subPaymentMethods = method1.subPaymentMethods
                            var link: String? = null
                            if (subPaymentMethods != null) {
                                var found = false
                                for (sub in subPaymentMethods) {
                                    val promotionInfo = sub.promotionInfo
                                    if (promotionInfo != null) {
                                        for (promotion in promotionInfo) {
                                            marketingInfos.add(PaymentMarketingInfo(promotion.getPromotionId(), sub.id,
                                                    promotion.getPromotionAmountValue(), null, null, null, null))
                                            if (!found) {
                                                currencyRef.element = promotion.getPromotionCurrency()
                                                link = promotion.getPromotionLink()
                                                found = true
                                            }
                                        }
                                    }
                                }
                            }
                            val feeInfo: PaymentServiceFeeInfo? = method1.paymentServiceFeeInfo
                            if (link.isNullOrEmpty()) {
                                if (feeInfo == null) {
                                    callback.invoke(null)
                                    return
                                }
                                link = feeInfo.getPaymentPromotionInfo()?.getPromotionLink()
                            }
                            feeInfo?.getPaymentFeePromotionBasicInfos()?.let { marketingInfos.addAll(it) }
                            if (!link.isNullOrEmpty() && marketingInfos.isNotEmpty()) {
                                if (CashierSessionManager.cashier != null) {
                                    callback.invoke(PromotionLinkBuilder.build(
                                        promotionLink,
                                        link,
                                        CashierSessionManager.cashier,
                                        currencyRef.element as String?,
                                        0,
                                        JsonMapUtils6.toJson(marketingInfos)
                                    ))
                                    return
                                }
                                if (lifecycleScope != null) {
                                    CoroutineLauncher6.launch(lifecycleScope, null, null,
                                            PromotionLinkCoroutine("installment_card_info", callback, promotionLink, link,
                                                    currencyRef, marketingInfos, null), 3)
                                }
                                return
                            }
                        }
                        callback.invoke(null)
                    }
                } else {
                    val baseUrl = EcPaymentPromotionConfigSettings.getConfig().promotionLink
                    if (baseUrl != null) {
                        val promotions = ArrayList<PaymentMarketingInfo>()
                        val currency = ObjectRef<Any?>()
                        val link = ObjectRef<Any?>()
                        var isFirst = true

                        payment.MaskCallbacks.subPaymentMethods?.forEach { sub ->
                            val params = holder2.getCardViewModel().enterParams
                            val cachedMethod = if (params != null && params.promotionPaymentMethodSelect != null) {
                                InstallmentRules.instance.getCachedPaymentMethod(
                                    sub,
                                    params.promotionPaymentMethodSelect,
                                    "CCDCPromotionBannerViewHolder_openPromotionPage"
                                )
                            } else {
                                sub
                            }
                            val method = cachedMethod ?: sub

                            method.promotionInfo?.forEach { info ->
                                promotions.add(PaymentMarketingInfo(info.getPromotionId(), method.id,
                                        info.getPromotionAmountValue(), null, null, null, null))
                                if (isFirst) {
                                    currency.element = info.getPromotionCurrency()
                                    link.element = info.getPromotionLink()
                                    isFirst = false
                                }
                            }
                        }

                        val element = link.element as CharSequence?
                        if (element != null && element.length != 0 && promotions.isNotEmpty()) {
                            if (CashierSessionManager.cashier != null) {
                                PromotionLinkBuilder.build(
                                    baseUrl,
                                    (link.element as String?) ?: "",
                                    CashierSessionManager.cashier,
                                    currency.element as String?,
                                    0,
                                    JsonMapUtils6.toJson(promotions)
                                ).let { url -> holder2.openPromotionPage(url) }
                                return
                            }
                            val coroutine = CcdcPromotionCardCoroutine(
                                holder2,
                                baseUrl,
                                link,
                                currency,
                                promotions,
                                null
                            )
                            LifecycleUtils2.launchInViewModel(
                                holder2.getCardViewModel(),
                                EmptyCoroutineContext3.INSTANCE,
                                coroutine
                            )
                        }
                    }
                }
            }
            25 -> {
                if ((owner as CardInputHolder).getInputView().getIndicatorType() == 1) {
                    (owner as CardInputHolder).getInputWithIndicatorEditTextFromXml().setText(null)
                    
                    val formData = data as ElementDTO
                    val inputName = PaymentTracker2.resolveInputName(formData.paramName)
                    PaymentTracker2.trackEvent(
                        PaymentTracker2.instance,
                        "delete",
                        MapUtils.of(Pair("input_box_name", inputName)),
                        null, null, null, null, null, 124
                    )
                }
            }
            26 -> {
                val assem = owner as ECTrendingLiveAssem
                assem.getViewModel().clickState.action = "next"
                val v = assem.getView()
                ViewEventBinder3.bindEvent(
                    v,
                    EventParams17(),
                    TrendingLinkHelper.buildMallParams(assem.getViewModel().data?.mallId),
                    assem.getViewModel().trackParams,
                    AwS580S0100000_18(assem, 1021)
                )
                val holder = data as TrendingLiveRoomHolder
                TrendingLinkHelper.openMallPage(
                    holder.aweme,
                    holder.sceneId,
                    assem.getViewModel().data?.mallSource,
                    assem.getViewModel().data?.mallId,
                    true
                )
                assem.pause()
            }
            27 -> {
                if ((owner as CardInputHolder).getInputView().getIndicatorType() == 1) {
                    (owner as CardInputHolder).getInputWithIndicatorEditTextFromXml().setText(null)
                    
                    val formData = data as ElementDTO
                    val inputName = PaymentTracker2.resolveInputName(formData.paramName)
                    PaymentTracker2.trackEvent(
                        PaymentTracker2.instance,
                        "delete",
                        MapUtils.of(Pair("input_box_name", inputName)),
                        null, null, null, null, null, 124
                    )
                }
            }
            else -> {
            }
        }
    }

}
