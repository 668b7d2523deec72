/*
 * Routes throttled taps on shop, checkout and product views to the object that should act on them.
 * Each instance holds a type code and two untyped payload slots. The companion's static handlers
 * take the instance and the tapped view, and return at once when the view is null. Otherwise they
 * cast the slots to concrete types and call view models, trackers, dialogs or navigation helpers.
 * The constructor used must fill the slots in the order the handler casts them, or the cast throws
 * a ClassCastException when the tap arrives.
 */
package app.ecommerce.clicks

import android.view.View
import X.ActivityResolver
import X.AddressInfo
import X.AlertDialogBuilder
import X.CardAction
import X.CellAction
import X.ClickEvent
import X.DialogHelper
import X.DialogShower
import X.EditDeliveryInstructionItem
import X.EventDispatcher
import X.ExpressCheckoutModels
import X.FragmentNavigator
import X.IdentityInfoResolver
import X.InstallmentPlanView
import X.InstallmentRenderer
import X.OrderPlacement
import X.OrderSourceChecker
import X.OrderSubmitReporter
import X.PaymentMethodItem
import X.PaymentTracker
import X.PopUpListener
import X.Product
import X.ProductActions
import X.ProductCardItem
import X.ProductDetail
import X.ThrottledClickListener
import X.ViewIdResolver
import X.ViewVisibilityUtils
import X.VoucherAction
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.EditDeliveryInstructionCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.OspAddressCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.address.USHalfAddressCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoEcExpressCheckoutWithDirectPayModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentBreakdown
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.SparkNavigationFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.PaymentMethodViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.payment.view.USHalfPaymentCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV2VH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV3VH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpMessage
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseNotice
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightTag
import com.ss.android.ugc.aweme.ecommerce.core.view.CommerceProductInfoView
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.module.bigcard.BigProductCardAssem
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityAuthorizedData
import com.ss.android.ugc.tiktok.lite.R

// Throttled click listener for shop, address, payment and product views; [type] picks the
// handler that a tap runs, and [data1] / [data2] hold the objects that handler works on.
open class ClickHandler2 : ThrottledClickListener {
    /**
     * Set once in every constructor and never reassigned, unlike the two payload slots, which are
     * mutable and can be swapped after construction.
     */
    val type: Int
    var data1: Any?
    var data2: Any?

    constructor(voucherAction: VoucherAction, voucher: Voucher, product: Product, type: Int) : super(700L) {
        this.type = type
        data1 = voucherAction
        data2 = voucher
    }

    /**
     * Pairs with onInstallmentClick, which reads the context and icons from the view in data1 and
     * the breakdown from data2. This is the only constructor that passes 300L rather than 700L to
     * the superclass.
     */
    constructor(installmentPlanView: InstallmentPlanView, breakdown: InstallmentBreakdown, type: Int) : super(300L) {
        this.type = type
        data1 = installmentPlanView
        data2 = breakdown
    }

    /**
     * The three seller-module overloads differ only in which view-holder class lands in data2.
     * Each one puts the seller value object in data1.
     */
    constructor(sellerModule: USSESSellerModuleVO, textView: TuxTextView, viewHolder: USSESSellerModuleV2VH, type: Int) : super(700L) {
        this.type = type
        data1 = sellerModule
        data2 = viewHolder
    }

    constructor(sellerModule: USSESSellerModuleVO, textView: TuxTextView, viewHolder: USSESSellerModuleV3VH, type: Int) : super(700L) {
        this.type = type
        data1 = sellerModule
        data2 = viewHolder
    }

    constructor(sellerModule: USSESSellerModuleVO, textView: TuxTextView, viewHolder: USSESSellerModuleVH, type: Int) : super(700L) {
        this.type = type
        data1 = sellerModule
        data2 = viewHolder
    }

    /**
     * Stores any pair as given, so slot order is up to the caller. For example, onCardActionClick
     * needs a (CardAction) -> Unit in data1 and a CardAction in data2.
     */
    constructor(data1: Any?, data2: Any?, type: Int) : super(700L) {
        this.type = type
        this.data1 = data1
        this.data2 = data2
    }

