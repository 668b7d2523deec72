package app.ecommerce.clicks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import app.ui.ActionMarker3
import app.ui.ActionParams2
import app.ui.BooleanHolder
import app.ui.BtmInfo
import app.ui.EventLogger
import app.ui.FeedViewMoreItem
import app.ui.LaneParamsJson
import app.ui.PaymentAssuranceSheet
import app.ui.PriceBannerView
import app.ui.ProductTrackParams
import app.ui.PromotionWaistBanner
import app.ui.SelectedLogisticInfo
import app.ui.ShopEntranceClickTrack
import app.ui.UniversalWaistView2
import app.ui.BasePaymentInput
import app.ui.InputView2
import app.ui.ParamsBuilder6
import app.ui.ViewUtils5
import app.ui.ThrottledClickListener7
import app.ui.ViewEventBinder3
import app.ui.LogisticGroupItem
import app.ui.LogisticGroupItemV2
import com.ss.android.ugc.aweme.ecommerce.base.osp.logisticpanel.AggregateLogisticPanelAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.productrecommend.ProductRecommendViewMoreCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExplainInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist
import java.util.ArrayList
import kotlin.concurrent.withLock
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS229S0300000_18
import kotlin.jvm.internal.AwS373S0200000_14
import kotlin.jvm.internal.AwS377S0200000_18

/**
 * Click listener that dispatches to one of many handlers selected by [kind].
 */
