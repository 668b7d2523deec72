package app.ecommerce.clicks

import addressform.EditRowBinding
import addressform.FieldRowBinding
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressLocation
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.map.viewholder.AddressDetailItemViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.common.view.CommerceHorizonBottomSheetDialogFragment
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic.LogisticAdapter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ShippingTextInfo
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ViewAllLocation
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.address.AddressViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.sea.pudo.SeaPudoViewAllViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.shop.ShopInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.summary.SummaryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.gift.USHalfFreeGiftCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.ShopMessageEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.USHalfProductWithGiftFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.common.global.GlobalPdpSelectVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.desc.ProductNoticeViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.promotion.PdpMallFlashSalePromotionViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.promotion.PdpPromotionResourceBannerViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.promotion.us.UsSellerPromotionVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.review.vh.UsLynxPdpReviewTitleVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.review.vh.UsPdpReviewTitleVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.shipping.global.GlobalShippingVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.shipping.global.TtfUkShippingVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.ImageSelectData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.PdpSkuHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v3.PdpSkuImageHolderV3
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.logisticis.UsShippingVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.properties.ProductPropVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.properties.TTFProductPropVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.returnpolicy.UsReturnPolicyVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.UsShopProfileVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.userright.illustrationmodule.UserRightsIllustrationVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.userright.listmodule.UserRightsListVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.userright.protectionmodule.UserRightsProtectionHorizontalVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.userright.protectionmodule.UserRightsProtectionVerticalVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.ranking.PdpRankHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.ranking.SeaPdpRankHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.review.onereview.PdpReviewViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shop.SaleDetailInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.components.button.ButtonComponentData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.components.button.ButtonComponentModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.dto.PdpComponentCard
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.DeductibleVoucherReminder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProtectionModuleContent
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RankInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.module.promotion.SeaPdpPromotionResourceBannerViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoCardDTO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.logisticis.SeaShippingVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.customerreview.PdpReviewHeadViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.customerreview.SeaPdpReviewHeadViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shippingservice.PdpDeliveryServiceViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skunew.SeaPdpSkuVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright.SeaUserRightViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBottomNavBarWidgetNew
import com.ss.android.ugc.aweme.ecommerce.base.pdp.subpage.SizeGuideFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewFilterStruct
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewItemStruct
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.adapter.RegionAdapter
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.USLogisticVH
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticdistrict.USLogisticSelectByDistrictVH
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticselectzipcode.EULogisticSelectByZipcodeVH
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticselectzipcode.USLogisticSelectByZipcodeVH
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.slidingview.ui.SearchTop1SlidingViewCell
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.slidingview.ui.Top1CardSlidingViewAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.ability.ISmartSearchRootFragmentAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.findsimilar.VisualSearchFindSimilarPhotoCell
import com.ss.android.ugc.tiktok.lite.R

import core.AbilityResolver
import core.ActionEvent
import core.ActivityActions
import core.ActivityTasks
import core.AddressFieldView
import core.AddressListenerRegistry
import core.AddressMapTracker
import core.AddressSelectListener
import core.AlertDialogBuilder
import core.AlertDialogWrapper
import core.BubbleClickEvent
import core.BubbleController
import core.BubbleData
import core.ButtonComponentController
import core.BuyButtonState
import core.BuyNowExperiment
import app.ui.CampaignClickEvent
import core.CartButtonState
import core.CheckableView
import core.ClickEvent
import core.ComponentBizType
import core.CouponClickEvent
import core.CouponPanelLauncher
import core.CreatorVideoSpm
import app.ui.DeliveryServicePopupJob
import core.DialogButtons
import core.DistrictLogisticData
import core.DpConverter
import core.EcomEventLogger
import core.ErrorCode
import core.ErrorReporter
import app.ui.EventLogger
import core.FaceSelectorView
import core.FindSimilarPhotoData
import core.FloatParser
import core.FragmentAbilityHost
import core.FragmentCoroutines
import core.FragmentLookup
import core.GalleryLauncher
import core.IllustrationRightData
import core.ImageLoader
import core.ImageSelectScene
import core.ImageSelectSource
import core.IntBox
import core.JsonUtils
import core.LifecycleUtils
import core.ListRightData
import core.ListTrackParams
import core.LogisticOption
import app.ui.MapUtils
import core.ModuleDeliveryServicePopupJob
import core.ModuleUserRightPanelJob
import core.NavAction
import core.NavIconAction
import core.OptionAdapter
import core.OptionViewHolder
import core.OrderEventTracker
import core.PdpClickSource
import core.PdpSection
import app.ui.PhotoInfoFactory
import core.PixelRounding
import core.PlatformCalls
import core.PopUpType
import core.PreSelectBoxParams
import core.ProductNoticeData
import core.PropertyPanelLauncher
import core.PropertyPanelParams
import core.ProtectionClickReporter
import core.ProtectionModuleCard
import core.ProtectionModuleData
import app.ui.RegionUtils
import core.ReturnPolicyItem
import core.ReturnPolicyPopupJob
import core.ReviewCardData
import core.ReviewHeadData
import core.ReviewInteractionDelegate
import core.ReviewLikeDelegate
import core.ReviewTitleData
import core.RichTextBinder
import core.RichTextLinkHandler
import core.RichTextRenderer
import core.RichTextSpanHandler
import core.Routes
import core.SaleDetailView
import core.ScreenMetrics
import core.SeaBannerData
import core.SeaCreatorVideoSpm
import core.SeaPdpTracker
import core.SeaReviewEntranceReporter
import core.SeaShippingData
import core.SearchSmartFaceInfo
import app.ui.SearchTop1SlidingViewItem
import core.SelectOptionData
import core.SellerPromotionData
import core.SellerPromotionTrackParams
import core.SheetBuilder
import core.SheetHeightPolicy
import core.SheetLambdas
import core.SheetShower
import core.SheetTitle
import core.ShippingDialogLauncher
import app.ui.ShippingServiceItem
import core.ShopOrderData
import core.ShopProfileData
import core.SingletonMaps
import core.SkuImageData
import core.SkuPanelCallback
import app.ui.SkuSpecView
import core.SpmDaInfo
import core.SummaryInfoData
import core.TextChecks
import core.ThemeAttrs
import core.ThrottledClickListener
import core.TrackBundleUtils
import core.TrackEvent
import core.TrackLambdas
import core.TrackPageOwner
import core.TrackParamsCollector
import core.TrackedItemData
import core.TrackedItemView
import core.TuxSheetConfig
import core.TuxTextStyles
import core.UiUtils
import core.UserRightItem
import core.UserRightPanelJob
import core.UsShippingData
import core.UsZipcodeData
import core.ViewEventBinder
import core.ViewSpacing
import core.VoucherReminderCard
import core.ZipcodeData
import core.BannerData

import inputform.InputRowBinding

import kotlin.jvm.internal.AFwS225S0000000_5
import kotlin.jvm.internal.AwS114S1100000_5
import kotlin.jvm.internal.AwS229S0300000_18
import kotlin.jvm.internal.AwS251S0300000_5
import kotlin.jvm.internal.AwS364S0200000_5
import kotlin.jvm.internal.AwS399S0200000_5
import kotlin.jvm.internal.AwS3S1010000_5
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS7S0120000_18
import kotlin.jvm.internal.AwS80S1200000_5
import kotlin.jvm.internal.AwS91S0110000_5
import kotlin.jvm.internal.AwS95S0201000_5

import panel.SlidingPanelController

/**
 * Throttled click listener whose action is chosen by [kind]; [first] and [second]
 * hold the objects that action works on.
 */
open class ClickDispatchListener : ThrottledClickListener {
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(likeDelegate: ReviewLikeDelegate, cardData: ReviewCardData, kind: Int) : super(700L) {
        this.kind = kind
        when (kind) {
            // these kinds keep the card data first
            53, 54 -> {
                first = cardData
                second = likeDelegate
            }
            else -> {
                first = likeDelegate
                second = cardData
            }
        }
    }

    constructor(cell: SearchTop1SlidingViewCell, item: SearchTop1SlidingViewItem, kind: Int) : super(1500L) {
        this.kind = kind
        first = cell
        second = item
    }

    constructor(first: Any?, second: Any?, kind: Int) : super(700L) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    final override fun onThrottledClick(view: View?) {
        when (kind) {
            0 -> onSeaDeliveryServiceClick(this, view)
            1 -> onDistrictClick(this, view)
            2 -> onShopNameClick(this, view)
            3 -> onRankClick(this, view)
            4 -> onSeaRankClick(this, view)
            5 -> onFaceOptionClick(this, view)
            6 -> onAddressSaveClick(this, view)
            7 -> onLogisticClick(this, view)
            8 -> onShopMessageClick(this, view)
            9 -> onShopMessageTextClick(this, view)
            10 -> onForwardClick(this, view)
            11 -> onSaleDetailClick(this, view)
            12 -> onProductNoticeClick(this, view)
            13 -> onDistrictConfirmClick(this, view)
            14 -> onSummaryInfoClick(this, view)
            15 -> onSelectOptionClick(this, view)
            16 -> onLynxShopReviewClick(this, view)
            17 -> onLynxShopReviewTitleClick(this, view)
            18 -> onShopReviewClick(this, view)
            19 -> onShopReviewTitleClick(this, view)
            20 -> onComponentCardClick(this, view)
            21 -> onReviewItemTextClick(this, view)
            22 -> onReviewItemOtherClick(this, view)
            23 -> onButtonComponentClick(this, view)
            24 -> onSeaCreatorVideoFirstClick(this, view)
            25 -> onSeaCreatorVideoCoverClick(this, view)
            26 -> onSeaCreatorVideoSecondClick(this, view)
            27 -> onSeaCreatorVideoThirdClick(this, view)
            28 -> onSeaCreatorVideoMoreClick(this, view)
            29 -> onTrackedItemClick(this, view)
            30 -> onFindSimilarPhotoClick(this, view)
            31 -> onInputRowClick(this, view)
            32 -> onReachableAddressClick(this, view)
            33 -> onUsLogisticSelectClick(this, view)
            34 -> onViewAllLocationsClick(this, view)
            35 -> onGlobalShippingDialogClick(this, view)
            36 -> onTtfUkShippingDialogClick(this, view)
            37 -> onTtfUkShippingInfoClick(this, view)
            38 -> onDistrictLogisticCheck(this, view)
            39 -> onSizeGuideClick(this, view)
            40 -> onSeaSkuClick(this, view)
            41 -> onFieldRowClick(this, view)
            42 -> onEditRowClick(this, view)
            43 -> onUserRightsIllustrationClick(this, view)
            44 -> onDeliveryServiceClick(this, view)
            45 -> onSeaShippingInfoClick(this, view)
            46 -> onEuZipcodeSelectClick(this, view)
            47 -> onUsZipcodeSelectClick(this, view)
            48 -> onUserRightsListClick(this, view)
            49 -> onBottomNavBuyNowClick(this, view)
            50 -> onBottomNavAddToCartClick(this, view)
            51 -> onReviewLikeClick(this, view)
            52 -> onReviewDislikeClick(this, view)
            53 -> onLikeToggleClick(this, view)
            54 -> onLikeToggleIconClick(this, view)
            55 -> onReviewSourceLinkClick(this, view)
            56 -> onRouteOpenClick(this, view)
            57 -> onProtectionMoreClick(this, view)
            58 -> onProtectionModuleClick(this, view)
            59 -> onProtectionMoreTap(this, view)
            60 -> onProtectionOthersClick(this, view)
            61 -> onHorizontalProtectionMoreClick(this, view)
            62 -> onHorizontalProtectionOthersClick(this, view)
            63 -> onHorizontalProtectionTap(this, view)
            64 -> onHorizontalProtectionDetailClick(this, view)
            65 -> onProtectionModuleDaClick(this, view)
            66 -> onSeaUserRightPanelClick(this, view)
            67 -> onSkuV2ImageClick(this, view)
            68 -> onSkuV2PanelClick(this, view)
            69 -> onSeaPromotionBannerClick(this, view)
            70 -> onSkuV3ImageClick(this, view)
            71 -> onSeaRankingTrackClick(this, view)
            72 -> onBubbleClick(this, view)
            73 -> onCreatorVideoFirstClick(this, view)
            74 -> onCreatorVideoCoverClick(this, view)
            75 -> onCreatorVideoSecondClick(this, view)
            76 -> onCreatorVideoThirdClick(this, view)
            77 -> onCreatorVideoMoreClick(this, view)
            78 -> onSizeGuideImageClick(this, view)
            79 -> onReviewHeadClick(this, view)
            80 -> onSeaReviewHeadClick(this, view)
            81 -> onReviewFilterClick(this, view)
            82 -> onTop1SlidingCardClick(this, view)
            83 -> onUsShippingInfoClick(this, view)
            84 -> onCouponsClick(this, view)
            85 -> onFlashSaleClick(this, view)
            86 -> onPromotionBannerClick(this, view)
            87 -> onOneReviewTextClick(this, view)
            88 -> onOneReviewOtherClick(this, view)
            89 -> onSellerPromotionClick(this, view)
            90 -> onSeaShippingLogisticClick(this, view)
            91 -> onSeaSkuNewClick(this, view)
            92 -> onAddressMapLocationClick(this, view)
            93 -> onTtfProductPropClick(this, view)
            94 -> onDeductibleVoucherClick(this, view)
            95 -> onSlidingPanelOpenClick(this, view)
            96 -> onSlidingPanelCloseClick(this, view)
            97 -> onHalfFreeGiftClick(this, view)
            98 -> onModuleUserRightPanelClick(this, view)
            99 -> onAddressDetailItemClick(this, view)
            100 -> onReturnPolicyClick(this, view)
            101 -> onOptionItemClick(this, view)
            else -> super.onThrottledClick(view)
        }
    }

