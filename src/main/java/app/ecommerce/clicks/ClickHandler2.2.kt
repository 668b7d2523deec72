package app.ecommerce.clicks

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.ActionMarker3
import app.ui.ActionType4
import app.ui.ActivityFragmentUtil
import app.ui.AddonTrackHolder
import app.ui.CheckoutActionMarker
import app.ui.DialogUtils5
import app.ui.EventDispatcher3
import app.ui.EventLogger
import app.ui.EventTracker25
import app.ui.FragmentDismissUtils
import app.ui.FragmentUtils2
import app.ui.ImageClickReporter
import app.ui.ImagePageChangeListener
import app.ui.ImageUrlChecker
import app.ui.InnerTipsVO
import app.ui.ListUtils17
import app.ui.MXAggregationOrderVO
import app.ui.MainOrderState
import app.ui.MergeMxTwoIdentities
import app.ui.PaymentLoggerProvider
import app.ui.PaymentTracker2
import app.ui.PhotoInfoFactory
import app.ui.ProductCardItem2
import app.ui.Result2
import app.ui.ResultStatus8
import app.ui.RichProgressView
import app.ui.SpecSelectorLayout
import app.ui.SuccessSheetState
import app.ui.SwitchCell3
import app.ui.ThrottledClickListener7
import app.ui.TryOnEntry
import app.ui.VoucherPopup
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.us.view.UsOspBottomWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.identity.AddressIdentityAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.identity.AddressIdentityEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.identity.AddressIdentityViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.mainorder.USCombinedSkuMainOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.shop.MXAggregationOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.OspAggregationOrderModuleViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.SaveNewCardViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.SaveDisplayInfoContent
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoOption
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoPanel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.lowpricerecommendation.PdpRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.sku.BaseSkuFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuSinglePropsCell
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECAddressIdentityConfig
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.module.bigcard.BigProductCardAssem
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityLabelData
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS17S2000000_18
import kotlin.jvm.internal.AwS229S0300000_18
import kotlin.jvm.internal.AwS377S0200000_18
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS54S1300000_18
import kotlin.jvm.internal.AwS580S0100000_18
import kotlin.jvm.internal.AwS647S0100000_18