open class ClickHandler2(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
    @JvmField var extra: Any?
) : ThrottledClickListener7() {
    final override fun onThrottledClick(view: View) {
        when (kind) {
            0 -> onVoucherClick(this, view)
            1 -> onSchemaClick(this, view)
            2 -> onSellerBadgeClick(this, view)
            3 -> openDetailPage(this, view)
            4 -> onShopBadgeClick(this, view)
            5 -> openShopAboutLink(this, view)
            6 -> openSellerSchema(this, view)
            7 -> onSellerBadgeClick2(this, view)
            8 -> openShopSchema(this, view)
            9 -> onShopInfoClick(this, view)
            10 -> onAddToCartClick(this, view)
            11 -> onBuyNowClick(this, view)
            12 -> onBigCardOtherClick(this, view)
            13 -> onBigCardTitleClick(this, view)
            14 -> onMainPicClick(this, view)
            15 -> onMainPicTrackClick(this, view)
            16 -> onAggregationOrderClick(this, view)
            17 -> onMinSpendInfoClick(this, view)
            18 -> onImagePreviewClick(this, view)
            19 -> onTrackViewClick(this, view)
            20 -> onUseShippingAddressClick(this, view)
            21 -> submitShopMessage(this, view)
            22 -> openAboutShop(this, view)
            23 -> openShopBadge(this, view)
            24 -> onWaistInfoClick(this, view)
            25 -> onWaistInfoRetryClick(this, view)
            26 -> onSeaWaistInfoClick(this, view)
            27 -> onSeaWaistInfoRetryClick(this, view)
            28 -> showSizeGuide(this, view)
            29 -> onAddToCartClick2(this, view)
            30 -> onBuyNowClick2(this, view)
            31 -> onCartIconClick(this, view)
            32 -> onShopRecommendViewMore(this, view)
            33 -> onShopViewMoreClick(this, view)
            34 -> onPhaseTwoShopViewMore(this, view)
            35 -> onShopViewMore(this, view)
            36 -> onIconPopupClick(this, view)
            37 -> onTextPopupClick(this, view)
            38 -> onOrderAddressClick(this, view)
            39 -> onAddToCartClick3(this, view)
            40 -> onOtherAreaClick(this, view)
            41 -> onPictureClick(this, view)
            42 -> onTitleClick(this, view)
            43 -> onSeaShopViewMoreClick(this, view)
            44 -> onAddonLinkClick(this, view)
            45 -> onViewClick(this, view)
            46 -> onPromotionLinkClick(this, view)
            47 -> onTitleDetailClick(this, view)
            48 -> showPromotionDetail(this, view)
            49 -> selectSkuOption(this, view)
            50 -> selectSkuVariant(this, view)
            51 -> openShopCoupons(this, view)
            52 -> onIconLabelClick(this, view)
            53 -> clickCouponBadge(this, view)
            54 -> clickCouponStatus(this, view)
            55 -> clickCouponAction(this, view)
            56 -> onVoucherClick2(this, view)
            57 -> onDealsModuleClick(this, view)
            58 -> onAnnouncementClick(this, view)
            59 -> onSizeGuideClick2(this, view)
            60 -> onLearnMoreOneClickPayClick(this, view)
            61 -> onAuctionAddressClick(this, view)
            62 -> onPaymentMethodClick2(this, view)
            63 -> onAddPaymentClick(this, view)
            64 -> onNavBarCloseClick(this, view)
            65 -> onOpenLinkClick(this, view)
            66 -> onGotoShopClick(this, view)
            67 -> onShowDetailsClick(this, view)
            68 -> onCartBenefitClick(this, view)
            69 -> onLowPriceRecClick(this, view)
            70 -> onLowPriceRecMoreClick(this, view)
            71 -> onUseShippingAddressClick2(this, view)
            72 -> onBannerClick(this, view)
            73 -> onMuteToggleClick(this, view)
            74 -> onShopViewMoreClick2(this, view)
            75 -> onSkuClick(this, view)
            76 -> onRightButtonClick(this, view)
            77 -> onSingleButtonClick(this, view)
            78 -> onActivateClick(this, view)
            79 -> showPreOrderTips(this, view)
            80 -> notifyItemClick(this, view)
            81 -> onExplainClick(this, view)
            82 -> onSeaCouponFirstClick(this, view)
            83 -> onSeaCouponSecondClick(this, view)
            84 -> onSeaCouponThirdClick(this, view)
            85 -> onVoucherClick3(this, view)
            86 -> onDealsDiscountClick(this, view)
            87 -> onBottomButtonClick(this, view)
            88 -> onPaymentActivateClick(this, view)
            89 -> onAggregationOrderClick2(this, view)
            90 -> onLearnMoreSaveCardClick2(this, view)
            91 -> onSubPaymentClick(this, view)
            92 -> onShopPromotionClick(this, view)
            93 -> showAddCardPanel(this, view)
            94 -> updateLogisticSelection(this, view)
            95 -> onBannerClick2(this, view)
            96 -> showInputKeyboard(this, view)
            97 -> invokeCallback(this, view)
            98 -> onExplainInfoClick(this, view)
            99 -> onSlideEntranceClick(this, view)
            100 -> onCallbackClick(this, view)
            101 -> onEditDeliveryInstructionClick(this, view)
            102 -> onIdentityClick(this, view)
            103 -> onSelectCallbackClick(this, view)
            104 -> onIdentityAltClick(this, view)
            105 -> onUsAddressClick(this, view)
            106 -> onEditCardClick(this, view)
            107 -> onPaymentMethodClick(this, view)
            108 -> onPopUpMessageClick(this, view)
            109 -> onOpenSparkNavigationClick(this, view)
            110 -> onPaymentModuleClick(this, view)
            111 -> onInstallmentClick(this, view)
            112 -> onPurchaseNoticeClick(this, view)
            113 -> onIdentityConfirmClick(this, view)
            114 -> onLearnMoreSaveCardClick(this, view)
            115 -> onLowerPriceRecClick(this, view)
            116 -> onPdpRecommendClick(this, view)
            117 -> onSkuPropsClick(this, view)
            118 -> onTiktokEcButtonClick(this, view)
            119 -> onSizeGuideClick(this, view)
            else -> super.onThrottledClick(view)
        }
    }

    companion object {
        @JvmStatic
        fun showAddCardPanel(s: ClickHandler2, view: View?) {
            if (view != null) {
                val fragment = s.target as CCDCAddCardHalfFragment
                fragment.sheet = PaymentAssuranceSheet.show(s.extra as Context, fragment.childFragmentManager, fragment.sheet, fragment.getViewModel().viewModelScope)
            }
        }

        @JvmStatic
        fun updateLogisticSelection(s: ClickHandler2, view: View?) {
            if (view != null) {
                ViewEventBinder3.bindEvent(s.target as View, ActionMarker3(), AFwS247S0000000_18.`get$arr$`(674))
                val aggregateLogisticPanelViewModel = (s.extra as AggregateLogisticPanelAssem).getViewModel()
                val selected = ArrayList<SelectedLogisticInfo>()
                val continueClick = BooleanHolder()
                val panelItems = aggregateLogisticPanelViewModel.lock.withLock {
                    aggregateLogisticPanelViewModel.panelItems
                }
                for (item in panelItems) {
                    if (item is LogisticGroupItem) {
                        val options = item.options
                        if (options != null) {
                            for (option in options) {
                                if (option.selected) {
                                    selected.add(SelectedLogisticInfo(option.logistic?.logisticsServiceId))
                                    if (!option.confirmed) {
                                        continueClick.element = true
                                    }
                                }
                            }
                        }
                        continue
                    }
                    if (item is LogisticGroupItemV2) {
                        val options = item.options
                        if (options != null) {
                            for (option in options) {
                                if (option.selected) {
                                    selected.add(SelectedLogisticInfo(option.logistic?.logisticsServiceId))
                                    if (!option.confirmed) {
                                        continueClick.element = true
                                    }
                                }
                            }
                        }
                    }
                }
                aggregateLogisticPanelViewModel.setState(AwS373S0200000_14(selected, continueClick, 154))
            }
        }

        @JvmStatic
        fun onBannerClick2(s: ClickHandler2, view: View?) {
            if (view != null) {
                var actionListener = (s.target as PromotionWaistBanner).actionListener
                if (actionListener != null) {
                    val promotionWaist = s.extra as PromotionWaist
                    actionListener.handleAction((s.target as PromotionWaistBanner).context, promotionWaist.tailComponent.jumpSchema, promotionWaist.daInfo, ProductTrackParams.buildTrackKey(promotionWaist.btmCode, promotionWaist.tailComponent.btmCode))
                }
            }
        }

        @JvmStatic
        fun showInputKeyboard(s: ClickHandler2, view: View?) {
            if (view != null) {
                val editText = (s.target as InputView2).editText
                val service = ViewUtils5.getSystemService((s.extra as BasePaymentInput).contentViewFromXml.context, "input_method") as InputMethodManager
                editText.requestFocus()
                service.showSoftInput(editText, 0)
            }
        }

        @JvmStatic
        fun invokeCallback(s: ClickHandler2, view: View?) {
            if (view != null) {
                @Suppress("UNCHECKED_CAST") val callback = s.target as kotlin.jvm.functions.Function1<Any?, kotlin.Unit>
                callback.invoke((s.extra as PriceBannerView).data)
            }
        }

        @JvmStatic
        fun onExplainInfoClick(s: ClickHandler2, view: View?) {
            if (view != null) {
                var function = (s.target as UniversalWaistView2).infoClickListener
                if (function != null) {
                    function.invoke(s.extra as ExplainInfo)
                }
            }
        }

        @JvmStatic
        fun onSlideEntranceClick(s: ClickHandler2, view: View?) {
            if (view != null) {
                val entrance = (s.target as FeedViewMoreItem).slideEntrance
                val jumpSchema = entrance.jumpSchema
                if (jumpSchema != null) {
                    val triggeredEventVariants = entrance.triggeredEventVariants
                    if (triggeredEventVariants != null) {
                        val clickEvents = triggeredEventVariants.clickEvents
                        if (clickEvents != null) {
                            for (eventName in clickEvents) {
                                val productRecommendViewMoreCell = s.extra as ProductRecommendViewMoreCell
                                val feedViewMoreItem = s.target as FeedViewMoreItem
                                val model = productRecommendViewMoreCell.getViewModel()
                                var eventParams: Map<String, Any>? = null
                                if (model != null) {
                                    val bcmTracker = model.bcmTracker
                                    if (bcmTracker != null) {
                                        eventParams = bcmTracker.buildEventMap(BtmInfo(feedViewMoreItem.itemId, null))
                                    }
                                }
                                when (eventName) {
                                    "tiktokec_button_click" -> ViewEventBinder3.bindEvent(productRecommendViewMoreCell.itemView, ActionMarker3(), AwS377S0200000_18(feedViewMoreItem, eventParams, 278))
                                    "tiktokec_module_click" -> ViewEventBinder3.bindEvent(productRecommendViewMoreCell.itemView, ActionParams2(), AwS377S0200000_18(feedViewMoreItem, eventParams, 280))
                                    "tiktokec_shop_entrance_click" -> ViewEventBinder3.bindEvent(productRecommendViewMoreCell.itemView, ShopEntranceClickTrack(), AwS377S0200000_18(feedViewMoreItem, eventParams, 282))
                                    else -> {
                                        val model1 = productRecommendViewMoreCell.getViewModel()
                                        if (model1 != null) {
                                            val eventTracker = model1.eventTracker
                                            if (eventTracker != null) {
                                                EventLogger.logEvent(eventName, AwS229S0300000_18(eventTracker, feedViewMoreItem, eventParams, 130))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val productRecommendViewMoreCell2 = s.extra as ProductRecommendViewMoreCell
                    val model2 = productRecommendViewMoreCell2.getViewModel()
                    if (model2 != null) {
                        val pdpRecommendController = model2.getRecommendController()
                        if (pdpRecommendController != null) {
                            val itemView = (s.extra as ProductRecommendViewMoreCell).itemView
                            val itemId = (s.target as FeedViewMoreItem).itemId
                            val params = ParamsBuilder6<String, Any>()
                            params.putAll(LaneParamsJson.parseJsonToMap((s.target as FeedViewMoreItem).slideEntrance.jumpSchemaTrackParams))
                            pdpRecommendController.openRecommendLink(itemView, jumpSchema, itemId, params.build())
                        }
                    }
                }
            }
        }
    }
}
