/*
 * Routes view clicks to product-page, shop, coupon, announcement and live-auction actions through
 * static functions that each take the ClickHandler and the clicked View. Every function drops the
 * click when the view is null. It then casts the handler's target and extra fields to the types it
 * expects and calls into view holders, view models, dialogs and event loggers. These two fields
 * are the only shared state, so whoever builds a handler must fill both with types that match the
 * function it is wired to, or the first click throws ClassCastException.
 */
package app.ecommerce.clicks

import android.view.View
import app.ui.AddonTrackHolder
import app.ui.AnnouncementDialogHelper
import app.ui.AnnouncementTrackAction
import app.ui.AuctionAddressItem
import app.ui.CouponDisplayView
import app.ui.CouponsInfo
import app.ui.DialogHelper
import app.ui.EventLogger
import app.ui.EventTracker
import app.ui.FlashSaleViewHolder
import app.ui.FloatParser
import app.ui.FragmentUtils
import app.ui.IconLabelHost
import app.ui.JsonMapUtils
import app.ui.LaneParamsProvider
import app.ui.LifecycleUtils
import app.ui.LynxPromotionBannerView
import app.ui.MapUtils
import app.ui.ProductSkuData
import app.ui.ShowOcpPolicySheet
import app.ui.SkuPanelListener
import app.ui.SpecSelectionView
import app.ui.TextSheetBuilder
import app.ui.TextSheetDialog
import app.ui.ThrottledClickListener
import app.ui.TipsClickTrack
import app.ui.ViewIdResolver
import app.ui.ViewUtils
import app.ui.VoucherStatus
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.base.osp.assems.TopBannerAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AddressJumpType
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionAddressCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionAddressPayVM
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionPaymentCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV2VH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV3VH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.sku.UsSkuVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPShopPromotionData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpBottomAreaElem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.deals.SeaPdpCouponsViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.deals.SeaPdpDealsViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.view.iconlabelgroup.IconLabelItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.SkuPanelBaseAssem
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.TopRatedInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS580S0100000_18

