/*
 * Routes a dialog dismissal to one of eight actions chosen by kind, each casting target to the
 * type it needs. Most actions only clear a flag or invoke a single callback on their owner. The
 * bundle panel action does more: it sends a close event with product, SKU and close type data,
 * then installs a dismiss callback on the fragment. It then logs a page stay event with formatted
 * prices from the first price entry. No action reads the dialog argument.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.container.PaymentCheckoutFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuPanelBaseReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SeaSkuPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/** Dismiss listener shared by several sheets; [kind] selects the action run on [target]. */
class DialogDismissListener13(@JvmField var target: Any?, @JvmField val kind: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(d: DialogInterface?) {
        // Kinds outside 0..7 do nothing; target must already hold the type the chosen kind casts
        // to, or the cast throws.
        when (kind) {
            0 -> onDismissCheckout(this, d)
            1 -> onDismissBundlePanel(this, d)
            2 -> onDismissCallback(this, d)
            3 -> onDismissDialogHost(this, d)
            4 -> onDismissSkuPanel(this, d)
            5 -> onDismissImagePreview(this, d)
            6 -> onDismissSeaSkuPanel(this, d)
            7 -> onDismissOpenSheet(this, d)
            else -> {}
        }
    }

    companion object {
        @JvmStatic
        fun onDismissCheckout(listener: DialogDismissListener13, d: DialogInterface?) {
            (listener.target as PaymentCheckoutFragment).dismissSheet()
        }

        @JvmStatic
        fun onDismissBundlePanel(listener: DialogDismissListener13, d: DialogInterface?) {
            val fragment = listener.target as BundlePanelFragment
            // The map is mutable because optional keys are added below only when their sources are
            // non-null.
            val params = mutableMapOf<String, Any?>(
                "product_id" to fragment.viewModel.productId,
                "sku_descriptor" to fragment.viewModel.selectedSku
            )
            // close_type starts as the entry click source when entry parameters exist.
            fragment.viewModel.enterParams?.let { params["close_type"] = it.clickFrom }
            // A close reason of "close" overrides any click source with 0, and also sets the key
            // when there were no entry parameters.
            if (fragment.viewModel.closeReason == "close") params["close_type"] = 0
            fragment.viewModel.addToCartData?.let { params["add_cart_data"] = it }
            // The event is skipped silently if no IEventCenter implementation is available; the
            // map is serialized to JSON before sending.
            pluggableSpi(IEventCenter::class.java)?.sendEvent(
                "ec_bundle_selection_panel_close",
                JsonUtils.toJson(params)
            )
            TuxSheet._pnsPageId
            SheetDismissHelper.setFragmentDismissCallback(fragment, SuccessSheetState.INSTANCE)
            with(fragment.viewModel) {
                val closeType = closeReason
                // This is true only for a non-null, non-empty SKU id, so an unselected panel
                // reports false.
                val hasSelected = !selectedSku.skuId.isNullOrEmpty()
                val eventParams = bcmTracker.getEventParams("a2270.b80913")
                val tracker = bundleTracker
                // All three values come from the minPrice of the first priceInfoV2 entry (sale,
                // origin and discount formats), and any null link in the chain yields null for
                // that value.
                val minPrice = productState.productInfoPack?.baseInfo?.priceInfoV2
                    ?.let { ListProtector.get(it, 0) }?.minPrice?.salePriceFormat
                val maxPrice = productState.productInfoPack?.baseInfo?.priceInfoV2
                    ?.let { ListProtector.get(it, 0) }?.minPrice?.originPriceFormat
                val discountPrice = productState.productInfoPack?.baseInfo?.priceInfoV2
                    ?.let { ListProtector.get(it, 0) }?.minPrice?.discountFormat
                EventLogger.logPageStay(
                    "tiktokec_stay_page",
                    StayPageParams(
                        tracker,
                        minPrice,
                        maxPrice,
                        discountPrice,
                        closeType,
                        hasSelected,
                        eventParams
                    )
                )
            }
        }

        /**
         * target must be a function taking SaveCardAction; this dismissal always reports
         * CLICK_CLOSE to it.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onDismissCallback(listener: DialogDismissListener13, d: DialogInterface?) {
            (listener.target as Function1<SaveCardAction, Unit>).invoke(SaveCardAction.CLICK_CLOSE)
        }

        /**
         * The DialogHost kind and the ImagePreviewCallback kind both call setDismissEnabled(false)
         * on their target.
         */
        @JvmStatic
        fun onDismissDialogHost(listener: DialogDismissListener13, d: DialogInterface?) {
            (listener.target as DialogHost).setDismissEnabled(false)
        }

        /**
         * Both SKU panel kinds only clear panelOpen: this one reaches it through the assem's view
         * model, while the sea variant holds the view model directly.
         */
        @JvmStatic
        fun onDismissSkuPanel(listener: DialogDismissListener13, d: DialogInterface?) {
            (listener.target as SkuPanelBaseReusedAssem).viewModel.panelOpen = false
        }

        @JvmStatic
        fun onDismissImagePreview(listener: DialogDismissListener13, d: DialogInterface?) {
            (listener.target as ImagePreviewCallback).setDismissEnabled(false)
        }

        @JvmStatic
        fun onDismissSeaSkuPanel(listener: DialogDismissListener13, d: DialogInterface?) {
            (listener.target as SeaSkuPanelViewModel).panelOpen = false
        }

        @JvmStatic
        fun onDismissOpenSheet(listener: DialogDismissListener13, d: DialogInterface?) {
            (listener.target as OpenSheetHandler).onSheetDismissed()
        }
    }
}
