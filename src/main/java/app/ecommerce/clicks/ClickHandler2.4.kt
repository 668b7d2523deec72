package app.ecommerce.clicks

import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV3VH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shoprecommend.PdpShopPhaseTwoRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shoprecommend.PdpShopRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shoprecommend.ShopRecommendVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shoprecommend.SeaShopRecommendVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopPerformanceInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shoprecommend.SeaPdpShopRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.module.smallcard.SmallProductCardAssem
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS412S0200000_18
import kotlin.jvm.internal.AwS580S0100000_18
import ui.ActionParams
import app.ui.AddToCartPayload
import ui.AddressInfo
import app.ui.BcmChainParamExtractor
import app.ui.CoinTaskDialog
import app.ui.DialogHelper
import ui.ErrorReporter
import ui.FloatParser
import app.ui.InnerFlowPageUtils
import ui.JsonMapUtils
import app.ui.LaneParamUtils
import app.ui.NavButtonType
import ui.PlatformPromotion
import app.ui.ProductActions
import app.ui.PromotionBannerView
import app.ui.TextSheetBuilder
import ui.ThrottledClickListener
import ui.ViewEventBinder
import app.ui.ViewIdResolver

open class ClickHandler2 : ThrottledClickListener() {

    @JvmField
    var target: Any? = null

    @JvmField
    var extra: Any? = null

