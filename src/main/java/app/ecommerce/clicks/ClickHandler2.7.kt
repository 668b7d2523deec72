/*
 * Routes taps on checkout, payment, coupon, order and shop views to the right screen, view model
 * or listener, and often logs an analytics event as well. Each companion callback receives a
 * ClickHandler2 and casts its untyped target and extra fields to the pair of types that callback
 * expects. So whoever binds a callback must fill target and extra with exactly those types
 * beforehand, or the click fails with a ClassCastException. Every callback does nothing when the
 * view argument is null, and none of them keeps state of its own between clicks.
 */
package app.ecommerce.clicks

import android.view.View
import app.ui.ActionParams2
import app.ui.AggregationOrderVO
import app.ui.AppDialog
import app.ui.CouponDisplayView
import app.ui.CouponsInfo
import app.ui.DialogBuilder
import app.ui.DialogHelper
import app.ui.DialogUtils
import app.ui.EventLogger
import app.ui.EventTracker
import app.ui.FloatParser
import app.ui.FragmentLauncher2
import app.ui.NonEmptyStrings
import app.ui.OspPaymentMethodView
import app.ui.PaymentTracker
import app.ui.PlaceOrderSingleButtonView
import app.ui.ReminderButtonController
import app.ui.SeaWaistView
import app.ui.ThrottledClickListener7
import app.ui.TuxDialogHelper
import app.ui.ViewEventBinder3
import app.ui.VoucherStatus2
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.OspAggregationOrderModuleViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.shop.USAggregationOrderSingleSkuCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder.ATMSaveNewCardViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.SaveDisplayInfoContent
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.TitleTips
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.SparkNavigationFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV3VH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExplainInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPShopPromotionData
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityDTCData
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS108S0400000_18
import kotlin.jvm.internal.AwS17S2000000_18
import kotlin.jvm.internal.AwS229S0300000_18
import kotlin.jvm.internal.AwS377S0200000_18
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS580S0100000_18
import unnamed.FlashSaleViewHolder

// Click actions that each read the handler's target and extra objects.
open class ClickHandler2 : ThrottledClickListener7() {
    /**
     * The object the callback acts on. Its type is set by the callback bound to the click, for
     * example a USPaymentInfoCell for onPreOrderTipsClick or an OspBottomViewModel for
     * onPlaceOrderClick, so one handler class can serve all of them.
     */
    @JvmField
    var target: Any? = null

    /**
     * The second input of the callback: data or a helper such as TitleTips, VoucherStatus2,
     * PaymentMethod or AggregationOrderVO. It must match the type the bound callback casts it to.
     */
    @JvmField
    var extra: Any? = null