// Static click callbacks for promotions, sellers, coupons, shop links and auction addresses.
// Each callback reads the clicked owner from target and its companion data from extra.
open class ClickHandler : ThrottledClickListener() {
    companion object {
        @JvmStatic
        fun showPromotionDetail(handler: ClickHandler, v: View?) {
            if (v == null) return
            // The target must be a LynxPromotionBannerView. The title and message come from its
            // nested promotion detail info, and a null anywhere along that chain gives a null
            // title or message rather than an exception.
            val target = handler.target as LynxPromotionBannerView
            val dialog = TextSheetBuilder(target.context)
            dialog.setTitle(target.data?.promotionItem?.titleDetailInfo?.detailInfo?.title)
            dialog.setMessage(target.data?.promotionItem?.titleDetailInfo?.detailInfo?.content)
            // Attaches an action built from the banner to the sheet builder before the sheet is
            // created and shown.
            DialogHelper.bindAction(dialog, AwS580S0100000_18(target, 498))
            TextSheetDialog(dialog).show()
            // In this function extra is an optional no-argument callback. It runs right after
            // show() is called, and a null extra skips it.
            val onShown = handler.extra as Function0<*>?
            if (onShown != null) {
                onShown.invoke()
            }
        }

        @JvmStatic
        fun selectSkuOption(handler: ClickHandler, v: View?) {
            // Despite the name, this opens the size guide. It uses the view holder's view model
            // and fragment and passes the cutSameHelper of the ProductSkuData held in extra.
            if (v == null) return
            (handler.target as UsSkuVH).getPdpViewModel().openSizeGuide(
                (handler.target as UsSkuVH).ecFragment,
                (handler.extra as ProductSkuData).cutSameHelper
            )
        }

        @JvmStatic
        fun openShopAboutLink(handler: ClickHandler, v: View?) {
            if (v == null) return
            // Holds the result of launchShowcase, or null when the about-shop link is null or
            // blank. For example, a link of "   " fails isNotBlank and falls through to the
            // logging branch below. Here target is the seller VO and extra is the V2 view holder.
            val onClickAction = ((handler.target as USSESSellerModuleVO).aboutShopLink?.takeIf {
                it.isNotBlank()
            }?.let {
                val pdpVM = (handler.extra as USSESSellerModuleV2VH).getPdpViewModel()
                val context = (handler.extra as USSESSellerModuleV2VH).itemView.context
                val data = ((handler.target as USSESSellerModuleVO))
                val sellerId = data.sellerName
                // The rating string is parsed with FloatParser, and a missing rating stays null
                // instead of becoming zero.
                val sellerRating = data.rating?.let { rating -> FloatParser.parse(rating) }
                val bodyType = (handler.extra as USSESSellerModuleV2VH).getPdpViewModel().getBodyContentType()
                val promotions = data.shopDetailInfos
                // The entity id passed to the showcase is the holder's formatted text of the
                // seller's brand labels.
                val entityId = (handler.extra as USSESSellerModuleV2VH).formatBrandLabels(data.brandLabels)
                val shopPerformance = (handler.target as USSESSellerModuleVO).shopPerformance
                // The non-blank link is passed as the destination, together with the seller name,
                // parsed rating, body content type, shop detail infos, formatted brand labels and
                // shop performance. The other positional values are passed as they stand.
                PdpViewModel.launchShowcase(
                    pdpVM, context, it, sellerId, sellerRating, "showcase_detail", null,
                    bodyType, null, null, "showcase_detail", promotions, "shop_name", entityId,
                    null, shopPerformance, null, "c2857.d0", null, null, null,
                    958880
                )
            })
            // Without a usable about-shop link the view holder handles the click itself.
            if (onClickAction == null) {
                (handler.extra as USSESSellerModuleV2VH).logShopClick("shop_name", "c2857.d0")
            }
        }

        @JvmStatic
        fun selectSkuVariant(handler: ClickHandler, v: View?) {
            // Same steps as selectSkuOption: opens the size guide with the cutSameHelper from the
            // ProductSkuData in extra.
            if (v == null) return
            (handler.target as UsSkuVH).getPdpViewModel().openSizeGuide(
                (handler.target as UsSkuVH).ecFragment,
                (handler.extra as ProductSkuData).cutSameHelper
            )
        }

        @JvmStatic
        fun openShopCoupons(handler: ClickHandler, view: View?) {
            if (view == null) return
            // The target is a FlashSaleViewHolder and extra must be PDPShopPromotionData.
            val vh = handler.target as FlashSaleViewHolder
            val model = vh.viewModel
            val sellerInfo = model.productPack?.sellerInfo
            // The promotions page opens only when both the seller info and the promotion schema
            // are non-null. Otherwise only the tracking below runs.
            if (sellerInfo != null) {
                val shopPromotionSchema = (handler.extra as PDPShopPromotionData).shopPromotionSchema
                if (shopPromotionSchema != null) {
                    // Seller id, parsed rating, official label type, seller detail infos and
                    // selling points all come from the same view model's seller info.
                    SeaPdpViewModel.openShopPromotionsSchema(
                        model,
                        vh.itemView.context,
                        shopPromotionSchema,
                        sellerInfo.sellerId,
                        sellerInfo.rating?.let { FloatParser.parse(it) },
                        "pdp_shop_view_more_coupon",
                        sellerInfo.storeLabel?.officialLabel?.labelTypeStr,
                        (handler.target as FlashSaleViewHolder).viewModel.getBodyContentType(),
                        null, null, "pdp_shop_view_more_coupon",
                        (handler.target as FlashSaleViewHolder).viewModel.productPack?.sellerInfo?.sellerDetailInfos,
                        "view_more_coupon",
                        sellerInfo.sellerSellingPoint?.sellingPoints,
                        null, null, "c2857.d0", null, null, null,
                        975232
                    )
                }
            }
            // Tracking runs on every non-null click, whether or not the promotions page was
            // opened.
            val holder = handler.target as FlashSaleViewHolder
            holder.viewModel.pdpTracker?.trackClick(AwS545S0100000_18(holder, 2693))
        }

        @JvmStatic
        fun onIconLabelClick(handler: ClickHandler, view: View?) {
            // Forwards the daInfo of the IconLabelItem in extra to the host's action listener.
            // When no listener is set, the click does nothing.
            if (view == null) return
            (handler.target as IconLabelHost).actionListener?.onButtonClick(
                (handler.extra as IconLabelItem).daInfo
            )
        }

        /**
         * Finds the coupon view by R.id.m1m inside the holder's item view and maps it to a
         * voucher. It then shows the voucher dialog with the VoucherStatus from extra. The two
         * functions below repeat this with a different view id.
         */
        @JvmStatic
        fun clickCouponBadge(handler: ClickHandler, view: View?) {
            if (view == null) return
            val vh = handler.target as SeaPdpCouponsViewHolder
            val voucher = vh.findVoucherForView(vh.itemView.findViewById<CouponDisplayView>(R.id.m1m))
            vh.showVoucherDialog(voucher, handler.extra as VoucherStatus)
        }

        /**
         * Same flow as clickCouponBadge, but it resolves the voucher from the view with id
         * R.id.swv.
         */
        @JvmStatic
        fun clickCouponStatus(handler: ClickHandler, view: View?) {
            if (view == null) return
            val vh = handler.target as SeaPdpCouponsViewHolder
            val voucher = vh.findVoucherForView(vh.itemView.findViewById<CouponDisplayView>(R.id.swv))
            vh.showVoucherDialog(voucher, handler.extra as VoucherStatus)
        }

        /**
         * Same flow as clickCouponBadge, but it resolves the voucher from the view with id
         * R.id.p0m.
         */
        @JvmStatic
        fun clickCouponAction(handler: ClickHandler, view: View?) {
            if (view == null) return
            val vh = handler.target as SeaPdpCouponsViewHolder
            val voucher = vh.findVoucherForView(vh.itemView.findViewById<CouponDisplayView>(R.id.p0m))
            vh.showVoucherDialog(voucher, handler.extra as VoucherStatus)
        }

        @JvmStatic
        fun onVoucherClick(handler: ClickHandler, view: View?) {
            // Hands the Voucher carried in extra to the holder, which reports the click.
            if (view == null) return
            (handler.target as SeaPdpCouponsViewHolder).reportVoucherClick(handler.extra as Voucher)
        }

        @JvmStatic
        fun onDealsModuleClick(handler: ClickHandler, view: View?) {
            // Opens the CouponsInfo schema through the view model's schema handler with the source
            // "discounts_module". After that, the info's discounts are passed to the tracker's
            // reportVoucherExpose, which is skipped when no tracker is set.
            if (view == null) return
            val vh = handler.target as SeaPdpDealsViewHolder
            vh.getPdpViewModel().schemaHandler.openSchema(
                vh.itemView.context,
                (handler.extra as CouponsInfo).schema, null, "discounts_module"
            )
            (handler.target as SeaPdpDealsViewHolder).getPdpViewModel().pdpTracker
                ?.reportVoucherExpose((handler.extra as CouponsInfo).discounts)
        }

        @JvmStatic
        fun onAnnouncementClick(handler: ClickHandler, view: View?) {
            if (view == null) return
            // Binds a tips click track carrying the Announcement from extra to the banner
            // container. This is redone on each click, before any dialog opens.
            ViewUtils.bindClickTrack(
                (handler.target as TopBannerAssem).getBannerContainer(), TipsClickTrack(),
                AnnouncementTrackAction(handler.extra as Announcement, 130)
            )
            val fragment = FragmentUtils.findFragment(handler.target as TopBannerAssem)
            // Without a host fragment or a fragment manager, the method returns at this point. The
            // tracking above is already bound, but no dialog is shown.
            val fragmentManager = fragment?.fragmentManager ?: return
            // The dialog body is the announcement text. The second string comes from R.string.hnl
            // and falls back to an empty string when the assem has no context.
            AnnouncementDialogHelper.show(
                fragmentManager,
                (handler.extra as Announcement).text,
                (handler.target as TopBannerAssem).context?.resources?.getString(
                    R.string.hnl
                ) ?: ""
            )
        }

        @JvmStatic
        fun onSizeGuideClick(handler: ClickHandler, view: View?) {
            // Passes the SizeGuide from extra to the view's size guide listener. A null listener
            // makes the click a no-op.
            if (view == null) return
            (handler.target as SpecSelectionView).sizeGuideListener?.onSizeGuideClick(
                handler.extra as SizeGuide
            )
        }

        @JvmStatic
        fun openSellerSchema(handler: ClickHandler, view: View?) {
            // The target is TopRatedInfo data and extra is the V3 seller view holder. A null
            // schema means nothing opens.
            if (view == null) return
            (handler.target as TopRatedInfo).schema?.let {
                (handler.extra as USSESSellerModuleV3VH).openBrandExplanation(
                    it, "c2857.d24710"
                )
            }
        }

        @JvmStatic
        fun onLearnMoreOneClickPayClick(handler: ClickHandler, view: View?) {
            if (view == null) return
            // Copies the common tracking params into a new LinkedHashMap, so adding button_name
            // does not change the shared AddonTrackHolder map.
            val params = LinkedHashMap(AddonTrackHolder.commonParams)
            params["button_name"] = "learn_more_one_click_pay"
            EventLogger.logEvent("tiktokec_button_click", params)
            // The target must implement SkuPanelListener and also be a SkuPanelBaseAssem. The
            // policy sheet is built from that listener and the PdpBottomAreaElem in extra, then
            // launched with the assem's sku fragment.
            LifecycleUtils.launch(
                (handler.target as SkuPanelListener as SkuPanelBaseAssem).getSkuFragment(),
                ShowOcpPolicySheet(
                    handler.target as SkuPanelListener, handler.extra as PdpBottomAreaElem, null
                )
            )
        }

        @JvmStatic
        fun onAuctionAddressClick(handler: ClickHandler, v: View?) {
            if (v == null) return
            // Logs the shipping-address click before the branch on jump type. The event is
            // therefore recorded even when neither branch below runs.
            EventTracker.logEvent(
                "livesdk_tiktokec_button_click",
                MapUtils.hashMapOf(
                    "page_name" to "live_auction_info_needed",
                    "button_name" to "add",
                    "button_type" to "shipping_address"
                )
            )
            // The cell's item may be null. A null item or an unmatched jump type reaches the empty
            // else branch, so the click does nothing after logging.
            val item = (handler.target as AuctionAddressCell).item as AuctionAddressItem?
            when (item?.jumpType) {
                AddressJumpType.ADDRESS_LIST -> {
                    // In the list case, extra is cast to a non-null View. Its context and resolved
                    // view id are passed to the pay view model's address selection.
                    AuctionAddressPayVM.onAddressSelected(
                        (handler.target as AuctionAddressCell).getPayViewModel(),
                        (handler.extra as View).context,
                        ViewIdResolver.resolve(handler.extra as View)
                    )
                }

                AddressJumpType.ADDRESS_EDIT -> {
                    val payViewModel = (handler.target as AuctionAddressCell).getPayViewModel()
                    // In the edit case, extra is read as nullable. A missing view or context ends
                    // the click here, before reportStayPage runs.
                    val extraView = handler.extra as View?
                    val context = extraView?.context ?: return
                    payViewModel.reportStayPage("add_shipping_info", false)
                    // Always null here, so no existing shipping address is handed over.
                    val editExisting: Boolean? = null
                    // Lane params come from the extra view, not the clicked one. The edit schema
                    // and the address cell's text and code come from the pay view model.
                    AddressPageStarter.openAddressPage(
                        AddressPageStarter,
                        context,
                        LaneParamsProvider.from(extraView),
                        if (editExisting == true) {
                            payViewModel.auctionInfo?.addressInfo?.shippingAddress?.shippingAddress
                        } else {
                            null
                        },
                        null, false,
                        payViewModel.extraParams?.let { additional ->
                            additional["sku_id"] = payViewModel.auctionInfoRequest?.skuId ?: ""
                            // Together with sku_id just above, the request's ids are written into
                            // the map from extraParams, with a missing id stored as an empty
                            // string. The map is then serialized to JSON, and a null extraParams
                            // map passes null instead.
                            additional["room_id"] = payViewModel.auctionInfoRequest?.roomId ?: ""
                            additional["product_id"] = payViewModel.auctionInfoRequest?.productId ?: ""
                            JsonMapUtils.toJson(additional)
                        },
                        null, null, null, false, 0,
                        payViewModel.auctionInfo?.schema?.addressEditSchema,
                        null, null, null, null,
                        payViewModel.addressItem?.cellInfo?.text,
                        payViewModel.addressItem?.cellInfo?.code,
                        8, false, null, null, null, false, null, 10, null, null, null,
                        502855640
                    )
                }

                else -> {}
            }
        }

        @JvmStatic
        fun onPaymentMethodClick(handler: ClickHandler, view: View?) {
            if (view == null) return
            // Logs the payment-method click, then opens the payment page. The context comes from
            // the View in extra, which must be non-null, while the lane params come from the
            // clicked view itself.
            EventTracker.logEvent(
                "livesdk_tiktokec_button_click",
                MapUtils.hashMapOf("page_name" to "live_auction_info_needed", "button_name" to "arrow", "button_type" to "payment_method")
            )
            (handler.target as AuctionPaymentCell).getPayViewModel().openPaymentPage(
                (handler.extra as View).context,
                LaneParamsProvider.from(view)
            )
        }
    }

    /**
     * The UI owner of the click. Each static function casts it to its own expected type, for
     * example a view holder, an assem or a data object.
     */
    @JvmField
    var target: Any? = null

    /**
     * Companion data for the click, whose type depends on the function. Examples are a
     * VoucherStatus for the coupon views, a View for the auction cells and an optional callback
     * for the promotion detail.
     */
    @JvmField
    var extra: Any? = null
}