    companion object {

        @JvmStatic
        fun onVoucherClick(handler: ClickHandler2, v: View?) {
            // A null view ends the tap silently, and every handler below opens with the same
            // guard.
            if (v == null) return
            (handler.data1 as VoucherAction).applyVoucher(handler.data2 as Voucher)
        }

        @JvmStatic
        fun onStoreOpenClick(handler: ClickHandler2, v: View?) {
            if (v == null) return
            // A null schema skips opening the explanation page and has no other effect.
            val schema = (handler.data1 as StoreIdentityAuthorizedData).schema
            if (schema != null) {
                (handler.data2 as USSESSellerModuleV3VH).openBrandExplanation(schema, "c2857.d98326")
            }
        }

        @JvmStatic
        fun onAddToCartClick(handler: ClickHandler2, v: View?) {
            // Both analytics reports run before the cart call, so the tap is already recorded if
            // addToCart fails or throws.
            if (v == null) return
            (handler.data1 as BigProductCardAssem).reportButtonClick(handler.data2 as ProductCardItem, "atc_button")
            (handler.data1 as BigProductCardAssem).reportAction(handler.data2 as ProductCardItem, "add_to_cart")
            // The actions object is fetched through the card context's lazy holder on every tap
            // rather than kept in the handler.
            val actions = (handler.data1 as BigProductCardAssem).cardContext().productActionsLazy.value as ProductActions
            val info = (handler.data2 as ProductCardItem).productInfo
            val assem = handler.data1 as BigProductCardAssem
            // The trailing lambda is empty, so nothing in this handler reacts to the add-to-cart
            // result.
            actions.addToCart(v, info, assem, assem.cardContext().pageParams) { }
        }

        @JvmStatic
        fun onBuyNowClick(handler: ClickHandler2, v: View?) {
            if (v == null) return
            (handler.data1 as BigProductCardAssem).reportButtonClick(handler.data2 as ProductCardItem, "buy_now_button")
            (handler.data1 as BigProductCardAssem).reportAction(handler.data2 as ProductCardItem, "buy_now")
            val actions = (handler.data1 as BigProductCardAssem).cardContext().productActionsLazy.value as ProductActions
            val info = (handler.data2 as ProductCardItem).productInfo
            val assem = handler.data1 as BigProductCardAssem
            // Reporting follows the same two-step order as add-to-cart with buy_now labels, but
            // buyNow takes no completion callback.
            actions.buyNow(v, info, assem, assem.cardContext().pageParams)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onCardActionClick(handler: ClickHandler2, v: View?) {
            if (v == null) return
            // The cast targets a nullable function type, so a null data1 makes the tap a no-op
            // instead of an exception. The generic parameter type cannot be checked at runtime.
            val callback = handler.data1 as ((CardAction) -> Unit)?
            callback?.invoke(handler.data2 as CardAction)
        }

        @JvmStatic
        fun onEditDeliveryInstructionClick(handler: ClickHandler2, v: View?) {
            if (v == null) return
            val cell = handler.data1 as EditDeliveryInstructionCell
            // buildParams(false) returns a mutable map from the order-submit view model. The
            // delivery instruction type defaults to 0 when either the item's instruction info or
            // its type is null, and the event is sent before the navigation state is set.
            val params = (cell.vmLazy.value as OrderSubmitAssemViewModel).buildParams(false)
            val info = (handler.data2 as EditDeliveryInstructionItem).deliveryInstructionInfo
            params["delivery_instruction_type"] = info?.instructionType ?: 0
            PaymentTracker.send("edit_shipping", params, type = "delivery_instructions")
            (handler.data1 as EditDeliveryInstructionCell).vmLazy.value
                .setState { navigate { EditEcomIntroductionState.Open } }
        }

        @JvmStatic
        fun onIdentityClick(handler: ClickHandler2, v: View?) {
            if (v == null) return
            val cell = handler.data1 as OspAddressCell
            // navigate here and show in onIdentityInfoClick take identical arguments. Only this
            // path also dispatches a click event afterwards.
            IdentityInfoResolver.navigate(
                cell.getAddressVM(),
                handler.data2 as IdentityInfo,
                cell.itemView,
                v,
                cell.getOrderSubmitVM(),
                OrderPlacement.IDENTITY_MODULE_CLICK.value
            )
            // The click event is emitted from the tapped view, not the cell's item view, after
            // navigation has started.
            EventDispatcher.dispatch(v, ClickEvent()) { "us_ec_identity" }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onCellActionClick(handler: ClickHandler2, v: View?) {
            if (v == null) return
            // Same null-tolerant callback pattern as onCardActionClick, applied to cell actions.
            val callback = handler.data1 as ((CellAction) -> Unit)?
            callback?.invoke(handler.data2 as CellAction)
        }

        @JvmStatic
        fun onIdentityInfoClick(handler: ClickHandler2, v: View?) {
            if (v == null) return
            val cell = handler.data1 as OspAddressCell
            IdentityInfoResolver.show(
                cell.getAddressVM(),
                handler.data2 as IdentityInfo,
                cell.itemView,
                v,
                cell.getOrderSubmitVM(),
                OrderPlacement.IDENTITY_MODULE_CLICK.value
            )
        }

        @JvmStatic
        fun onUsAddressClick(handler: ClickHandler2, v: View?) {
            if (v == null) return
            // trackOnClick decides only whether pending tracking is flushed. The event dispatch
            // and badge hiding below run either way.
            if ((handler.data1 as AddressInfo).trackOnClick) {
                PaymentTracker.flush()
            }
            EventDispatcher.dispatch((handler.data2 as USHalfAddressCell).itemView, ClickEvent()) { "us_address_container" }
            ViewVisibilityUtils.hideView((handler.data2 as USHalfAddressCell).itemView.findViewById<View>(R.id.us_cta_badge))
            // There are two exits. When useTraditional is false, the new edit page opens and the
            // method returns. Only the traditional path reports to OrderSubmitReporter and calls
            // editAddress. Example: useTraditional=false with trackOnClick=true flushes,
            // dispatches, hides the badge, then starts the edit page without any report.
            if (!(handler.data1 as AddressInfo).useTraditional) {
                val addressViewModel = (handler.data2 as USHalfAddressCell).vmLazy.value as OspAddressViewModel
                val cell = handler.data2 as USHalfAddressCell
                addressViewModel.startAddressEditPage(
                    cell.itemView,
                    pageSchemaId = "c48002.d38919",
                    orderSubmitViewModel = cell.getOrderSubmitViewModel()
                )
                return
            }
            // The id resolved from the item view feeds both the report and editAddress, so both
            // carry the same page group id.
            val pageGroupId = ViewIdResolver.resolveId((handler.data2 as USHalfAddressCell).itemView)
            OrderSubmitReporter.report(pageGroupId) { "us_address_container" }
            ((handler.data2 as USHalfAddressCell).vmLazy.value as OspAddressViewModel).editAddress(
                (handler.data2 as USHalfAddressCell).itemView.context,
                pageGroupId,
                pageSchemaId = "c48002.d1226",
                orderSubmitViewModel = (handler.data2 as USHalfAddressCell).getOrderSubmitViewModel(),
                isRetryable = (handler.data2 as USHalfAddressCell).getOrderSubmitViewModel().isRetryable
            )
        }

        @JvmStatic
        fun onEditCardClick(handler: ClickHandler2, v: View?) {
            // tracker is nullable; when it is absent the click goes untracked but the edit-card
            // page still opens.
            if (v == null) return
            (handler.data1 as PaymentMethodViewHolder).getPaymentViewModel().tracker?.track((handler.data2 as PaymentMethodItem).method, "tiktokec_button_click")
            (handler.data1 as PaymentMethodViewHolder).openCCDCPage("EDIT_CARD", "edit")
        }

        @JvmStatic
        fun onPaymentMethodClick(handler: ClickHandler2, v: View?) {
            if (v == null) return
            // is_clickable is forced to "1" in the built parameter map before the payment_method
            // event is sent.
            val params = (handler.data1 as USHalfPaymentCell).getOrderSubmitViewModel().buildParams(false)
            params["is_clickable"] = "1"
            PaymentTracker.send("payment_method", params, trackParams = (handler.data1 as USHalfPaymentCell).buildTrackParams(null))
            val viewModel = (handler.data1 as USHalfPaymentCell).getOrderSubmitViewModel()
            // Here data2 is a View separate from the tapped v, and its context and resolved id are
            // what the payment page receives.
            val context = (handler.data2 as View).context
            val pageGroupId = ViewIdResolver.resolveId(handler.data2 as View)
            val settings = SettingsManager.getInstance()
            val defaultModel = ExpressCheckoutModels.defaultModel
            // The setting is read with the shared default as fallback. Because the cast result may
            // still be null, the check below falls back to defaultModel again. Example:
            // viewAllEnable=true with an excluded order source gives viewAllEnabled=false.
            val model = settings.getValueSafely(
                "pipo_ec_express_checkout_with_direct_pay",
                PipoEcExpressCheckoutWithDirectPayModel::class.java,
                defaultModel
            ) as PipoEcExpressCheckoutWithDirectPayModel?
            // "View all" is offered only when the setting allows it and the order source is not excluded
            val viewAllEnabled = if ((model ?: defaultModel).viewAllEnable) {
                !OrderSourceChecker.isExcluded((handler.data1 as USHalfPaymentCell).getOrderSubmitViewModel().orderSource)
            } else {
                false
            }
            viewModel.openPaymentMethodPage(context, false, pageGroupId, viewAllEnabled = viewAllEnabled)
        }

        @JvmStatic
        fun onPopUpMessageClick(handler: ClickHandler2, v: View?) {
            if (v == null) return
            (handler.data1 as PopUpListener?)?.onPopUpMessage(handler.data2 as PopUpMessage)
        }

        @JvmStatic
        fun onOpenSparkNavigationClick(handler: ClickHandler2, v: View?) {
            if (v == null) return
            // When no activity or fragment manager is found, no fragment is shown, but the
            // free-return listener at the end is still notified.
            val activity = ActivityResolver.resolveActivity((handler.data1 as CommerceProductInfoView).context)
            if (activity != null) {
                val fm = activity.supportFragmentManager
                if (fm != null) {
                    // All four properties are set inside apply before FragmentNavigator receives
                    // the fragment from within the same block.
                    SparkNavigationFragment().apply {
                        pageSchema = (handler.data2 as UserRightTag).schema
                        navTitle = (handler.data1 as CommerceProductInfoView).context.getString(R.string.hki)
                        showNavBar = false
                        immersive = true
                        FragmentNavigator.navigate(fm, this)
                    }
                }
            }
            (handler.data1 as CommerceProductInfoView).freeReturnTagListener?.onFreeReturnTagClick()
        }

        @JvmStatic
        fun onCciClick(handler: ClickHandler2, v: View?) {
            if (v == null) return
            // Nothing happens unless the product detail carries a CCI payment module and the info
            // view has a payment listener.
            val module = (handler.data1 as ProductDetail).cciPaymentModule
            if (module != null) {
                val infoView = handler.data2 as CommerceProductInfoView
                infoView.cciPaymentListener?.onPaymentModule(infoView, module)
            }
        }

        @JvmStatic
        fun onInstallmentClick(handler: ClickHandler2, v: View?) {
            if (v == null) return
            // The view in data1 supplies both the context and the icon set, and the breakdown
            // comes from data2 as the installment constructor stored them.
            InstallmentRenderer.render(
                (handler.data1 as InstallmentPlanView).context,
                handler.data2 as InstallmentBreakdown,
                (handler.data1 as InstallmentPlanView).installmentBreakdownIcons
            )
        }

        @JvmStatic
        fun onPurchaseNoticeClick(handler: ClickHandler2, v: View?) {
            if (v == null) return
            // When popupPrompt is absent, title and message are passed as null and the dialog is
            // still built and shown.
            val builder = AlertDialogBuilder((handler.data1 as CommerceProductInfoView).context)
            builder.setTitle((handler.data2 as PurchaseNotice).popupPrompt?.title)
            builder.setMessage((handler.data2 as PurchaseNotice).popupPrompt?.content)
            DialogHelper.attach(builder) { "us_ec_purchase_notice" }
            DialogShower(builder).show()
        }
    }
}