    companion object {
        /**
         * Opens the tip's explanation URL in a SparkNavigationFragment with a title bar and no
         * share button. The fragment is shown only if a host activity and its fragment manager can
         * be found from the cell's context, but the button-click event is sent either way.
         */
        @JvmStatic
        fun onPreOrderTipsClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val activity =
                    TuxDialogHelper.resolveHostActivity((handler.target as USPaymentInfoCell).itemView.context)
                if (activity != null) {
                    val fm = activity.supportFragmentManager
                    if (fm != null) {
                        val sparkFragment = SparkNavigationFragment()
                        sparkFragment.url = (handler.extra as TitleTips).explanationUrl
                        sparkFragment.showTitleBar = true
                        sparkFragment.navTitle =
                            (handler.target as USPaymentInfoCell).itemView.context.getString(R.string.a0w)
                        sparkFragment.showShareButton = false
                        FragmentLauncher2.launch(fm, sparkFragment, allowStateLoss = true)
                    }
                }
                // A LinkedHashMap keeps insertion order. Because the common params go in first,
                // page_name and button_name overwrite any keys of the same name they contain.
                val params: HashMap<String, Any?> = LinkedHashMap()
                params.putAll(EventTracker.commonParams)
                params["page_name"] = "order_submit"
                params["button_name"] = "pre_order_tips"
                EventTracker.sendEvent("tiktokec_button_click", params)
            }
        }

        /**
         * A null schema makes the click a no-op. Otherwise the seller view holder in extra opens
         * the brand explanation with a fixed tracking string.
         */
        @JvmStatic
        fun onStoreIdentityClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val schema = (handler.target as StoreIdentityDTCData).schema
                if (schema != null) {
                    (handler.extra as USSESSellerModuleV3VH).openBrandExplanation(schema, "c2857.d3673")
                }
            }
        }

        /**
         * The target must be a one-argument function. The generic cast is unchecked, so only the
         * Function1 shape is verified here, and the controller's reminderItem is passed to it as
         * is.
         */
        @JvmStatic
        fun onReminderClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                @Suppress("UNCHECKED_CAST")
                (handler.target as Function1<Any?, Any?>)((handler.extra as ReminderButtonController).reminderItem)
            }
        }

        /**
         * With a safe call, the argument is not evaluated when the receiver is null. So if the
         * SeaWaistView has no infoClickListener, extra is never cast and the click does nothing.
         */
        @JvmStatic
        fun onExplainInfoClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.target as SeaWaistView).infoClickListener?.invoke(handler.extra as ExplainInfo)
            }
        }

        /**
         * The three coupon callbacks differ only in the view id they look up (m1m, swv or p0m).
         * Each finds the CouponDisplayView with that id in the holder's item view, asks the holder
         * for the voucher bound to it, and posts the action with the VoucherStatus2 from extra.
         */
        @JvmStatic
        fun onPrimaryCouponClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val holder =
                    handler.target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.deals.SeaPdpCouponsViewHolder
                val cell = holder.itemView.findViewById<CouponDisplayView>(R.id.m1m)
                val voucher = holder.findVoucherForView(cell)
                holder.postVoucherAction(voucher, handler.extra as VoucherStatus2)
            }
        }

        @JvmStatic
        fun onSecondaryCouponClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val holder =
                    handler.target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.deals.SeaPdpCouponsViewHolder
                val cell = holder.itemView.findViewById<CouponDisplayView>(R.id.swv)
                val voucher = holder.findVoucherForView(cell)
                holder.postVoucherAction(voucher, handler.extra as VoucherStatus2)
            }
        }

        @JvmStatic
        fun onTertiaryCouponClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val holder =
                    handler.target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.deals.SeaPdpCouponsViewHolder
                val cell = holder.itemView.findViewById<CouponDisplayView>(R.id.p0m)
                val voucher = holder.findVoucherForView(cell)
                holder.postVoucherAction(voucher, handler.extra as VoucherStatus2)
            }
        }

        /**
         * Only reports the click for the Voucher in extra; no voucher action is posted here.
         */
        @JvmStatic
        fun onVoucherClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.deals.SeaPdpCouponsViewHolder)
                    .reportCouponClick(handler.extra as Voucher)
            }
        }

        /**
         * Navigation and tracking are independent. The coupon link is opened through linkRouter
         * with the "discounts_module" source, and the discounts are then passed to eventTracker
         * only if it is non-null, so the link still opens when there is no tracker.
         */
        @JvmStatic
        fun onDealsClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val holder =
                    handler.target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.deals.SeaPdpDealsViewHolder
                val link = (handler.extra as CouponsInfo).couponLink
                holder.dealsViewModel.linkRouter.openUrl(holder.itemView.context, link, null, "discounts_module")

                (handler.target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.deals.SeaPdpDealsViewHolder)
                    .dealsViewModel.eventTracker?.applyDiscounts((handler.extra as CouponsInfo).discounts)
            }
        }

        /**
         * The isSubmitting check stops a second tap from starting another order check while one is
         * in flight. The button's text is stored under "button_view_name" in extraParams before
         * onPlaceOrderCheck runs.
         */
        @JvmStatic
        fun onPlaceOrderClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val bottomViewModel = handler.target as OspBottomViewModel
                if (!bottomViewModel.isSubmitting) {
                    bottomViewModel.extraParams.put(
                        "button_view_name",
                        (handler.extra as PlaceOrderSingleButtonView).singleButton.text,
                    )
                    (handler.target as OspBottomViewModel).onPlaceOrderCheck()
                }
            }
        }

        /**
         * The condition reads two properties: the dialog content comes from paymentMethod, but the
         * status code and the second null check come from currentPaymentMethod. For the dialog
         * path, both must hold exception content and the status must be "24". Otherwise the
         * activate listener is called with paymentMethod, if present. Tracking below runs after
         * either path.
         */
        @JvmStatic
        fun onActivatePaymentClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val exceptionDialog = (handler.target as OspPaymentMethodView).paymentMethod?.exceptionUX?.dialogContent
                val paymentView = handler.target as OspPaymentMethodView
                val statusCode = paymentView.currentPaymentMethod?.availability?.statusCode
                // Status "24" with exception content shows that content as a dialog instead of activating
                if (statusCode == "24" &&
                    paymentView.currentPaymentMethod?.exceptionUX?.dialogContent != null &&
                    exceptionDialog != null
                ) {
                    // The dialog cannot be cancelled. Title and close-button visibility are set
                    // only when the content provides them, so the builder's defaults apply
                    // otherwise. Both callbacks are built from the payment view and given to the
                    // button helpers.
                    val context = (handler.target as OspPaymentMethodView).context
                    val primaryCallback = AwS545S0100000_18(handler.target as OspPaymentMethodView, 2920)
                    val secondaryCallback = AwS580S0100000_18(handler.target as OspPaymentMethodView, 828)
                    val builder = DialogBuilder(context)
                    builder.cancelable = false
                    val title = exceptionDialog.title
                    if (title != null) {
                        builder.setTitle(title)
                    }
                    builder.setMessage(exceptionDialog.message)
                    val hasCloseButton = exceptionDialog.hasCloseButton
                    if (hasCloseButton != null) {
                        builder.showCloseButton = hasCloseButton
                    }
                    val dialogButtons = exceptionDialog.dialogButtons
                    if (dialogButtons != null) {
                        val dialogType = exceptionDialog.dialogType
                        // A dialogType of 1 gives stacked buttons, with the callbacks passed as
                        // secondary then primary. Any other value, including null, goes to
                        // DialogHelper with the dialog content and primary then secondary. With no
                        // dialogButtons, this code adds no buttons at all.
                        if (dialogType != null && dialogType == 1) {
                            DialogUtils.addStackedButtons(
                                builder,
                                AwS229S0300000_18(dialogButtons, secondaryCallback, primaryCallback, 58),
                            )
                        } else {
                            DialogHelper.addButtons(
                                builder,
                                AwS108S0400000_18(dialogButtons, exceptionDialog, primaryCallback, secondaryCallback, 18),
                            )
                        }
                    }
                    AppDialog(builder).show()
                } else {
                    val method = (handler.target as OspPaymentMethodView).paymentMethod
                    if (method != null) {
                        (handler.target as OspPaymentMethodView).onActivateClickListener.invoke(method)
                    }
                }

                // The event describes the PaymentMethod from extra, not the view's paymentMethod.
                // Without ospMiniVM the shared EventTracker helper logs it. With one, a custom
                // event is built from its tracker's base params, and nothing is logged if that
                // tracker is null.
                if ((handler.target as OspPaymentMethodView).ospMiniVM == null) {
                    EventTracker.trackPaymentMethodClick(handler.extra as PaymentMethod, null)
                } else {
                    val tracker = (handler.target as OspPaymentMethodView).ospMiniVM?.tracker
                    if (tracker != null) {
                        val method = handler.extra as PaymentMethod
                        val params: HashMap<String, Any?> = LinkedHashMap()
                        params.putAll(tracker.baseParams)
                        params["button_name"] = "active_now"
                        params["payment_option"] = method.paymentOptionName()
                        val bindStatus = method.bindInfo?.bindStatus
                        // pay_bind_status is left out entirely when the bind status is null or
                        // empty, rather than sent as an empty value.
                        if (bindStatus != null && bindStatus.length > 0) {
                            params["pay_bind_status"] = bindStatus
                        }
                        // Both flags are 1 or 0; for example, a non-empty extraInfo gives
                        // is_option_discounted = 1, and an empty one gives 0.
                        params["is_option_discounted"] = if (NonEmptyStrings.isNotEmpty(method.extraInfo)) 1 else 0
                        val promotionInfo = method.promotionInfo(false)
                        params["is_payment_promoted"] = if (NonEmptyStrings.isNotEmpty(promotionInfo)) 1 else 0
                        // Null promotion info and a null batch id become empty strings, so these
                        // two keys are always present in the event.
                        params["promotion_info"] = promotionInfo ?: ""
                        val batchId = method.marketingBatchId()
                        params["marketing_batch_id"] = batchId ?: ""
                        EventLogger.logEvent("tiktokec_button_click", params)
                    }
                }
            }
        }

        /**
         * The item-limit check is not an early return. When getItemLimit() is true, an event is
         * first dispatched on the cell's item view with empty ActionParams2 and a callback holding
         * the order and the cell. submitOrder then runs in both cases.
         */
        @JvmStatic
        fun onAggregationOrderClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                if ((handler.target as USAggregationOrderSingleSkuCell).viewModel.getItemLimit()) {
                    ViewEventBinder3.dispatch(
                        (handler.target as USAggregationOrderSingleSkuCell).itemView,
                        ActionParams2(),
                        AwS377S0200000_18(
                            handler.extra as AggregationOrderVO,
                            handler.target as USAggregationOrderSingleSkuCell,
                            237,
                        ),
                    )
                }
                val orderViewModel =
                    (handler.target as USAggregationOrderSingleSkuCell).viewModelLazy.value as OspAggregationOrderModuleViewModel
                val order = handler.extra as AggregationOrderVO
                // Submits with the order's id, type and orderExtra together with the cell's
                // fragment and view model, so the module view model can act on the cell's own
                // context.
                orderViewModel.submitOrder(
                    order.orderId,
                    order.orderType,
                    (handler.target as USAggregationOrderSingleSkuCell).fragment,
                    (handler.target as USAggregationOrderSingleSkuCell).viewModel,
                    (handler.extra as AggregationOrderVO).orderExtra,
                )
            }
        }

        /**
         * A null or blank aboutShopLink falls back to openShopPage with the same "shop_name"
         * channel and entrance form. A usable link launches the showcase instead, with the rating
         * parsed by FloatParser when present and null when absent.
         */
        @JvmStatic
        fun onShopNameClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val schema = (handler.target as USSESSellerModuleVO).aboutShopLink
                if (!schema.isNullOrBlank()) {
                    val vo = handler.target as USSESSellerModuleVO
                    (handler.extra as USSESSellerModuleVH).pdpViewModel.launchShowcase(
                        context = (handler.extra as USSESSellerModuleVH).itemView.context,
                        schema = schema,
                        sellerId = vo.sellerName,
                        rating = vo.rating?.let { FloatParser.parseRating(it) },
                        scene =
                            "showcase_detail",
                        bodyContentType =
                            (handler.extra as USSESSellerModuleVH).pdpViewModel.bodyContentType,
                        source = "showcase_detail",
                        sellerDetailInfos = vo.shopDetailInfos,
                        trackChannel = "shop_name",
                        labelText =
                            (handler.extra as USSESSellerModuleVH).getStarShopLabelText(
                                vo.brandLabels,
                            ),
                        buyerProtectionIds = (handler.target as USSESSellerModuleVO).shopPerformance,
                        entranceForm = "c2857.d0",
                    )
                } else {
                    (handler.extra as USSESSellerModuleVH).openShopPage(trackChannel = "shop_name", entranceForm = "c2857.d0")
                }
            }
        }

        /**
         * Pushes a new state built from the item's title and description into the card view model,
         * then logs the "learn_more_save_card" event.
         */
        @JvmStatic
        fun onLearnMoreSaveCardClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val viewModel = (handler.target as ATMSaveNewCardViewHolder).viewModel
                val item = handler.extra as SaveDisplayInfoContent
                viewModel.setState(AwS17S2000000_18(item.title, item.desc, 5))
                PaymentTracker.trackEvent("learn_more_save_card")
            }
        }

        /**
         * Reads the current state of the assem's view model through withState and passes it to a
         * callback that holds the EnterParams and the assem; that callback decides what the click
         * does.
         */
        @JvmStatic
        fun onSubPaymentClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val assem = handler.target as SubPaymentListAssem
                assem.withState(
                    assem.vm(),
                    AwS377S0200000_18(handler.extra as EnterParams, handler.target as SubPaymentListAssem, 243),
                )
            }
        }

        /**
         * The showcase opens only when both the product pack's seller info and the promotion's
         * shopPromotionSchema are non-null. The business logo stays null if any link of the store
         * label chain is missing.
         */
        @JvmStatic
        fun onViewMoreCouponClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val holder = handler.target as FlashSaleViewHolder
                val pdpViewModel = holder.pdpViewModel
                val pack = pdpViewModel.productPack
                pack?.sellerInfo?.let { seller ->
                    (handler.extra as PDPShopPromotionData).shopPromotionSchema?.let { url ->
                        pdpViewModel.launchShowcase(
                            context = holder.itemView.context,
                            schema = url,
                            sellerId = seller.sellerId,
                            rating = seller.rating?.let { FloatParser.parseRating(it) },
                            scene =
                                "pdp_shop_view_more_coupon",
                            businessLogo =
                                seller.storeLabel
                                    ?.officialLabel
                                    ?.labelTypeStr,
                            bodyContentType = (handler.target as FlashSaleViewHolder).pdpViewModel.bodyContentType,
                            source = "pdp_shop_view_more_coupon",
                            sellerDetailInfos =
                                (handler.target as FlashSaleViewHolder).pdpViewModel.productPack?.sellerInfo?.sellerDetailInfos,
                            trackChannel = "view_more_coupon",
                            labelText = seller.sellerSellingPoint?.sellingPoints,
                            entranceForm = "c2857.d0",
                        )
                    }
                }
                // Runs whether or not the showcase opened: a callback built from the view holder
                // is registered through addListenerWhenTrackerInited with false. This is skipped
                // only when the PDP view model has no eventTracker.
                val viewHolder = handler.target as FlashSaleViewHolder
                viewHolder.pdpViewModel.eventTracker?.addListenerWhenTrackerInited(
                    AwS545S0100000_18(viewHolder, 2937),
                    false,
                )
            }
        }
    }
}