// Click handlers; each one reads the values it works on from TARGET and EXTRA.
class ClickHandler2(
    @JvmField var TARGET: Any?,
    @JvmField var EXTRA: Any?
) : ThrottledClickListener7() {

    companion object {

        @JvmStatic
        fun onIdentityConfirmClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val assem = handler.TARGET as AddressIdentityAssem
                var option: IdentityInfoOption? = assem.selectedOption
                if (option != null) {
                    val inputView = assem.inputView
                    val upper: String =
                        inputView?.text?.toString()?.uppercase() ?: ""
                    option = option.copy(option.type, option.name, upper, option.hint, option.encryptCpfInfo)
                }
                assem.selectedOption = option
                if (MergeMxTwoIdentities.isMergeMxTwoIdentitiesEnabled()) {
                    // 1 = RFC, 2 = CURP, chosen by the length of the entered value
                    val type =
                        if ((assem.selectedOption?.value
                                ?: "").length <= ECAddressIdentityConfig.getConfig().rfcLength
                        ) 1 else 2
                    if (assem.selectedOption?.type != type) {
                        val typeInfo =
                            assem.options?.find { it.type == type }
                        val current = assem.selectedOption
                        assem.selectedOption = current?.copy(type, typeInfo?.name, current.value, typeInfo?.hint, current.encryptCpfInfo)
                    }
                }
                val viewModel: AddressIdentityViewModel = assem.viewModelDelegate.value
                val opt12: IdentityInfoOption? = assem.selectedOption
                val radioCheck =
                    if (opt12 != null && opt12.type != null) {
                        val t = opt12.type
                        if (t != null) {
                            val value = opt12.value ?: ""
                            if (t == 1) {
                                viewModel.identityType = "rfc"
                                if (value.length != ECAddressIdentityConfig.getConfig().rfcLength) ResultStatus8.FAIL_RFC_1
                                else if (!Regex(ECAddressIdentityConfig.getConfig().rfcRule1).matches(value)) ResultStatus8.FAIL_RFC_2
                                else if (!Regex(ECAddressIdentityConfig.getConfig().rfcRule2).matches(value.substring(6, 10))) ResultStatus8.FAIL_RFC_3
                                else ResultStatus8.SUCCESS
                            } else if (t == 2) {
                                viewModel.identityType = "curp"
                                if (value.length != ECAddressIdentityConfig.getConfig().curpLength) ResultStatus8.FAIL_CURP_1
                                else if (!Regex(ECAddressIdentityConfig.getConfig().curpRule1).matches(value)) ResultStatus8.FAIL_CURP_2
                                else if (!Regex(ECAddressIdentityConfig.getConfig().curpRule2).matches(value.substring(6, 10))) ResultStatus8.FAIL_CURP_3
                                else ResultStatus8.SUCCESS
                            } else ResultStatus8.FAIL_OTHER
                        } else ResultStatus8.FAIL_OTHER
                    } else ResultStatus8.FAIL_OTHER
                EventDispatcher3.dispatch(view, ActionMarker3(), AwS580S0100000_18(assem, 998))
                EventDispatcher3.dispatch(view, CheckoutActionMarker(), AwS229S0300000_18(assem, radioCheck, handler.EXTRA as IdentityInfoPanel?, 113))
                if (radioCheck == ResultStatus8.SUCCESS) {
                    assem.state.continuation?.resumeWith(Result2(assem.selectedOption))
                    assem.inputView?.setValidationStatus(0)
                    val parent = assem.parent
                    if (parent is AddressIdentityEditFragment) {
                        val fragment: Fragment = parent
                        FragmentDismissUtils.setFragmentDismissCallback(fragment, SuccessSheetState)
                    }
                } else {
                    assem.formField?.setExpanded(true)
                    assem.inputView?.setValidationStatus(3)
                }
            }
        }

        @JvmStatic
        fun onLearnMoreSaveCardClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val vm = (handler.TARGET as SaveNewCardViewHolder).saveCardViewModel
                val info = handler.EXTRA as SaveDisplayInfoContent?
                info?.let { content ->
                    val title = content.title
                    if (title != null) {
                        val desc = content.desc
                        if (desc != null) {
                            vm.setState(AwS17S2000000_18(title, desc, 8))
                        }
                    }
                }
                PaymentTracker2.logButtonClick(PaymentTracker2.INSTANCE, "learn_more_save_card", null, null, null, null, null, null, 126)
            }
        }

        @JvmStatic
        fun onLowerPriceRecClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.TARGET as PdpRecommendVH).openSameRecommend()
                val sdk = (handler.TARGET as PdpRecommendVH).pdpViewModel.clickLogger
                sdk?.reportClick(
                    "lower_price_rec",
                    null,
                    "0",
                    handler.EXTRA as Map<String?, String?>?,
                    null,
                    null,
                    null
                )
            }
        }

        @JvmStatic
        fun onPdpRecommendClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.TARGET as PdpRecommendVH).openSameRecommend()
                val recommendViewModel = (handler.TARGET as PdpRecommendVH).recommendViewModel
                val holder = handler.TARGET as PdpRecommendVH
                val map = handler.EXTRA as Map<String?, String?>?
                EventDispatcher3.dispatchFromHolder(
                    holder,
                    ActionMarker3(),
                    AwS377S0200000_18(recommendViewModel, map, 331)
                )
            }
        }

        @JvmStatic
        fun onSkuPropsClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val vm = SkuSinglePropsCell.getSkuPanelVM(
                    handler.EXTRA as AssemVMLazy?
                )
                var base: BaseSkuFragment<*>? = null
                val target = handler.TARGET
                val lifecycleOwner = (target as SkuSinglePropsCell).currentLifecycleOwner
                val activityOrFragment = ActivityFragmentUtil.findFragment(lifecycleOwner)
                if (activityOrFragment is BaseSkuFragment<*>) {
                    base = activityOrFragment
                }
                vm.bindSkuFragment(base)
            }
        }

        @JvmStatic
        fun onTiktokEcButtonClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.TARGET as TryOnEntry).markClicked(null)
                val entry = handler.TARGET as TryOnEntry
                val map = handler.EXTRA as Map<String?, String?>?
                val addonMap = AddonTrackHolder.trackParams
                EventLogger.logEvent(
                    "tiktokec_button_click",
                    AwS54S1300000_18(addonMap, entry, map, "main_pic", 9)
                )
            }
        }

        @JvmStatic
        fun onSizeGuideClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val specListener = (handler.TARGET as SpecSelectorLayout).clickListener
                specListener?.onSizeGuideClick(handler.EXTRA as SizeGuide?)
            }
        }

        @JvmStatic
        fun onBigCardOtherClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.TARGET as BigProductCardAssem).onProductClick(view, handler.EXTRA as ProductCardItem2?, "other")
            }
        }

        @JvmStatic
        fun onBigCardTitleClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.TARGET as BigProductCardAssem).onProductClick(view, handler.EXTRA as ProductCardItem2?, "title")
            }
        }

        @JvmStatic
        fun onMainPicClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.TARGET as TryOnEntry).markClicked(null)
                TryOnEntry.logEntryClick(handler.TARGET as TryOnEntry, handler.EXTRA as Map<String?, String?>?, "main_pic")
            }
        }

        @JvmStatic
        fun onMainPicTrackClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.TARGET as TryOnEntry).markClicked(null)
                val entry = handler.TARGET as TryOnEntry
                val map = handler.EXTRA as Map<String?, String?>?
                val addonMap = AddonTrackHolder.trackParams
                EventLogger.logEvent(
                    "tiktokec_button_click",
                    AwS54S1300000_18(addonMap, entry, map, "main_pic", 9)
                )
            }
        }

        @JvmStatic
        fun onAggregationOrderClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val cell = handler.TARGET as MXAggregationOrderCell
                val vm = cell.aggregationViewModel.getValue() as OspAggregationOrderModuleViewModel
                val orderVO = handler.EXTRA as MXAggregationOrderVO
                OspAggregationOrderModuleViewModel.selectAggregationOrder(
                    vm,
                    orderVO.orderKey,
                    orderVO.shippingTitle,
                    cell.fragment,
                    cell.orderSubmitViewModel,
                    null,
                    32
                )
                if (cell.orderSubmitViewModel.shouldReport()) {
                    val panel = cell.logisticPanel
                    val actionMarker = ActionType4()
                    EventDispatcher3.dispatch(
                        panel,
                        actionMarker,
                        AwS377S0200000_18(cell, orderVO, 16)
                    )
                }
            }
        }

        @JvmStatic
        fun onMinSpendInfoClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                EventTracker25.logOrderClick(EventTracker25.INSTANCE, "min_spend_info", null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, -2, 131071)
                val activity = FragmentUtils2.findActivity(handler.TARGET as UsOspBottomWidget?)
                if (activity != null) {
                    val supportFragmentManager = activity.supportFragmentManager
                    if (supportFragmentManager != null) {
                        val detail = (handler.EXTRA as InnerTipsVO).tipDetail
                        if (detail != null) {
                            val text = detail.content
                            if (text != null) {
                                val parent = (handler.TARGET as UsOspBottomWidget).infoLayout
                                if (parent != null) {
                                    val context = parent.context
                                    if (context != null) {
                                        val createMinimumAmountNotice = DialogUtils5.createMinimumAmountNotice(context, text)
                                        val title = detail.title
                                        val sheet = DialogUtils5.createBottomSheet(
                                            createMinimumAmountNotice,
                                            title ?: "",
                                            false,
                                            false,
                                            AwS647S0100000_18(view, 6),
                                            28
                                        )
                                        DialogUtils5.showSheet(sheet, supportFragmentManager, null, AwS545S0100000_18(view, 157), 4)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onImagePreviewClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val model = (handler.TARGET as USCombinedSkuMainOrderCell).mainOrderViewModel
                val imageView = handler.EXTRA as SmartImageView?
                val images = (model.vmDispatcher.state as MainOrderState).skuImages
                if (images != null) {
                    // Collects the first valid url of each image; the collected list is not used afterwards.
                    val validUrls = ArrayList<Any?>()
                    val firstUrls = ArrayList<Any?>()
                    for (image in images) {
                        val urls = image.toImageUrlModel().urlList
                        if (urls != null) {
                            for (url in urls as ArrayList<*>) {
                                if (ImageUrlChecker.isValid(url as String?)) {
                                    if (url != null) {
                                        firstUrls.add(url)
                                    }
                                    break
                                }
                            }
                        }
                    }
                    validUrls.addAll(firstUrls)
                    val photoList = ArrayList<Any?>()
                    for (image in images) {
                        val imageUrlModel = image.toImageUrlModel().urlList
                        photoList.add(
                            PhotoInfoFactory.createPhotoInfo(
                                imageUrlModel?.let { ListUtils17.pickUrl(it) } ?: "",
                                null,
                                image.uri
                            )
                        )
                    }
                    val helper = ImagePageChangeListener(imageView)
                    val popup = VoucherPopup(imageView!!.context)
                    (popup.pageSelectListeners as ArrayList<Any?>).add(helper)
                    popup.setItems(photoList)
                    popup.showAt(0, null)
                }
                EventDispatcher3.dispatch(
                    handler.EXTRA as SmartImageView?,
                    ImageClickReporter(),
                    AFwS247S0000000_18.`get$arr$`(71)
                )
            }
        }

        @JvmStatic
        fun onTrackViewClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.TARGET as RichProgressView).uitrack.track(handler.EXTRA as View?, null)
            }
        }

        @JvmStatic
        fun onSellerBadgeClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                SmartRouter.buildRoute(
                    (handler.EXTRA as USSESSellerModuleVH).itemView.context,
                    (handler.TARGET as StoreIdentityLabelData).explanationSchema
                ).open()
                val sdk = (handler.EXTRA as USSESSellerModuleVH).pdpViewModel.clickLogger
                sdk?.reportClick(
                    "shop_badge",
                    null,
                    null,
                    (handler.EXTRA as USSESSellerModuleVH).buildBadgeParams(),
                    null,
                    null,
                    null
                )
            }
        }

        @JvmStatic
        fun onUseShippingAddressClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val toggle = handler.TARGET as SwitchCell3
                toggle.setChecked(!toggle.arePagesCompatible())
                (handler.EXTRA as PaymentLoggerProvider).isUseShippingAddress = toggle.arePagesCompatible()
                (handler.EXTRA as PaymentLoggerProvider).onUseShippingAddressChange.invoke(toggle.arePagesCompatible())
                (handler.EXTRA as PaymentLoggerProvider).setAllElementsVisible(!toggle.arePagesCompatible())
            }
        }
    }
}
