/*
 * Listens for the product info lockup layout, posting a one-time show event that runs a bundle
 * impression prediction. It binds the lockup view with the payment module's lockup info and
 * checkout key and the product's display title. It follows the same pattern as the header listener
 * but uses a different predictor and binding.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lockup.SeaPdpInfoViewHolder
import com.ss.android.ugc.aweme.ecommerce.core.view.CommerceProductInfoView

internal class PdpLockupInfoListener(
    private val holder: SeaPdpInfoViewHolder
) : InfoListener {

    /**
     * Ensures that only the first onLayoutLoaded call posts the show event.
     */
    private var loaded = false

    override fun onLayoutLoaded(layoutView: TagFlowLayout?) {
        if (!loaded) {
            layoutView?.postEvent(ShowEvent()) { _, _ ->
                holder.withState(holder.pdpInfoMViewModel) { state ->
                    state.pdpExposureParams?.let {
                        // Skipped when the exposure parameters are null in the state read at event
                        // time.
                        PdpBundleImpressionPredictor(
                            it
                        ).predict()
                    }
                }
            }
            loaded = true
        }
    }

    override fun bindPaymentInfo(
        view: CommerceProductInfoView?,
        reviewId: String?,
        paymentModule: PdpPaymentModule
    ) {
        // hideTitle is true only when hideProductName is exactly true, so a null lockup info or
        // flag leaves the title shown; lockup and checkoutKey are passed as null when missing.
        holder.withState(holder.pdpInfoMViewModel) { state ->
            view?.bindDataLockup(
                lockup = paymentModule.info?.lockupInfo,
                productName = state.pdpHeaderInfo?.product?.displayTitle.orEmpty(),
                hideTitle = paymentModule.info?.lockupInfo?.hideProductName == true,
                reviewId = reviewId.orEmpty(),
                checkoutKey = paymentModule.checkoutSkuInfo?.checkoutKey,
            )
        }
    }
}