    companion object {

        @JvmStatic
        fun onTitleClick(clickInfo: ClickHandler2, v: View?) {
            if (v == null) return
            val vm = clickInfo.target as SmallProductCardAssem
            val payload = clickInfo.extra as AddToCartPayload
            vm.handleCardClick(v, payload, "title")
        }

        @JvmStatic
        fun onPictureClick(clickInfo: ClickHandler2, v: View?) {
            if (v == null) return
            val vm = clickInfo.target as SmallProductCardAssem
            val payload = clickInfo.extra as AddToCartPayload
            vm.handleCardClick(v, payload, "picture")
        }

        @JvmStatic
        fun onOtherAreaClick(clickInfo: ClickHandler2, v: View?) {
            if (v == null) return
            val vm = clickInfo.target as SmallProductCardAssem
            val payload = clickInfo.extra as AddToCartPayload
            vm.handleCardClick(v, payload, "other")
        }

        @JvmStatic
        fun onAddToCartClick3(clickInfo: ClickHandler2, v: View?) {
            if (v == null) return
            val card = clickInfo.target as SmallProductCardAssem
            val payload = clickInfo.extra as AddToCartPayload
            card.reportProductEvent(payload, "atc_button")
            val vm = card.innerFlowViewModel3
            vm.eventTracker.trackAddToCart(
                index = card.currentPosition,
                sheetMode = InnerFlowPageUtils.getSheetModeName(card.innerFlowViewModel3),
                tag = payload.extraInfo ?: "",
                activityId = payload.productInfo.productId ?: "",
                sourcePageType = "add_to_cart",
                isAddSpu = payload.productInfo.skuIds?.size == 1,
                skuSummary = payload.productInfo.getSkuSummary(),
                bcmChainParam = payload.productInfo.bcmStandardTrack?.let { BcmChainParamExtractor.extract(it) }
            )
            val productActions = vm.cutSameHelper.value as ProductActions
            productActions.addToCart(
                v,
                (clickInfo.extra as AddToCartPayload).productInfo,
                clickInfo.target as SmallProductCardAssem,
                (clickInfo.target as SmallProductCardAssem).innerFlowViewModel3.sameCutConfig,
                onDiffProductCart = AwS412S0200000_18(
                    clickInfo.target as SmallProductCardAssem,
                    clickInfo.extra as AddToCartPayload,
                    116
                )
            )
        }

        @JvmStatic
        fun onShopBadgeClick(clickInfo: ClickHandler2, v: View?) {
            if (v == null) return

            val shopInfo = clickInfo.target as ShopPerformanceInfo
            val detailUrl = shopInfo.detailPageUrl ?: return

            val sellerModule = clickInfo.extra as USSESSellerModuleV3VH
            val uri = UriProtector.parse(detailUrl).buildUpon()
                .appendQueryParameter(
                    "trackParams", JsonMapUtils.toJson(
                        mapOf(
                            "source_page_type" to (sellerModule.pdpViewModel.enterParam?.trackParams?.get("source_page_type")
                                ?: "unknown"),
                            "enter_from" to sellerModule.pdpViewModel.getEnterFromInfo(),
                            "entrance_info" to (sellerModule.pdpViewModel.getEntranceInfo() ?: ""),
                            "product_id" to sellerModule.pdpViewModel.getProductId(),
                            "previous_page" to "product_detail",
                            "entrance_selling_point" to (sellerModule.getStarShopLabelType(
                                (sellerModule.itemData as USSESSellerModuleVO).brandLabels
                            )
                                ?: "")
                        )
                    )
                )
                .build().toString()
            SmartRouter.buildRoute(sellerModule.itemView.context, uri).open()
            sellerModule.pdpViewModel.eventTracker?.trackMetrics(
                "shop_badge_metrics",
                null,
                null,
                sellerModule.buildBadgeParams(),
                null,
                null,
                null
            )
        }

        @JvmStatic
        fun onOrderAddressClick(clickInfo: ClickHandler2, v: View?) {
            if (v == null) return
            val addressId = ViewIdResolver.resolveViewId(v)
            LaneParamUtils.withLaneParams(addressId, AwS580S0100000_18(clickInfo.extra as AddressInfo, 431))
            val fragment = clickInfo.target as OrderSubmitFragment
            fragment.addressViewModel.editAddress(
                fragment.context,
                addressId = addressId,
                fromPage = "c48002.d16588",
                orderSubmitViewModel = fragment.orderSubmitViewModel
            )
            val binder = fragment.eventSource
            ViewEventBinder.dispatch(binder, ActionParams(), AFwS247S0000000_18.`get$arr$`(462))
        }

        @JvmStatic
        fun onTextPopupClick(clickInfo: ClickHandler2, v: View?) {
            if (v == null) return
            var label = (clickInfo.target as PromotionLabel)
            label.textPopup?.jumpSchema?.let {
                val schema = it
                SmartRouter.buildRoute((clickInfo.extra as View).context, schema).open()
            }
        }

        @JvmStatic
        fun onIconPopupClick(clickInfo: ClickHandler2, v: View?) {
            if (v == null) return
            var label = (clickInfo.target as PromotionLabel?)
            label?.iconPopup?.jumpSchema?.let {
                val schema = it
                SmartRouter.buildRoute((clickInfo.extra as View).context, schema)
                    .open()
            }
        }

        @JvmStatic
        fun onShopViewMore(clickInfo: ClickHandler2, v: View?) {
            if (v == null) return
            val shopRecommendVO = clickInfo.target as ShopRecommendVO
            if (shopRecommendVO.shopRecommendData == null || shopRecommendVO.shopRecommendData?.feedList == null) {
                return
            }
            val schema = shopRecommendVO.shopRecommendData?.shopPromotion?.promotionSchema
                ?: shopRecommendVO.enterSchema
            if (schema == null) {
                ErrorReporter.logError("PdpViewModel_sameRecommend schema is null")
                return
            }
            val productId = (clickInfo.extra as PdpShopRecommendVH).viewModel.itemStore.getItems()
            val recommendProductId =
                (clickInfo.extra as PdpShopRecommendVH).viewModel.itemStore.getItemsFor(null)

            PdpViewModel.launchShowcase(
                (clickInfo.extra as PdpShopRecommendVH).viewModel,
                (clickInfo.extra as PdpShopRecommendVH).itemView.context,
                schema,
                preBindSellerId = (clickInfo.extra as PdpShopRecommendVH).viewModel.productPackStruct?.sellerInfo?.sellerId,
                shopRating = (clickInfo.extra as PdpShopRecommendVH).viewModel.productPackStruct?.sellerInfo?.rating?.let { FloatParser.parseFloat(it) },
                userSourceFrom = "pdp_shop_view_more",
                extraParams = null,
                offerId = (clickInfo.extra as PdpShopRecommendVH).viewModel.getBodyContentType(),
                dynamicId = productId,
                participateItemList = recommendProductId,
                enterFrom = "pdp_shop_view_more",
                navButtonType = NavButtonType.SHOP_RECOMMEND,
                bcmParams = "c2791.d9360",
                daInfo = shopRecommendVO.shopRecommendData?.shopPromotion?.daInfo
            )
        }

        @JvmStatic
        fun onPhaseTwoShopViewMore(clickInfo: ClickHandler2, v: View?) {
            if (v == null) return
            val shopRecommendVO = clickInfo.target as ShopRecommendVO
            if (shopRecommendVO.shopRecommendData == null || shopRecommendVO.shopRecommendData?.feedList == null) return
            val schema = shopRecommendVO.shopRecommendData?.shopPromotion?.promotionSchema
                ?: shopRecommendVO.enterSchema
            if (schema == null) {
                ErrorReporter.logError("PdpViewModel_sameRecommend schema is null")
                return
            }
            val productId = (clickInfo.extra as PdpShopPhaseTwoRecommendVH).viewModel.itemStore.getItems()
            val recommendProductId =
                (clickInfo.extra as PdpShopPhaseTwoRecommendVH).viewModel.itemStore.getItemsFor(null)

            PdpViewModel.launchShowcase(
                (clickInfo.extra as PdpShopPhaseTwoRecommendVH).viewModel,
                (clickInfo.extra as PdpShopPhaseTwoRecommendVH).itemView.context,
                schema,
                preBindSellerId = (clickInfo.extra as PdpShopPhaseTwoRecommendVH).viewModel.productPackStruct?.sellerInfo?.sellerId,
                shopRating = (clickInfo.extra as PdpShopPhaseTwoRecommendVH).viewModel.productPackStruct?.sellerInfo?.rating?.let { FloatParser.parseFloat(it) },
                userSourceFrom = "pdp_shop_view_more",
                extraParams = null,
                offerId = (clickInfo.extra as PdpShopPhaseTwoRecommendVH).viewModel.getBodyContentType(),
                dynamicId = productId,
                participateItemList = recommendProductId,
                enterFrom = "pdp_shop_view_more",
                navButtonType = NavButtonType.SHOP_RECOMMEND,
                bcmParams = "c2791.d9360",
                previousPage = "product_detail",
                daInfo = shopRecommendVO.shopRecommendData?.shopPromotion?.daInfo
            )
        }

        @JvmStatic
        fun onTitleDetailClick(clickInfo: ClickHandler2, v: View?) {
            if (v == null) return
            val context = (clickInfo.target as PromotionBannerView).context
            val builder = TextSheetBuilder(context)
            builder.title = (clickInfo.target as PromotionBannerView).data?.platformPromotion?.titleDetailInfo?.detailInfo?.title
            builder.message = (clickInfo.target as PromotionBannerView).data?.platformPromotion?.titleDetailInfo?.detailInfo?.content
            DialogHelper.bindBuilder(builder, AwS580S0100000_18(clickInfo.target as PromotionBannerView, 497))
            val dialog = CoinTaskDialog(builder)
            dialog.show()

            (clickInfo.extra as () -> Unit).invoke()
        }

        @JvmStatic
        fun onPromotionLinkClick(clickInfo: ClickHandler2, v: View?) {
            if (v == null) return
            val schema = (clickInfo.target as PromotionBannerView).data?.linkText?.link ?: return
            (clickInfo.extra as Function2<String, PlatformPromotion?, Unit>).invoke(schema, (clickInfo.target as PromotionBannerView).data)
        }

        @JvmStatic
        fun onThrottledClick(clickInfo: ClickHandler2, v: View?) {
            if (v == null) return
            val now = System.currentTimeMillis()
            // Ignore clicks that arrive within the banner's click gap
            if (now - (clickInfo.target as PromotionBannerView).lastClickTime >= (clickInfo.target as PromotionBannerView).clickTimeGap) {
                (clickInfo.target as PromotionBannerView).lastClickTime = now
                (clickInfo.extra as Function2<Any?, PromotionBannerView, Unit>).invoke(
                    (clickInfo.target as PromotionBannerView).data?.platformPromotion, clickInfo.target as PromotionBannerView
                )
            }
        }

        @JvmStatic
        fun onAddonLinkClick(clickInfo: ClickHandler2, v: View?) {
            if (v == null) return
            val schema =
                (clickInfo.target as PromotionBannerView).data?.platformPromotion?.addonLink?.link ?: return
            (clickInfo.extra as Function1<String, Unit>).invoke(schema)
        }

        @JvmStatic
        fun onSeaShopViewMoreClick(clickInfo: ClickHandler2, v: View?) {
            if (v == null) return
            val shopRecommendVO = clickInfo.target as SeaShopRecommendVO
            if (shopRecommendVO.shopRecommendData == null || shopRecommendVO.shopRecommendData?.feedList == null) return
            val schema = shopRecommendVO.enterSchema
            if (schema == null) {
                ErrorReporter.logError("PdpViewModel_sameRecommend schema is null")
                return
            }
            val productId = (clickInfo.extra as SeaPdpShopRecommendVH).viewModel.pdpState.getItems()
            val recommendProductId =
                (clickInfo.extra as SeaPdpShopRecommendVH).viewModel.pdpState.getItemsFor(null)

            SeaPdpViewModel.launchShowcase(
                (clickInfo.extra as SeaPdpShopRecommendVH).viewModel,
                (clickInfo.extra as SeaPdpShopRecommendVH).itemView.context,
                schema,
                preBindSellerId = (clickInfo.extra as SeaPdpShopRecommendVH).viewModel.productPack?.sellerInfo?.sellerId,
                shopRating = (clickInfo.extra as SeaPdpShopRecommendVH).viewModel.productPack?.sellerInfo?.rating?.let { FloatParser.parseFloat(it) },
                userSourceFrom = "pdp_shop_view_more",
                extraParams = null,
                offerId = (clickInfo.extra as SeaPdpShopRecommendVH).viewModel.bodyContentIndex,
                dynamicId = productId,
                participateItemList = recommendProductId,
                enterFrom = "pdp_shop_view_more",
                navButtonType = NavButtonType.SHOP_RECOMMEND,
                bcmParams = "c2791.d9360"
            )
        }
    }
}