    companion object {

        @JvmStatic
        fun onSeaDeliveryServiceClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as PdpDeliveryServiceViewHolder
            FragmentCoroutines.launchIn(holder.hostFragment, DeliveryServicePopupJob(holder, listener.second as ShippingServiceItem, null))
            val tracker = ((listener.first as PdpDeliveryServiceViewHolder).viewModelLazy.value as SeaPdpViewModel).seaTracker
            if (tracker != null) {
                SeaPdpTracker.logClickWithDefaults(tracker, "logistics", listener.second as ShippingServiceItem, "shipping_rights",
                    null, null, null, null, null, 504)
            }
        }

        @JvmStatic
        fun onDistrictClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val viewModel = (listener.first as RegionAdapter.DistrictViewHolder).viewModelLazy.value as JediViewModel<*>
            val district = listener.second as com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District
            viewModel.setState(AwS567S0100000_5(district, 526))
        }

        @JvmStatic
        fun onForwardClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            (listener.first as View.OnClickListener).onClick(listener.second as View)
        }

        @JvmStatic
        fun onReturnPolicyClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as UsReturnPolicyVH
            FragmentCoroutines.launchIn(holder.hostFragment, ReturnPolicyPopupJob(holder, listener.second as ReturnPolicyItem, null))
        }

        @JvmStatic
        fun onOptionItemClick(listener: ClickDispatchListener, view: View?) {
            val position = (listener.first as OptionViewHolder).bindingAdapterPosition
            if (position >= 0) {
                (listener.second as OptionAdapter).select(position)
                val callback = (listener.second as OptionAdapter).onItemSelected
                if (callback != null) {
                    callback.invoke(position, (listener.second as OptionAdapter).getItemAt(position))
                }
            }
        }

        @JvmStatic
        fun onSaleDetailClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val callback = (listener.first as SaleDetailView).onTypeClick
            if (callback != null) {
                callback.invoke((listener.second as SaleDetailInfo).type)
            }
        }

        @JvmStatic
        fun onProductNoticeClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            ViewEventBinder.postFromView((listener.first as ProductNoticeViewHolder).itemView, ClickEvent(),
                AwS567S0100000_5(listener.second as ProductNoticeData, 197))
            val popUpMsg = (listener.second as ProductNoticeData).notice.popUpMsg
            if (popUpMsg != null) {
                val holder = listener.first as ProductNoticeViewHolder
                val layout = LinearLayout(holder.itemView.context)
                PlatformCalls.setLinearLayoutParams(layout, ViewGroup.LayoutParams(-1, -2))
                layout.orientation = 0
                ViewSpacing.setPaddingWithDefaults(layout, PixelRounding.round(DpConverter.fromDp(16)),
                    PixelRounding.round(DpConverter.fromDp(16)), PixelRounding.round(DpConverter.fromDp(16)),
                    PixelRounding.round(DpConverter.fromDp(16)), 16)
                PlatformCalls.prepareLayout(layout)
                val leadIcon = popUpMsg.leadIcon
                if (leadIcon != null) {
                    val iconView = SmartImageView(holder.itemView.context)
                    val params = ViewGroup.MarginLayoutParams(PixelRounding.round(DpConverter.fromDp(24)),
                        PixelRounding.round(DpConverter.fromDp(24)))
                    params.marginEnd = PixelRounding.round(DpConverter.fromDp(12))
                    PlatformCalls.setImageLayoutParams(iconView, params)
                    layout.addView(iconView)
                    val image = if (UiUtils.isDarkMode(iconView.context, null)) leadIcon.iconDark else leadIcon.icon
                    val request = ImageLoader.load(image)
                    request.targetView = iconView
                    PlatformCalls.displayImage(request)
                }
                val column = LinearLayout(holder.itemView.context)
                PlatformCalls.setLinearLayoutParams(column, ViewGroup.LayoutParams(-1, -2))
                column.orientation = 1
                layout.addView(column)
                val contents = popUpMsg.contents
                if (contents != null) {
                    contents.forEachIndexed { i, text ->
                        val textView = TuxTextView(holder.itemView.context, null, 6, 0)
                        PlatformCalls.setTextLayoutParams(textView, ViewGroup.LayoutParams(-1, -2))
                        TuxTextStyles.applyTo(TuxTextStyles.ofLevel(4), textView)
                        val binder = RichTextBinder(textView, "ProductNoticeViewHolder")
                        RichTextBinder.appendWithDefaults(binder, text, RichTextSpanHandler(textView), null, null, false, null, null, 124)
                        textView.text = binder.result
                        column.addView(textView)
                        if (i < contents.size - 1) {
                            val divider = View(holder.itemView.context)
                            val dividerParams = ViewGroup.MarginLayoutParams(-1, 2)
                            ViewSpacing.setMargins(dividerParams, divider.context, 0, PixelRounding.round(DpConverter.fromDp(16)),
                                0, PixelRounding.round(DpConverter.fromDp(16)), true)
                            PlatformCalls.setViewLayoutParams(divider, dividerParams)
                            val color = ThemeAttrs.resolveColor(R.attr.mt, divider.context)
                            if (color != null) {
                                divider.setBackgroundColor(color)
                            }
                            column.addView(divider)
                        }
                    }
                }
                val header = TuxSheetConfig()
                val title = SheetTitle()
                val titleText = popUpMsg.title
                title.text = titleText ?: ""
                header.title = title
                val actions = arrayOfNulls<NavAction>(1)
                val closeAction = NavIconAction()
                closeAction.applyDefaults()
                closeAction.iconRes = R.raw.icon_x_mark_small
                closeAction.tintEnabled = true
                closeAction.setOnClick(AwS532S0100000_5(layout, 650))
                actions[0] = closeAction
                header.setEndActions(actions)
                header.showDivider = true
                val builder = SheetBuilder(false, 0)
                val sheet = builder.sheet
                sheet.headerConfig = header
                sheet.headerView = null
                sheet.contentView = layout
                builder.setHeightMode(0)
                val builtSheet = builder.sheet
                builtSheet.autoHeight = true
                builtSheet.cancelable = true
                SheetShower.showWithDefaults(builtSheet, (listener.first as ProductNoticeViewHolder).hostFragment.childFragmentManager,
                    null, null, 12)
            }
        }

        @JvmStatic
        fun onDistrictConfirmClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val fragment = listener.first as DistrictFragment
            val district = fragment.selectedDistrict
            if (district != null) {
                val regions = ArrayList<Region>()
                val parRegions = district.parRegions
                if (parRegions != null) {
                    for (parent in parRegions) {
                        regions.add(Region(parent.name, parent.geoNameId, parent.code, parent.districtKey, parent.longitude,
                            parent.latitude, null))
                    }
                }
                regions.add(Region(district.name, district.geoNameId, district.code, district.districtKey, district.longitude,
                    district.latitude, null))
                fragment.regionCallback().invoke(regions, district.addressBase)
            }
            ViewEventBinder.postFromView(listener.second as View, ActionEvent(), AwS567S0100000_5(listener.first as DistrictFragment, 236))
        }

        @JvmStatic
        fun onSummaryInfoClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val cell = listener.first as SummaryCell
            val info = listener.second as SummaryInfoData
            val context = cell.itemView.context
            val builder = AlertDialogBuilder(context)
            builder.setTitle(info.title)
            val message = info.message
            builder.setMessage(message ?: "")
            DialogButtons.addConfirm(builder, AFwS225S0000000_5.`get$arr$`(213))
            AlertDialogWrapper(builder).show()
        }

        @JvmStatic
        fun onSelectOptionClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            (listener.first as GlobalPdpSelectVH).onOptionClick(listener.second as SelectOptionData, view)
        }

        @JvmStatic
        fun onLynxShopReviewClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as UsLynxPdpReviewTitleVH
            holder.pdpViewModel().tracker?.logClick("shop_review_entrance", null, "shop_review_entrance", MapUtils.emptyMap(),
                null, null, null)
            val model = holder.pdpViewModel()
            val context = holder.itemView.context
            val titleData = listener.second as ReviewTitleData
            var shopLink = titleData.shopLink
            if (shopLink == null) {
                shopLink = holder.sellerInfo?.shopLink ?: ""
            }
            val sellerInfo = holder.sellerInfo
            val sellerId = sellerInfo?.sellerId
            val rating = titleData.rating
            val labelType = sellerInfo?.storeLabel?.officialLabel?.labelTypeStr
            PdpViewModel.openShopWithDefaults(model, context, shopLink, sellerId, rating, "pdp_shop_review", labelType,
                holder.pdpViewModel().pageTrackParams(), null, null, "shop_review", null, null, null,
                (listener.second as ReviewTitleData).shopReviewTrack, null, null, "c1732.d8264", null, null, null, 974208)
        }

        @JvmStatic
        fun onLynxShopReviewTitleClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as UsLynxPdpReviewTitleVH
            holder.pdpViewModel().tracker?.logClick("shop_review_entrance", null, "shop_review_entrance", MapUtils.emptyMap(),
                null, null, null)
            val model = holder.pdpViewModel()
            val context = holder.itemView.context
            val titleData = listener.second as ReviewTitleData
            var shopLink = titleData.shopLink
            if (shopLink == null) {
                shopLink = holder.sellerInfo?.shopLink ?: ""
            }
            val sellerInfo = holder.sellerInfo
            val sellerId = sellerInfo?.sellerId
            val rating = titleData.rating
            val labelType = sellerInfo?.storeLabel?.officialLabel?.labelTypeStr
            PdpViewModel.openShopWithDefaults(model, context, shopLink, sellerId, rating, "pdp_shop_review", labelType,
                holder.pdpViewModel().pageTrackParams(), null, null, "shop_review", null, null, null,
                (listener.second as ReviewTitleData).shopReviewTrack, null, null, "c1732.d8264", null, null, null, 974208)
        }

        @JvmStatic
        fun onShopReviewClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as UsPdpReviewTitleVH
            holder.pdpViewModel().tracker?.logClick("shop_review_entrance", null, "shop_review_entrance", MapUtils.emptyMap(),
                null, null, null)
            val model = holder.pdpViewModel()
            val context = holder.itemView.context
            val titleData = listener.second as ReviewTitleData
            var shopLink = titleData.shopLink
            if (shopLink == null) {
                shopLink = holder.sellerInfo?.shopLink ?: ""
            }
            val sellerInfo = holder.sellerInfo
            val sellerId = sellerInfo?.sellerId
            val rating = titleData.rating
            val labelType = sellerInfo?.storeLabel?.officialLabel?.labelTypeStr
            PdpViewModel.openShopWithDefaults(model, context, shopLink, sellerId, rating, "pdp_shop_review", labelType,
                holder.pdpViewModel().pageTrackParams(), null, null, "shop_review", null, null, null,
                (listener.second as ReviewTitleData).shopReviewTrack, null, PdpClickSource.REVIEW_TITLE, "c1732.d8264", null,
                null, null, 941440)
        }

        @JvmStatic
        fun onShopReviewTitleClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as UsPdpReviewTitleVH
            holder.pdpViewModel().tracker?.logClick("shop_review_entrance", null, "shop_review_entrance", MapUtils.emptyMap(),
                null, null, null)
            val model = holder.pdpViewModel()
            val context = holder.itemView.context
            val titleData = listener.second as ReviewTitleData
            var shopLink = titleData.shopLink
            if (shopLink == null) {
                shopLink = holder.sellerInfo?.shopLink ?: ""
            }
            val sellerInfo = holder.sellerInfo
            val sellerId = sellerInfo?.sellerId
            val rating = titleData.rating
            val labelType = sellerInfo?.storeLabel?.officialLabel?.labelTypeStr
            PdpViewModel.openShopWithDefaults(model, context, shopLink, sellerId, rating, "pdp_shop_review", labelType,
                holder.pdpViewModel().pageTrackParams(), null, null, "shop_review", null, null, null,
                (listener.second as ReviewTitleData).shopReviewTrack, null, PdpClickSource.REVIEW_TITLE, "c1732.d8264", null,
                null, null, 941440)
        }

        @JvmStatic
        fun onShopNameClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val shopLink = (listener.first as ShopProfileData).shopLink
            if (shopLink != null && !shopLink.isBlank()) {
                val holder = listener.second as UsShopProfileVH
                val data = listener.first as ShopProfileData
                val ratingText = data.ratingText
                val rating = if (ratingText != null) FloatParser.parseOrNull(ratingText) else null
                PdpViewModel.openShopWithDefaults(holder.pdpViewModel(), holder.itemView.context, shopLink, data.sellerId, rating,
                    "showcase_detail", data.officialLabel?.labelTypeStr, holder.pdpViewModel().pageTrackParams(), null, null,
                    "showcase_detail", null, "shop_name", null, null, null, null, "c2857.d0", null, null, null, 980352)
                return
            }
            (listener.second as UsShopProfileVH).logShopClick("shop_name")
        }

        @JvmStatic
        fun onComponentCardClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val action = (listener.first as PdpComponentCard).action
            if (action != null) {
                (listener.second as PdpViewModel).componentActionHandler.handle(action, view, PopUpType.INVALID, true)
                val card = listener.first as PdpComponentCard
                val viewModel = listener.second as PdpViewModel?
                val bizType = card.bizType
                if (bizType != null && bizType == ComponentBizType.BIZ_TYPE_COUPON.value) {
                    ViewEventBinder.postFromView(view, CouponClickEvent(), AwS80S1200000_5(card, viewModel, null, 24))
                } else if (bizType != null && bizType == ComponentBizType.BIZ_TYPE_CAMPAIGN.value) {
                    ViewEventBinder.postFromView(view, CampaignClickEvent(), AwS567S0100000_5(card, 692))
                } else if (bizType != null && bizType == ComponentBizType.BIZ_TYPE_TASK.value && viewModel != null) {
                    viewModel.tracker?.logTaskClick(1, card.daInfo)
                }
            }
        }

        @JvmStatic
        fun onReviewItemTextClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as PdpReviewViewHolder
            holder.pdpViewModel().tracker?.logReviewClick(listener.second as ReviewItemStruct, "text")
            val reporter = holder.pdpViewModel().reviewEntranceReporter
            val review = (listener.second as ReviewItemStruct).review
            reporter.report(view, "review_entrance", "review", 1, review?.reviewId, holder.pdpViewModel().spmHelper.pageSpm(), null)
        }

        @JvmStatic
        fun onReviewItemOtherClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as PdpReviewViewHolder
            val reporter = holder.pdpViewModel().reviewEntranceReporter
            val review = (listener.second as ReviewItemStruct).review
            reporter.report(view, "review_entrance", "review", 1, review?.reviewId, holder.pdpViewModel().spmHelper.pageSpm(), null)
            holder.pdpViewModel().tracker?.logReviewClick(listener.second as ReviewItemStruct, "other")
        }

        @JvmStatic
        fun onButtonComponentClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val controller = listener.first as ButtonComponentController
            val isNext = controller.isNextState()
            val data = listener.second as ButtonComponentData?
            val button: ButtonComponentModel?
            if (isNext) {
                if (data == null) {
                    return
                }
                button = data.nextButton
                if (button == null || button.buttonAction == null) {
                    return
                }
            } else {
                button = data?.button
            }
            val handler = controller.onAction
            if (handler != null) {
                handler.invoke(view, button?.buttonAction, button?.daInfo)
            }
        }

        @JvmStatic
        fun onSeaCreatorVideoFirstClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as SeaPdpCreatorVideoViewHolder
            holder.onVideoClick.invoke(holder.itemView.context, listener.second as SeaPdpCreatorVideoCardDTO, view, 0,
                SeaCreatorVideoSpm.forIndex(0))
        }

        @JvmStatic
        fun onSeaCreatorVideoCoverClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as SeaPdpCreatorVideoViewHolder
            holder.onVideoClick.invoke(holder.itemView.context, listener.second as SeaPdpCreatorVideoCardDTO, view, 0,
                SeaCreatorVideoSpm.forIndex(0))
        }

        @JvmStatic
        fun onSeaCreatorVideoSecondClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as SeaPdpCreatorVideoViewHolder
            holder.onVideoClick.invoke(holder.itemView.context, listener.second as SeaPdpCreatorVideoCardDTO, view, 1,
                SeaCreatorVideoSpm.forIndex(1))
        }

        @JvmStatic
        fun onSeaCreatorVideoThirdClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as SeaPdpCreatorVideoViewHolder
            holder.onVideoClick.invoke(holder.itemView.context, listener.second as SeaPdpCreatorVideoCardDTO, view, 2,
                SeaCreatorVideoSpm.forIndex(2))
        }

        @JvmStatic
        fun onSeaCreatorVideoMoreClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as SeaPdpCreatorVideoViewHolder
            holder.onVideoClick.invoke(holder.itemView.context, listener.second as SeaPdpCreatorVideoCardDTO, view, null,
                "c16746.d31245")
        }

        @JvmStatic
        fun onTrackedItemClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val trackedItem = listener.first as TrackedItemView
            val clickListener = trackedItem.itemClickListener
            if (clickListener != null) {
                clickListener.onItemClick(trackedItem, listener.second as TrackedItemData)
            }
        }

        @JvmStatic
        fun onRankClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val params = HashMap<String, Any?>()
            val tpp = (listener.first as RankInfo).tpp
            if (tpp != null && !tpp.isBlank()) {
                params["ranking_name"] = tpp
            }
            val rankId = (listener.first as RankInfo).rankId
            if (rankId != null && !rankId.isBlank()) {
                params["ranking_id"] = rankId
            }
            val rankLevelNum = (listener.first as RankInfo).rankLevelNum
            if (rankLevelNum != null) {
                params["ranking_num"] = rankLevelNum
            }
            val schema = (listener.first as RankInfo).schema
            params["is_clickable"] = if (schema != null && !schema.isBlank()) 1 else 0
            val tracker = ((listener.second as PdpRankHolder).viewModelLazy.value as PdpViewModel).tracker
            if (tracker != null) {
                tracker.logClick("product_ranking", null, null, params, null, null, null)
            }
            val targetSchema = (listener.first as RankInfo).schema
            if (targetSchema != null && !targetSchema.isBlank()) {
                val routeParams = LinkedHashMap<String, Any?>()
                val enterParam = ((listener.second as PdpRankHolder).viewModelLazy.value as PdpViewModel).enterParam
                if (enterParam != null) {
                    val trackParams = enterParam.trackParams
                    if (trackParams != null) {
                        val filtered = LinkedHashMap<String, Any?>()
                        for (entry in trackParams.entries) {
                            if (entry.key == "enter_from" || entry.key == "enter_from_info" || entry.key == "action_type"
                                || entry.key == "search_entrance" || entry.key == "first_source_page"
                                || entry.key == "source_previous_page") {
                                filtered[entry.key] = entry.value
                            }
                        }
                        routeParams.putAll(filtered)
                        routeParams["parent_track_id"] = trackParams["track_id"]
                        routeParams["previous_page"] = "product_detail"
                        if (routeParams["first_source_page"] == null) {
                            routeParams["first_source_page"] = trackParams["source_page_type"]
                        }
                        if (routeParams["source_previous_page"] == null) {
                            routeParams["source_previous_page"] = "product_detail"
                        }
                        routeParams["init_time"] = System.currentTimeMillis()
                    }
                }
                Routes.build((listener.second as PdpRankHolder).itemView.context,
                    ((listener.second as PdpRankHolder).viewModelLazy.value as PdpViewModel).spmHelper
                        .withSpm("c7829.d8990", targetSchema, null), routeParams, false).open()
            }
        }

        @JvmStatic
        fun onSeaRankClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val params = HashMap<String, Any?>()
            val tpp = (listener.first as RankInfo).tpp
            if (tpp != null && !tpp.isBlank()) {
                params["ranking_name"] = tpp
            }
            val rankId = (listener.first as RankInfo).rankId
            if (rankId != null && !rankId.isBlank()) {
                params["ranking_id"] = rankId
            }
            val rankLevelNum = (listener.first as RankInfo).rankLevelNum
            if (rankLevelNum != null) {
                params["ranking_num"] = rankLevelNum
            }
            val schema = (listener.first as RankInfo).schema
            params["is_clickable"] = if (schema != null && !schema.isBlank()) 1 else 0
            val tracker = ((listener.second as SeaPdpRankHolder).viewModelLazy.value as PdpViewModel).tracker
            if (tracker != null) {
                tracker.logClick("product_ranking", null, null, params, null, null, null)
            }
            val targetSchema = (listener.first as RankInfo).schema
            if (targetSchema != null && !targetSchema.isBlank()) {
                val routeParams = LinkedHashMap<String, Any?>()
                val enterParam = ((listener.second as SeaPdpRankHolder).viewModelLazy.value as PdpViewModel).enterParam
                if (enterParam != null) {
                    val trackParams = enterParam.trackParams
                    if (trackParams != null) {
                        val filtered = LinkedHashMap<String, Any?>()
                        for (entry in trackParams.entries) {
                            if (entry.key == "enter_from" || entry.key == "enter_from_info" || entry.key == "action_type"
                                || entry.key == "search_entrance" || entry.key == "first_source_page"
                                || entry.key == "source_previous_page") {
                                filtered[entry.key] = entry.value
                            }
                        }
                        routeParams.putAll(filtered)
                        routeParams["parent_track_id"] = trackParams["track_id"]
                        routeParams["previous_page"] = "product_detail"
                        if (routeParams["first_source_page"] == null) {
                            routeParams["first_source_page"] = trackParams["source_page_type"]
                        }
                        if (routeParams["source_previous_page"] == null) {
                            routeParams["source_previous_page"] = "product_detail"
                        }
                        routeParams["init_time"] = System.currentTimeMillis()
                    }
                }
                Routes.build((listener.second as SeaPdpRankHolder).itemView.context,
                    ((listener.second as SeaPdpRankHolder).viewModelLazy.value as PdpViewModel).spmHelper
                        .withSpm("c7829.d8990", targetSchema, null), routeParams, false).open()
            }
        }

        @JvmStatic
        fun onFindSimilarPhotoClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val itemView = (listener.first as VisualSearchFindSimilarPhotoCell).itemView
            var right: Int? = null
            val ability = AbilityResolver.resolve(FragmentAbilityHost.fromView(itemView, null),
                ISmartSearchRootFragmentAbility::class.java, null)
            if (ability != null) {
                val cell = listener.first as VisualSearchFindSimilarPhotoCell
                if (cell.inPreselectMode) {
                    val model = ability.boxViewModel()
                    val position = cell.absoluteAdapterPosition
                    val parent = cell.photoView?.parent
                    val left = if (parent is View) parent.left else null
                    val rightParent = cell.photoView?.parent
                    if (rightParent is View) {
                        right = rightParent.right
                    }
                    model.setState(AwS95S0201000_5(position, left, right, 15))
                    ability.onBoxSelected((listener.second as FindSimilarPhotoData).photoId)
                } else {
                    ability.openResult((listener.second as FindSimilarPhotoData).photoId, null)
                }
                val position = cell.absoluteAdapterPosition
                val photo = listener.second as FindSimilarPhotoData
                val rank = if (position >= 0) position + 1 else position
                ability.logEvent("pre_select_box",
                    PreSelectBoxParams(photo.isPreselected, photo.photoId, rank, photo.photoUrl, photo.box), null)
            }
        }

        @JvmStatic
        fun onInputRowClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val editText = (listener.first as AddressFieldView).getInputWithIndicatorFromXml().editText
            val manager = PlatformCalls.getSystemService((listener.second as InputRowBinding).rootView.context,
                "input_method") as InputMethodManager
            editText.requestFocus()
            manager.showSoftInput(editText, 0)
        }

        @JvmStatic
        fun onReachableAddressClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            ((listener.first as AddressViewHolder).selectViewModelLazy.value as AddressSelectViewModel)
                .selectAddress(listener.second as ReachableAddress)
        }

        @JvmStatic
        fun onUsLogisticSelectClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            (listener.first as USLogisticVH).selectViewModel().selectLogistic((listener.second as LogisticOption).logistic)
        }

        @JvmStatic
        fun onViewAllLocationsClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            EcomEventLogger.logWithDefaults("tiktokec_button_click", null, null, EcomEventLogger.buttonParams("view_all_locations"),
                null, false, 54)
            val holder = listener.first as SeaPudoViewAllViewHolder
            holder.withState(holder.viewModelLazy.value as JediViewModel<*>,
                AwS364S0200000_5(listener.first as SeaPudoViewAllViewHolder, listener.second as ViewAllLocation, 158))
        }

        @JvmStatic
        fun onGlobalShippingDialogClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            ShippingDialogLauncher.show((listener.first as GlobalShippingVH).hostFragment.childFragmentManager,
                (listener.second as ShippingTextInfo).shippingDialogDto,
                TrackParamsCollector.fromView((listener.first as GlobalShippingVH).itemView))
        }

        @JvmStatic
        fun onTtfUkShippingDialogClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            ShippingDialogLauncher.show((listener.first as TtfUkShippingVH).hostFragment.childFragmentManager,
                (listener.second as ShippingTextInfo).shippingDialogDto,
                TrackParamsCollector.fromView((listener.first as TtfUkShippingVH).itemView))
        }

        @JvmStatic
        fun onTtfUkShippingInfoClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            ShippingDialogLauncher.show((listener.first as TtfUkShippingVH).hostFragment.childFragmentManager,
                (listener.second as ShippingTextInfo).shippingDialogDto,
                TrackParamsCollector.fromView((listener.first as TtfUkShippingVH).itemView))
        }

        @JvmStatic
        fun onDistrictLogisticCheck(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            if ((listener.first as DistrictLogisticData).logistic != null) {
                val container = (listener.second as USLogisticSelectByDistrictVH).contentView
                if (container != null) {
                    val checkView = container.findViewById<CheckableView>(R.id.sdt)
                    if (checkView != null) {
                        checkView.setChecked(true)
                    }
                }
                AddressSelectViewModel.updateSelectionWithDefaults((listener.second as USLogisticSelectByDistrictVH).selectViewModel(), 2)
            } else {
                val container = (listener.second as USLogisticSelectByDistrictVH).contentView
                if (container != null) {
                    val checkView = container.findViewById<CheckableView>(R.id.sdt)
                    if (checkView != null) {
                        checkView.setChecked(false)
                    }
                }
            }
        }

        @JvmStatic
        fun onSizeGuideClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val skuSpecListener = (listener.first as SkuSpecView).skuSpecListener
            if (skuSpecListener != null) {
                skuSpecListener.onSizeGuideClick(listener.second as SizeGuide)
            }
        }

        @JvmStatic
        fun onSeaSkuClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as SeaPdpSkuVH
            val skuType = if ((listener.second as SaleProp).hasImage == true) "sku_image" else "sku_text"
            val salePropValueList = (listener.second as SaleProp).salePropValueList
            val singleValue = salePropValueList != null && salePropValueList.size == 1
            (holder.viewModelLazy.value as SeaPdpViewModel)
                .showSkuPanel(holder.itemView, 0, SkuPanelCallback(holder, 4), true, null, null, false, false, null, null, null, null)
            ViewEventBinder.postFromView(holder.itemView, ClickEvent(), AwS3S1010000_5(skuType, singleValue, 0))
        }

        @JvmStatic
        fun onFieldRowClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val editText = (listener.first as AddressFieldView).getInputWithIndicatorFromXml().editText
            val manager = PlatformCalls.getSystemService((listener.second as FieldRowBinding).rootView.context,
                "input_method") as InputMethodManager
            editText.requestFocus()
            manager.showSoftInput(editText, 0)
        }

        @JvmStatic
        fun onEditRowClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val manager = PlatformCalls.getSystemService((listener.first as EditRowBinding).rootView.context,
                "input_method") as InputMethodManager
            (listener.second as AddressFieldView).getEditViewFromXml().requestFocus()
            manager.showSoftInput((listener.second as AddressFieldView).getEditViewFromXml(), 0)
        }

        @JvmStatic
        fun onUserRightsIllustrationClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val link = (listener.first as IllustrationRightData).link
            if (link != null) {
                Routes.build((listener.second as UserRightsIllustrationVH).itemView.context, link, LinkedHashMap<String, Any?>(),
                    false).open()
            }
            val tracker = ((listener.second as UserRightsIllustrationVH).viewModelLazy.value as PdpViewModel).tracker
            if (tracker != null) {
                tracker.logClick("user_rights", null, null, MapUtils.emptyMap(), null, null, null)
            }
        }

        @JvmStatic
        fun onDeliveryServiceClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as
                com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shippingservice.PdpDeliveryServiceViewHolder
            FragmentCoroutines.launchIn(holder.hostFragment, ModuleDeliveryServicePopupJob(holder, listener.second as ShippingServiceItem, null))
            val tracker = ((listener.first as
                com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shippingservice.PdpDeliveryServiceViewHolder)
                .viewModelLazy.value as PdpViewModel).tracker
            if (tracker != null) {
                tracker.logClick("logistics", listener.second as ShippingServiceItem, "shipping_rights", MapUtils.emptyMap(), null,
                    null, null)
            }
        }

        @JvmStatic
        fun onSeaShippingInfoClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            ((listener.first as SeaShippingVH).viewModelLazy.value as SeaPdpViewModel).shippingRouter
                .open((listener.first as SeaShippingVH).itemView.context, TrackBundleUtils.spmOf(view))
            val holder = listener.first as SeaShippingVH
            val daInfo = (listener.second as SeaShippingData).trackInfo?.daInfo
            val params = if (daInfo != null) JsonUtils.toMap(daInfo) else null
            holder.logShippingClick("shipping_info", params, listener.second as SeaShippingData)
        }

        @JvmStatic
        fun onEuZipcodeSelectClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val checkView = (listener.first as EULogisticSelectByZipcodeVH).contentView().findViewById<CheckableView>(R.id.sdm)
            var useZipcode = true
            if (checkView != null) {
                checkView.setChecked(true)
            }
            val model: JediViewModel<*> = (listener.first as EULogisticSelectByZipcodeVH).selectViewModel()
            if (!TextChecks.hasText((listener.second as ZipcodeData).zipcode)) {
                val data = (listener.first as EULogisticSelectByZipcodeVH).selectViewModel().changeLocationData()
                if (!RegionUtils.isComplete(data?.region)) {
                    useZipcode = false
                }
            }
            model.setState(AwS91S0110000_5(useZipcode, 1, 0))
        }

        @JvmStatic
        fun onUsZipcodeSelectClick(listener: ClickDispatchListener, view: View?) {
            if (view != null && TextChecks.hasText((listener.first as UsZipcodeData).zipcode)) {
                val container = (listener.second as USLogisticSelectByZipcodeVH).contentView
                val checkView = if (container != null) container.findViewById<CheckableView>(R.id.sdt) else null
                if (checkView != null) {
                    checkView.setChecked(true)
                }
                AddressSelectViewModel.updateSelectionWithDefaults(
                    (listener.second as USLogisticSelectByZipcodeVH).selectViewModelLazy.value as AddressSelectViewModel, 1)
            }
        }

        @JvmStatic
        fun onUserRightsListClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val link = (listener.first as ListRightData).link
            if (link != null) {
                Routes.build((listener.second as UserRightsListVH).itemView.context, link, LinkedHashMap<String, Any?>(), false)
                    .open()
            }
            val tracker = ((listener.second as UserRightsListVH).viewModelLazy.value as PdpViewModel).tracker
            if (tracker != null) {
                tracker.logClick("user_rights", null, null, MapUtils.emptyMap(), null, null, null)
            }
        }

        @JvmStatic
        fun onBottomNavBuyNowClick(listener: ClickDispatchListener, view: View?) {
            if (view == null || (listener.first as SeaPdpBottomNavBarWidgetNew).shouldIgnoreClick(view)) {
                return
            }
            val widget = listener.first as SeaPdpBottomNavBarWidgetNew
            val params = widget.seaViewModel().seaSpmHelper.trackParamsFor("c3256.d2546")
            if (widget.canBuyNow() && (!BuyNowExperiment.isActive() || (listener.second as BuyButtonState).isEnabled)) {
                ActivityTasks.launch(LifecycleUtils.activityOf(widget), AwS399S0200000_5(widget, params, 91))
            } else {
                val tracker = widget.seaViewModel().seaTracker
                if (tracker != null) {
                    SeaPdpTracker.logButtonClickWithDefaults(tracker, "buy_now",
                        widget.withState(widget.seaViewModel(), AwS7S0120000_18(widget, false, false, 2)) as HashMap<*, *>,
                        params, 12)
                }
            }
        }

        @JvmStatic
        fun onFaceOptionClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val callback = (listener.first as FaceSelectorView).onFaceSelected
            if (callback != null) {
                callback.invoke((listener.second as SearchSmartFaceInfo).index)
            }
            (listener.first as FaceSelectorView).selectFace((listener.second as SearchSmartFaceInfo).index)
        }

        @JvmStatic
        fun onBottomNavAddToCartClick(listener: ClickDispatchListener, view: View?) {
            if (view == null || (listener.first as SeaPdpBottomNavBarWidgetNew).shouldIgnoreClick(view)) {
                return
            }
            val widget = listener.first as SeaPdpBottomNavBarWidgetNew
            val params = widget.seaViewModel().seaSpmHelper.trackParamsFor("c3256.d6034")
            if ((listener.second as CartButtonState).isEnabled) {
                ActivityTasks.launch(LifecycleUtils.activityOf(widget),
                    AwS251S0300000_5(widget, listener.second as CartButtonState, params, 202))
            } else {
                widget.withState(widget.seaViewModel(), AwS229S0300000_18(view, widget, listener.second as CartButtonState, 59))
                val tracker = widget.seaViewModel().seaTracker
                if (tracker != null) {
                    SeaPdpTracker.logButtonClickWithDefaults(tracker, "add_to_cart", widget.buildTrackParams(false, false), params, 12)
                }
            }
        }

        @JvmStatic
        fun onReviewLikeClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val activity = LifecycleUtils.activityOf((listener.first as ReviewInteractionDelegate).fragment)
            ActivityActions.run(AwS251S0300000_5(listener.first as ReviewInteractionDelegate, view, listener.second as ReviewCardData, 206),
                activity, null)
        }

        @JvmStatic
        fun onReviewDislikeClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val activity = LifecycleUtils.activityOf((listener.first as ReviewInteractionDelegate).fragment)
            ActivityActions.run(AwS251S0300000_5(listener.first as ReviewInteractionDelegate, view, listener.second as ReviewCardData, 207),
                activity, null)
        }

        @JvmStatic
        fun onLikeToggleClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val liked = (listener.first as ReviewCardData).isLiked
            val nowLiked = !(liked ?: false)
            val count = (listener.first as ReviewCardData).likeCount
            val newCount = if (nowLiked) (count ?: 0) + 1 else (count ?: 0) - 1
            (listener.second as ReviewLikeDelegate).updateLikeState(nowLiked, newCount)
            val activity = LifecycleUtils.activityOf((listener.second as ReviewLikeDelegate).fragment)
            ActivityActions.run(AwS251S0300000_5(listener.second as ReviewLikeDelegate, view, listener.first as ReviewCardData, 208),
                activity, null)
        }

        @JvmStatic
        fun onLikeToggleIconClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val liked = (listener.first as ReviewCardData).isLiked
            val nowLiked = !(liked ?: false)
            val count = (listener.first as ReviewCardData).likeCount
            val newCount = if (nowLiked) (count ?: 0) + 1 else (count ?: 0) - 1
            (listener.second as ReviewLikeDelegate).updateLikeState(nowLiked, newCount)
            val activity = LifecycleUtils.activityOf((listener.second as ReviewLikeDelegate).fragment)
            ActivityActions.run(AwS251S0300000_5(listener.second as ReviewLikeDelegate, view, listener.first as ReviewCardData, 209),
                activity, null)
        }

        @JvmStatic
        fun onReviewSourceLinkClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val delegate: ReviewInteractionDelegate = listener.first as ReviewLikeDelegate
            if (delegate.hostCallback != null) {
                val info = (listener.second as ReviewCardData).sourceInfo
                val fragment = delegate.fragment
                if (TextChecks.hasText(info.link)) {
                    val error = runCatching {
                        SmartRouter.buildRoute(view.context, UriProtector.parse(info.link).toString()).open()
                    }.exceptionOrNull()
                    if (error != null) {
                        ErrorReporter.report(ErrorCode.ERR10005, error, null)
                    }
                } else {
                    val content = info.content
                    if (TextChecks.hasText(info.title) && content != null) {
                        val textView = TuxTextView(view.context, null, 6, 0)
                        RichTextRenderer.render(textView, content, "INCENTIVE_INFO_CLICK", RichTextLinkHandler(textView))
                        textView.setPadding(PixelRounding.round(DpConverter.fromDp(16)), PixelRounding.round(DpConverter.fromDp(16)),
                            PixelRounding.round(DpConverter.fromDp(16)), PixelRounding.round(DpConverter.fromDp(36)))
                        textView.movementMethod = LinkMovementMethod.getInstance()
                        try {
                            val childFragmentManager = fragment.childFragmentManager
                            if (childFragmentManager != null) {
                                SheetShower.showWithDefaults(
                                    SheetShower.buildTextSheetWithDefaults(textView, info.title, false, true, SheetLambdas.instance(11), 20),
                                    childFragmentManager, null, null, 12)
                            }
                        } catch (e: IllegalStateException) {
                            // the fragment is no longer attached, so there is nothing to show
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onRouteOpenClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            SmartRouter.buildRoute((listener.first as TuxTextView).context, (listener.second as ReviewCardData).sourceLink).open()
        }

        @JvmStatic
        fun onProtectionMoreClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as UserRightsProtectionVerticalVH
            val itemView = holder.itemView
            val module = listener.second as ProtectionModuleData
            val reportKey = module.reportKey
            val reportExtra = module.reportExtra
            val enterParam = (holder.viewModelLazy.value as PdpViewModel).enterParam
            val trackParams = enterParam?.trackParams
            val trackJson: String?
            if (trackParams != null) {
                trackParams["previous_page"] = "product_detail"
                trackJson = JsonUtils.toJson(trackParams)
            } else {
                trackJson = null
            }
            ProtectionClickReporter.report("view_more_protections", reportKey, reportExtra, trackJson.toString(), itemView)
        }

        @JvmStatic
        fun onProtectionModuleClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val callback = (listener.first as ProtectionModuleCard).onContentClick
            val daInfo = (listener.second as ProtectionModuleContent).daInfo
            callback.invoke(daInfo ?: "others")
        }

        @JvmStatic
        fun onProtectionMoreTap(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as UserRightsProtectionVerticalVH
            val itemView = holder.itemView
            val module = listener.second as ProtectionModuleData
            val reportKey = module.reportKey
            val reportExtra = module.reportExtra
            val enterParam = (holder.viewModelLazy.value as PdpViewModel).enterParam
            val trackParams = enterParam?.trackParams
            val trackJson: String?
            if (trackParams != null) {
                trackParams["previous_page"] = "product_detail"
                trackJson = JsonUtils.toJson(trackParams)
            } else {
                trackJson = null
            }
            ProtectionClickReporter.report("view_more_protections", reportKey, reportExtra, trackJson.toString(), itemView)
        }

        @JvmStatic
        fun onAddressSaveClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val activity = (listener.first as AddressEditFragment).activity
            if (activity != null) {
                UiUtils.hideSoftInput(activity)
            }
            val model = (listener.first as AddressEditFragment).editViewModel()
            model.withState(AwS91S0110000_5(model, false, 2))
            val params = listener.second as AddressPageStarter.AddressEditEnterParams?
            val buttonName = if (params != null && params.buttonType == 1) "next"
                else if ((listener.first as AddressEditFragment).confirmMode) "confirm" else "save"
            ViewEventBinder.postFromPage(listener.first as AddressEditFragment, ActionEvent(),
                AwS80S1200000_5(buttonName, listener.first as AddressEditFragment,
                    listener.second as AddressPageStarter.AddressEditEnterParams?, 8))
        }

        @JvmStatic
        fun onProtectionOthersClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as UserRightsProtectionVerticalVH
            val itemView = holder.itemView
            val module = listener.second as ProtectionModuleData
            val reportKey = module.reportKey
            val reportExtra = module.reportExtra
            val enterParam = (holder.viewModelLazy.value as PdpViewModel).enterParam
            val trackParams = enterParam?.trackParams
            val trackJson: String?
            if (trackParams != null) {
                trackParams["previous_page"] = "product_detail"
                trackJson = JsonUtils.toJson(trackParams)
            } else {
                trackJson = null
            }
            ProtectionClickReporter.report("others", reportKey, reportExtra, trackJson.toString(), itemView)
        }

        @JvmStatic
        fun onHorizontalProtectionMoreClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as UserRightsProtectionHorizontalVH
            val itemView = holder.itemView
            val module = listener.second as ProtectionModuleData
            val reportKey = module.reportKey
            val reportExtra = module.reportExtra
            val enterParam = (holder.viewModelLazy.value as PdpViewModel).enterParam
            val trackParams = enterParam?.trackParams
            val trackJson: String?
            if (trackParams != null) {
                trackParams["previous_page"] = "product_detail"
                trackJson = JsonUtils.toJson(trackParams)
            } else {
                trackJson = null
            }
            ProtectionClickReporter.report("view_more_protections", reportKey, reportExtra, trackJson.toString(), itemView)
        }

        @JvmStatic
        fun onHorizontalProtectionOthersClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as UserRightsProtectionHorizontalVH
            val itemView = holder.itemView
            val module = listener.second as ProtectionModuleData
            val reportKey = module.reportKey
            val reportExtra = module.reportExtra
            val enterParam = (holder.viewModelLazy.value as PdpViewModel).enterParam
            val trackParams = enterParam?.trackParams
            val trackJson: String?
            if (trackParams != null) {
                trackParams["previous_page"] = "product_detail"
                trackJson = JsonUtils.toJson(trackParams)
            } else {
                trackJson = null
            }
            ProtectionClickReporter.report("others", reportKey, reportExtra, trackJson.toString(), itemView)
        }

        @JvmStatic
        fun onHorizontalProtectionTap(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as UserRightsProtectionHorizontalVH
            val itemView = holder.itemView
            val module = listener.second as ProtectionModuleData
            val reportKey = module.reportKey
            val reportExtra = module.reportExtra
            val enterParam = (holder.viewModelLazy.value as PdpViewModel).enterParam
            val trackParams = enterParam?.trackParams
            val trackJson: String?
            if (trackParams != null) {
                trackParams["previous_page"] = "product_detail"
                trackJson = JsonUtils.toJson(trackParams)
            } else {
                trackJson = null
            }
            ProtectionClickReporter.report("view_more_protections", reportKey, reportExtra, trackJson.toString(), itemView)
        }

        @JvmStatic
        fun onHorizontalProtectionDetailClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as UserRightsProtectionHorizontalVH
            val itemView = holder.itemView
            val module = listener.second as ProtectionModuleData
            val reportKey = module.reportKey
            val reportExtra = module.reportExtra
            val enterParam = (holder.viewModelLazy.value as PdpViewModel).enterParam
            val trackParams = enterParam?.trackParams
            val trackJson: String?
            if (trackParams != null) {
                trackParams["previous_page"] = "product_detail"
                trackJson = JsonUtils.toJson(trackParams)
            } else {
                trackJson = null
            }
            ProtectionClickReporter.report("view_more_protections", reportKey, reportExtra, trackJson.toString(), itemView)
        }

        @JvmStatic
        fun onProtectionModuleDaClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as UserRightsProtectionVerticalVH
            val itemView = holder.itemView
            var daInfo = (listener.second as ProtectionModuleContent).daInfo
            if (daInfo == null) {
                daInfo = "others"
            }
            val module = holder.item as ProtectionModuleData
            val reportKey = module.reportKey
            val reportExtra = module.reportExtra
            val enterParam = (holder.viewModelLazy.value as PdpViewModel).enterParam
            val trackParams = enterParam?.trackParams
            val trackJson: String?
            if (trackParams != null) {
                trackParams["previous_page"] = "product_detail"
                trackJson = JsonUtils.toJson(trackParams)
            } else {
                trackJson = null
            }
            ProtectionClickReporter.report(daInfo, reportKey, reportExtra, trackJson.toString(), itemView)
        }

        @JvmStatic
        fun onSeaUserRightPanelClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as SeaUserRightViewHolderV2
            val panel = (listener.second as UserRightItem).content.exposeUserRightPanel
            val schema = panel?.schema
            val daInfo = panel?.daInfo
            if (!schema.isNullOrEmpty()) {
                FragmentCoroutines.launchIn(holder.hostFragment, UserRightPanelJob(holder, schema, daInfo, null))
            }
        }

        @JvmStatic
        fun onSkuV2ImageClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as PdpSkuHolderV2
            if (holder.selectedIndex != -1) {
                PlatformCalls.setVisibility(0, holder.itemView.findViewById<FrameLayout>(R.id.txd))
                val image = (listener.second as SkuImageData).image
                if (image != null) {
                    (listener.first as PdpSkuHolderV2)
                        .selectImage(ImageSelectData(image, ImageSelectSource.SKU_ENTRANCE, ImageSelectScene.PRODUCT, -1), null)
                    ViewEventBinder.postFromView((listener.first as PdpSkuHolderV2).itemView, ClickEvent(),
                        AwS567S0100000_5(listener.second as SkuImageData, 737))
                }
            }
        }

        @JvmStatic
        fun onSkuV2PanelClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as PdpSkuHolderV2
            PdpViewModel.showSkuPanelWithDefaults(holder.pdpViewModel(), holder.hostFragment.view, 0, SkuPanelCallback(holder, 6), true,
                null, null, false, false, null, null, 1008)
            ViewEventBinder.postFromView(holder.itemView, ClickEvent(), AwS567S0100000_5(listener.second as SkuImageData, 739))
        }

        @JvmStatic
        fun onSeaPromotionBannerClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as SeaPdpPromotionResourceBannerViewHolder
            val trackName = holder.trackName()
            ViewEventBinder.postFromView(holder.itemView, ClickEvent(), AwS114S1100000_5(trackName, holder, 31))
            val context = holder.itemView.context
            val link = (listener.second as SeaBannerData).link
            if (link != null) {
                Routes.build(context, link, MapUtils.emptyMap(), false).open()
            }
        }

        @JvmStatic
        fun onLogisticClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            (listener.first as LogisticAdapter.LogisticViewHolder).selectViewModel().selectLogistic(listener.second as LogisticDTO)
        }

        @JvmStatic
        fun onSkuV3ImageClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as PdpSkuImageHolderV3
            if (holder.selectedIndex != -1) {
                PlatformCalls.setVisibility(0, holder.itemView.findViewById<FrameLayout>(R.id.txd))
                val image = (listener.second as SkuImageData).image
                if (image != null) {
                    (listener.first as PdpSkuImageHolderV3)
                        .selectImage(ImageSelectData(image, ImageSelectSource.SKU_ENTRANCE, ImageSelectScene.PRODUCT, -1), null)
                    ViewEventBinder.postFromView((listener.first as PdpSkuImageHolderV3).itemView, ClickEvent(),
                        AwS567S0100000_5(listener.second as SkuImageData, 737))
                }
            }
        }

        @JvmStatic
        fun onSeaRankingTrackClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val params = HashMap<String, Any?>()
            val tpp = (listener.first as RankInfo).tpp
            if (tpp != null && !tpp.isBlank()) {
                params["ranking_name"] = tpp
            }
            val rankId = (listener.first as RankInfo).rankId
            if (rankId != null && !rankId.isBlank()) {
                params["ranking_id"] = rankId
            }
            val rankLevelNum = (listener.first as RankInfo).rankLevelNum
            if (rankLevelNum != null) {
                params["ranking_num"] = rankLevelNum
            }
            val schema = (listener.first as RankInfo).schema
            params["is_clickable"] = if (schema != null && !schema.isBlank()) 1 else 0
            val tracker = ((listener.second as
                com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.ranking.SeaPdpRankHolder)
                .viewModelLazy.value as SeaPdpViewModel).seaTracker
            if (tracker != null) {
                SeaPdpTracker.logClickWithDefaults(tracker, "product_ranking", null, null, params, null, null, null, null, 502)
            }
            val targetSchema = (listener.first as RankInfo).schema
            if (targetSchema != null && !targetSchema.isBlank()) {
                val routeParams = LinkedHashMap<String, Any?>()
                val enterParam = ((listener.second as
                    com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.ranking.SeaPdpRankHolder)
                    .viewModelLazy.value as SeaPdpViewModel).seaEnterParam
                if (enterParam != null) {
                    val trackParams = enterParam.trackParams
                    if (trackParams != null) {
                        val filtered = LinkedHashMap<String, Any?>()
                        for (entry in trackParams.entries) {
                            if (entry.key == "enter_from" || entry.key == "enter_from_info" || entry.key == "action_type"
                                || entry.key == "search_entrance" || entry.key == "first_source_page"
                                || entry.key == "source_previous_page") {
                                filtered[entry.key] = entry.value
                            }
                        }
                        routeParams.putAll(filtered)
                        routeParams["parent_track_id"] = trackParams["track_id"]
                        routeParams["previous_page"] = "product_detail"
                        if (routeParams["first_source_page"] == null) {
                            routeParams["first_source_page"] = trackParams["source_page_type"]
                        }
                        if (routeParams["source_previous_page"] == null) {
                            routeParams["source_previous_page"] = "product_detail"
                        }
                        routeParams["init_time"] = System.currentTimeMillis()
                    }
                }
                val holder = listener.second as
                    com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.ranking.SeaPdpRankHolder
                Routes.build(holder.itemView.context,
                    (holder.viewModelLazy.value as SeaPdpViewModel).seaSpmHelper.withSpm("c7829.d8990", targetSchema, null),
                    routeParams, false).open()
            }
        }

        @JvmStatic
        fun onBubbleClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val controller = listener.first as BubbleController
            val bubble = listener.second as BubbleData
            val model = controller.viewModel
            if (model != null) {
                val tracker = model.tracker
                if (tracker != null) {
                    val params = JsonUtils.toMap(bubble.daInfo)
                    EventLogger.log("tiktokec_bubble_click", AwS364S0200000_5(tracker, params, 256))
                }
            }
            if (controller.pageHost != null) {
                val params = JsonUtils.toMap(bubble.daInfo)
                val event: TrackEvent = BubbleClickEvent()
                event.withParams(AwS567S0100000_5(params, 732))
                event.post(false)
            }
            val type = (listener.second as BubbleData).type
            if (type != null && type == 1) {
                val entranceModel = (listener.first as BubbleController).viewModel
                if (entranceModel != null) {
                    val reporter = entranceModel.reviewEntranceReporter
                    if (reporter != null) {
                        reporter.notifyEntranceClick()
                    }
                }
                val bodyModel = (listener.first as BubbleController).viewModel
                if (bodyModel != null) {
                    val body = bodyModel.bodyViewModel
                    if (body != null) {
                        body.scrollToSection(PdpSection.REVIEW.value)
                    }
                }
            }
        }

        @JvmStatic
        fun onCreatorVideoFirstClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as
                com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder
            holder.onVideoClick.invoke(holder.itemView.context, listener.second as SeaPdpCreatorVideoCardDTO, view, 0,
                CreatorVideoSpm.forIndex(0))
        }

        @JvmStatic
        fun onCreatorVideoCoverClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as
                com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder
            holder.onVideoClick.invoke(holder.itemView.context, listener.second as SeaPdpCreatorVideoCardDTO, view, 0,
                CreatorVideoSpm.forIndex(0))
        }

        @JvmStatic
        fun onCreatorVideoSecondClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as
                com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder
            holder.onVideoClick.invoke(holder.itemView.context, listener.second as SeaPdpCreatorVideoCardDTO, view, 1,
                CreatorVideoSpm.forIndex(1))
        }

        @JvmStatic
        fun onCreatorVideoThirdClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as
                com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder
            holder.onVideoClick.invoke(holder.itemView.context, listener.second as SeaPdpCreatorVideoCardDTO, view, 2,
                CreatorVideoSpm.forIndex(2))
        }

        @JvmStatic
        fun onCreatorVideoMoreClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as
                com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder
            holder.onVideoClick.invoke(holder.itemView.context, listener.second as SeaPdpCreatorVideoCardDTO, view, null,
                "c16746.d31245")
        }

        @JvmStatic
        fun onSizeGuideImageClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val context = (listener.first as SizeGuideFragment).context
            if (context != null) {
                val photos = ArrayList<Any?>()
                val urls = (listener.second as Image).toImageUrlModel().urlList
                val url = urls?.firstOrNull() ?: ""
                photos.add(PhotoInfoFactory.create(url, (listener.second as Image).uri, null))
                val gallery = GalleryLauncher(context)
                gallery.setPhotos(photos)
                gallery.show(0, null)
            }
        }

        @JvmStatic
        fun onReviewHeadClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val url = try {
                val uri = UriProtector.parse((listener.first as ReviewHeadData).moreUrl)
                val params = LinkedHashMap<String, Any?>()
                val tracker = (listener.second as PdpReviewHeadViewHolder).seaViewModel().seaTracker
                if (tracker != null) {
                    val trackParams = tracker.trackParams
                    if (trackParams != null) {
                        params.putAll(trackParams)
                    }
                }
                val review = (listener.first as ReviewHeadData).review
                if (review != null) {
                    val daInfo = review.daInfo
                    if (daInfo != null) {
                        val daParams = JsonUtils.toMap(daInfo)
                        if (daParams != null) {
                            params.putAll(daParams)
                        }
                    }
                }
                val trackJson = JsonUtils.toJson(params)
                uri.buildUpon().appendQueryParameter("trackParams", trackJson).build().toString()
            } catch (e: Throwable) {
                (listener.first as ReviewHeadData).moreUrl
            }
            SmartRouter.buildRoute((listener.second as PdpReviewHeadViewHolder).itemView.context, url).open()
            val moreIcon = (listener.second as PdpReviewHeadViewHolder).moreIcon
            ViewEventBinder.postFromView(moreIcon, ActionEvent(),
                AwS364S0200000_5(listener.first as ReviewHeadData, listener.second as PdpReviewHeadViewHolder, 199))
        }

        @JvmStatic
        fun onShopMessageClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val activity = (listener.first as ShopInfoCell).activity
            if (activity != null) {
                val bundle = Bundle()
                PlatformCalls.putStringArrayList(bundle, "seller_id", arrayListOf((listener.second as ShopOrderData).sellerId))
                PlatformCalls.putString("message",
                    (listener.first as ShopInfoCell).orderViewModel().messageDrafts[(listener.second as ShopOrderData).sellerId], bundle)
                val hint = (listener.second as ShopOrderData).starling?.orderNotesHint?.text
                PlatformCalls.putString("hint", hint, bundle)
                val title = (listener.second as ShopOrderData).starling?.oderNotesTitle?.text
                PlatformCalls.putString("title", title, bundle)
                bundle.putInt("height", (ScreenMetrics.screenHeight() * 0.46f).toInt())
                TrackBundleUtils.attachViewTrack(bundle, view, null)
                val supportFragmentManager = activity.supportFragmentManager
                val fragment = ShopMessageEditFragment()
                fragment.arguments = bundle
                fragment.show(supportFragmentManager, "OSPMessagePanelFragment")
            }
            val params = (listener.first as ShopInfoCell).orderViewModel().baseTrackParams(false)
            OrderEventTracker.logWithDefaults(OrderEventTracker.shared, "message", params, null, null, null, null, null, null, null,
                null, null, null, null,
                null, null,
                (listener.first as ShopInfoCell).orderViewModel().spmTracker
                    .paramsFor(SpmDaInfo("c3646.d3872", (listener.second as ShopOrderData).clickDaInfo)), null, 196604)
        }

        @JvmStatic
        fun onSeaReviewHeadClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val url = try {
                val uri = UriProtector.parse((listener.first as ReviewHeadData).moreUrl)
                val params = LinkedHashMap<String, Any?>()
                val tracker = (listener.second as SeaPdpReviewHeadViewHolderV2).seaViewModel().seaTracker
                if (tracker != null) {
                    val trackParams = tracker.trackParams
                    if (trackParams != null) {
                        params.putAll(trackParams)
                    }
                }
                val review = (listener.first as ReviewHeadData).review
                if (review != null) {
                    val daInfo = review.daInfo
                    if (daInfo != null) {
                        val daParams = JsonUtils.toMap(daInfo)
                        if (daParams != null) {
                            params.putAll(daParams)
                        }
                    }
                }
                val trackJson = JsonUtils.toJson(params)
                uri.buildUpon().appendQueryParameter("trackParams", trackJson).build().toString()
            } catch (e: Throwable) {
                (listener.first as ReviewHeadData).moreUrl
            }
            SmartRouter.buildRoute((listener.second as SeaPdpReviewHeadViewHolderV2).itemView.context, url).open()
            ViewEventBinder.postFromView((listener.second as SeaPdpReviewHeadViewHolderV2).moreIcon, ActionEvent(),
                AwS364S0200000_5(listener.second as SeaPdpReviewHeadViewHolderV2, listener.first as ReviewHeadData, 201))
        }

        @JvmStatic
        fun onReviewFilterClick(listener: ClickDispatchListener, view: View?) {
            if (view != null && !(listener.first as SeaPdpReviewHeadViewHolderV2).seaViewModel().seaReviewReporter.isOpening()) {
                val header = listener.first as SeaPdpReviewHeadViewHolderV2
                val reporter = header.seaViewModel().seaReviewReporter
                val filter = listener.second as ReviewFilterStruct
                val type = filter.type
                SeaReviewEntranceReporter.reportFilterWithDefaults(reporter, view, "review_entrance", "photo_entrance", null,
                    filter.filterId, filter.nameEng, type?.toString(), (listener.second as ReviewFilterStruct).count, 1,
                    header.seaViewModel().seaSpmHelper.pageSpm(), null, null, 7168)
            }
        }

        @JvmStatic
        fun onTop1SlidingCardClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val ability = (listener.first as SearchTop1SlidingViewCell).abilityLazy.value as Top1CardSlidingViewAbility?
            if (ability != null) {
                ability.onSlidingItemClick(listener.second as SearchTop1SlidingViewItem)
            }
        }

        @JvmStatic
        fun onUsShippingInfoClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val module = (listener.first as UsShippingData).logisticModule
            if (module != null) {
                val pdpShippingModule = module.pdpShippingModule
                if (pdpShippingModule != null && pdpShippingModule.descriptionListArrow != null) {
                    (listener.second as UsShippingVH).pdpViewModel().logisticRouter
                        .open((listener.second as UsShippingVH).itemView.context, TrackBundleUtils.spmOf(view),
                            pdpShippingModule.jumpSchema)
                    (listener.second as UsShippingVH).logShippingClick("shipping_info", null, listener.first as UsShippingData)
                }
            }
        }

        @JvmStatic
        fun onCouponsClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            @Suppress("UNCHECKED_CAST")
            CouponPanelLauncher.open(listener.first as TrackPageOwner, listener.second as HashMap<String, Any?>, "coupons", "pdp_top")
        }

        @JvmStatic
        fun onFlashSaleClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val router = ((listener.first as PdpMallFlashSalePromotionViewHolder).viewModelLazy.value as PdpViewModel).promotionRouter
            val tracker = router.viewModel.tracker
            if (tracker != null) {
                val page = tracker.trackPage()
                if (page != null) {
                    ViewEventBinder.postFromPage(page, ClickEvent(), AwS567S0100000_5(tracker, 1042))
                }
            }
        }

        @JvmStatic
        fun onPromotionBannerClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as PdpPromotionResourceBannerViewHolder
            val trackName = holder.trackName()
            ViewEventBinder.postFromView(holder.itemView, ClickEvent(), AwS114S1100000_5(trackName, holder, 39))
            val context = holder.itemView.context
            val link = (listener.second as BannerData).link
            if (link != null) {
                Routes.build(context, link, MapUtils.emptyMap(), false).open()
            }
        }

        @JvmStatic
        fun onOneReviewTextClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as
                com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.onereview.PdpReviewViewHolder
            val tracker = holder.seaViewModel().seaTracker
            if (tracker != null) {
                tracker.logReviewClick(listener.second as ReviewItemStruct, "text")
            }
            val reporter = holder.seaViewModel().seaReviewReporter
            val review = (listener.second as ReviewItemStruct).review
            val reviewId = review?.reviewId
            val pageSpm = holder.seaViewModel().seaSpmHelper.pageSpm()
            val daInfo = holder.seaViewModel().productPack?.review?.daInfo
            SeaReviewEntranceReporter.reportReviewWithDefaults(reporter, view, "review_entrance", "review", 1, reviewId, pageSpm,
                daInfo, 64)
        }

        @JvmStatic
        fun onOneReviewOtherClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as
                com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.onereview.PdpReviewViewHolder
            val reporter = holder.seaViewModel().seaReviewReporter
            val review = (listener.second as ReviewItemStruct).review
            val reviewId = review?.reviewId
            val pageSpm = holder.seaViewModel().seaSpmHelper.pageSpm()
            val daInfo = holder.seaViewModel().productPack?.review?.daInfo
            SeaReviewEntranceReporter.reportReviewWithDefaults(reporter, view, "review_entrance", "review", 1, reviewId, pageSpm,
                daInfo, 64)
            val tracker = holder.seaViewModel().seaTracker
            if (tracker != null) {
                tracker.logReviewClick(listener.second as ReviewItemStruct, "other")
            }
        }

        @JvmStatic
        fun onSellerPromotionClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val schema = (listener.first as SellerPromotionData).schema
            if (schema != null) {
                ((listener.second as UsSellerPromotionVH).viewModelLazy.value as PdpViewModel).promotionRouter
                    .open((listener.second as UsSellerPromotionVH).itemView.context, schema, null, null)
            }
            val shownCount = IntBox()
            shownCount.element = (listener.second as UsSellerPromotionVH).promotionContainer().childCount
            if (shownCount.element > (listener.first as SellerPromotionData).items.size) {
                shownCount.element = (listener.first as SellerPromotionData).items.size
            }
            val shownItems = (listener.first as SellerPromotionData).items.subList(0, shownCount.element)
            ViewEventBinder.postFromView(view, ClickEvent(), ListTrackParams(shownItems, shownCount, 138))
            val fragment = (listener.second as UsSellerPromotionVH).hostFragment
            if (fragment is TrackPageOwner) {
                ViewEventBinder.postFromPage(fragment, ClickEvent(), SellerPromotionTrackParams(listener.first as SellerPromotionData, 295))
            }
        }

        @JvmStatic
        fun onShopMessageTextClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val activity = (listener.first as ShopInfoCell).activity
            if (activity != null) {
                val bundle = Bundle()
                PlatformCalls.putStringArrayList(bundle, "seller_id", arrayListOf((listener.second as ShopOrderData).sellerId))
                PlatformCalls.putString("message", view.findViewById<AppCompatTextView>(R.id.nop).text.toString(), bundle)
                val hint = (listener.second as ShopOrderData).starling?.orderNotesHint?.text
                PlatformCalls.putString("hint", hint, bundle)
                val title = (listener.second as ShopOrderData).starling?.oderNotesTitle?.text
                PlatformCalls.putString("title", title, bundle)
                bundle.putInt("height", (ScreenMetrics.screenHeight() * 0.46f).toInt())
                TrackBundleUtils.attachViewTrack(bundle, view, null)
                val supportFragmentManager = activity.supportFragmentManager
                val fragment = ShopMessageEditFragment()
                fragment.arguments = bundle
                fragment.show(supportFragmentManager, "OSPMessagePanelFragment")
            }
            val params = (listener.first as ShopInfoCell).orderViewModel().baseTrackParams(false)
            OrderEventTracker.logWithDefaults(OrderEventTracker.shared, "message", params, null, null, null, null, null, null, null,
                null, null, null, null,
                null, null,
                (listener.first as ShopInfoCell).orderViewModel().spmTracker
                    .paramsFor(SpmDaInfo("c3646.d3872", (listener.second as ShopOrderData).clickDaInfo)), null, 196604)
        }

        @JvmStatic
        fun onSeaShippingLogisticClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val router = ((listener.first as
                com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.logisticis.SeaShippingVH)
                .viewModelLazy.value as PdpViewModel).logisticRouter
            val context = (listener.first as
                com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.logisticis.SeaShippingVH).itemView.context
            val spm = TrackBundleUtils.spmOf(view)
            router.open(context, spm, null)
            val holder = listener.first as
                com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.logisticis.SeaShippingVH
            val daInfo = (listener.second as SeaShippingData).trackInfo?.daInfo
            val params = if (daInfo != null) JsonUtils.toMap(daInfo) else null
            holder.logShippingClick("shipping_info", params, listener.second as SeaShippingData)
        }

        @JvmStatic
        fun onSeaSkuNewClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as
                com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.skunew.SeaPdpSkuVH
            val skuType = if ((listener.second as SaleProp).hasImage == true) "sku_image" else "sku_text"
            val salePropValueList = (listener.second as SaleProp).salePropValueList
            val singleValue = salePropValueList != null && salePropValueList.size == 1
            PdpViewModel.showSkuPanelWithDefaults(holder.viewModelLazy.value as PdpViewModel, holder.itemView, 0,
                SkuPanelCallback(holder, 7), true, null, null, false, false, null, null, 1008)
            ViewEventBinder.postFromView(holder.itemView, ClickEvent(), AwS3S1010000_5(skuType, singleValue, 1))
        }

        @JvmStatic
        fun onAddressMapLocationClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            var target = (listener.first as AddressMapDetailFragment).mapViewModel().currentLocation
            if (target == null) {
                target = (listener.first as AddressMapDetailFragment).lastLocation
            }
            if (target != null) {
                val fragment = listener.first as AddressMapDetailFragment
                val location = listener.second as AddressLocation?
                val defaultZoomLevel = location?.defaultZoomLevel
                val zoom = if (defaultZoomLevel != null) defaultZoomLevel.toFloat() else 19.0f
                AddressMapDetailFragment.moveCameraTo(fragment, target, zoom)
            }
            val params = (listener.first as AddressMapDetailFragment).mapViewModel().enterParams
            AddressMapTracker.logClick(params?.previousPage, "select_current_location")
        }

        @JvmStatic
        fun onTtfProductPropClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as TTFProductPropVH
            val prop = listener.second as ProductPropVO
            val params = LinkedHashMap<String, Any?>()
            val tracker = (holder.viewModelLazy.value as PdpViewModel).tracker
            if (tracker != null) {
                val enterParam = tracker.enterParam
                if (enterParam != null) {
                    val trackParams = enterParam.trackParams
                    if (trackParams != null) {
                        params.putAll(trackParams)
                    }
                }
            }
            params["previous_page"] = "product_detail"
            val context = holder.itemView.context
            val panelParams = PropertyPanelParams()
            panelParams.setPayload(JsonUtils.toJson(prop))
            val name = prop.name
            panelParams.title = name ?: ""
            val trackJson = JsonUtils.toJson(params)
            if (trackJson != null) {
                panelParams.extras["track_params"] = trackJson
            }
            PropertyPanelLauncher.open(context, panelParams)
            ViewEventBinder.postFromView(holder.itemView, ClickEvent(), AFwS225S0000000_5.`get$arr$`(473))
        }

        @JvmStatic
        fun onDeductibleVoucherClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val reminder = listener.first as DeductibleVoucherReminder?
            if (reminder != null) {
                val schema = reminder.schema
                if (schema != null && !schema.isBlank()) {
                    val voucherListener = (listener.second as VoucherReminderCard).listener
                    if (voucherListener != null) {
                        voucherListener.onSchemaClick(view, schema)
                    }
                }
            }
        }

        @JvmStatic
        fun onSlidingPanelOpenClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            (listener.first as SlidingPanelController).open(listener.second as View)
        }

        @JvmStatic
        fun onSlidingPanelCloseClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            (listener.first as SlidingPanelController).close(listener.second as View)
        }

        @JvmStatic
        fun onHalfFreeGiftClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            ViewEventBinder.postFromView((listener.first as USHalfFreeGiftCell).itemView, ClickEvent(), TrackLambdas.instance(306))
            val parent = (listener.first as USHalfFreeGiftCell).parent
            if (parent != null) {
                val fragment = FragmentLookup.fragmentOf(parent)
                if (fragment != null) {
                    val order = listener.second as ShopOrderData
                    if (!order.giftPanelDisabled) {
                        val billInfo = (listener.first as USHalfFreeGiftCell).orderViewModel().billInfo
                        val title = billInfo?.starlingTexts?.itemsFreeGiftTitle?.text
                        val trackParams = (listener.first as USHalfFreeGiftCell).orderViewModel().trackParams
                        val previousPage = trackParams?.get("previous_page")?.toString() ?: ""
                        val pageParams = SingletonMaps.mapOf(Pair("previous_page", previousPage))
                        val scene = (listener.first as USHalfFreeGiftCell).orderViewModel().scene
                        val sourceParams = (listener.first as USHalfFreeGiftCell).orderViewModel().trackParams
                        val sourcePageType = if (sourceParams != null) MapUtils.toMap(sourceParams)?.get("source_page_type")?.toString() else null
                        val ratio = (listener.first as USHalfFreeGiftCell).orderViewModel().sheetRatio
                        val giftFragment = USHalfProductWithGiftFragment()
                        val bundle = Bundle()
                        if (fragment is TrackPageOwner) {
                            TrackBundleUtils.attachPageTrack(bundle, fragment, AwS80S1200000_5(order, title, pageParams, 14))
                        }
                        giftFragment.arguments = bundle
                        val sheet = CommerceHorizonBottomSheetDialogFragment()
                        sheet.contentFragment = giftFragment
                        giftFragment.onCloseListener = AwS532S0100000_5(sheet, 861)
                        sheet.titleView = null
                        val height = SheetHeightPolicy.heightFor(ratio, scene, sourcePageType)
                        if (height != null) {
                            sheet.fixedHeight = height
                        }
                        sheet.draggable = false
                        val fragmentManager = fragment.fragmentManager
                        if (fragmentManager != null) {
                            sheet.show(fragmentManager, "CommerceHorizonBottomSheetDialogFragment")
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onModuleUserRightPanelClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val holder = listener.first as
                com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.userright.SeaUserRightViewHolderV2
            val panel = (listener.second as UserRightItem).content.exposeUserRightPanel
            val schema = panel?.schema
            val daInfo = panel?.daInfo
            if (!schema.isNullOrEmpty()) {
                FragmentCoroutines.launchIn(holder.hostFragment, ModuleUserRightPanelJob(holder, schema, daInfo, null))
            }
        }

        @JvmStatic
        fun onAddressDetailItemClick(listener: ClickDispatchListener, view: View?) {
            if (view == null) {
                return
            }
            val params = (listener.first as AddressDetailItemViewHolder).mapViewModel().enterParams
            val enterFrom = params?.enterFrom
            if (enterFrom == "shipping_address") {
                val model = (listener.first as AddressDetailItemViewHolder).mapViewModel()
                val fragment = (listener.first as AddressDetailItemViewHolder).fragment
                val enterParams = model.enterParams
                if (enterParams != null) {
                    val containerId = enterParams.containerId
                    if (containerId != null) {
                        val containerViewId: Int = containerId
                        val address = model.address
                        val trackParams = model.enterParams?.trackParams
                        val currentParams = model.enterParams
                        val isFullPage = currentParams?.isFullPage
                        val needUpdateDistricts = currentParams?.needUpdateDistricts
                        val associateParams = AddressPageStarter.AddressAssociateEnterParams(address, trackParams,
                            "trajectory_map_for_address", "trajectory_map_for_address", containerViewId, isFullPage,
                            needUpdateDistricts, 64)
                        val associateFragment = AddressAssociateFragment()
                        associateFragment.enterParams = associateParams
                        associateFragment.resultCallback = fragment?.resultCallback
                        if (fragment != null) {
                            try {
                                val manager = fragment.hostFragmentManager()
                                if (manager != null) {
                                    val transaction = manager.beginTransaction()
                                    if (transaction != null) {
                                        transaction.replace(containerViewId, associateFragment, "address_associate_fragment")
                                        transaction.addToBackStack("address_associate_fragment")
                                        transaction.commit()
                                    }
                                }
                            } catch (e: Exception) {
                                ErrorReporter.report(ErrorCode.ERR20008, e, null)
                            }
                        }
                        model.withState(AwS364S0200000_5(model, associateParams, 226))
                    }
                }
            } else if (enterFrom == "suggested_address_list") {
                val model = (listener.first as AddressDetailItemViewHolder).mapViewModel()
                val registry = AddressListenerRegistry.get()
                val address = model.address
                @Suppress("UNCHECKED_CAST")
                for (selectListener in registry.listeners as ArrayList<AddressSelectListener>) {
                    selectListener.onAddressSelected(address)
                }
                model.withState(AwS567S0100000_5(model, 955))
            }
            val currentParams = (listener.first as AddressDetailItemViewHolder).mapViewModel().enterParams
            AddressMapTracker.logClick(currentParams?.previousPage, "edit_address")
        }
    }
}
