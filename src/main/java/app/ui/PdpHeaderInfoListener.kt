/*
 * Listens for the product info header layout. The first time a layout loads, it posts a show event
 * that runs a bundle impression prediction from the holder's exposure parameters. It also binds
 * the header with the review ID and the product title read from the view model state.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.lockup.SeaPdpInfoViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule
import com.ss.android.ugc.aweme.ecommerce.core.view.CommerceProductInfoView

internal class PdpHeaderInfoListener(
    private val holder: SeaPdpInfoViewHolder
) : InfoListener {

    /**
     * Guards onLayoutLoaded so that the show event is posted at most once per listener; the flag
     * is set even when layoutView is null.
     */
    private var loaded = false

    override fun onLayoutLoaded(layoutView: TagFlowLayout?) {
        if (!loaded) {
            layoutView?.postEvent(ShowEvent()) { _, _ ->
                holder.withState(holder.pdpInfoMViewModel) { state ->
                    state.pdpExposureParams?.let {
                        // Prediction runs only if the state holds exposure parameters when the
                        // event fires, not when it was posted.
                        PdpOspBundleImpressionPredictor(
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
        // A null review ID or a missing product title is bound as an empty string.
        holder.withState(holder.pdpInfoMViewModel) {state ->
            view?.bindDataHeader(
                PaymentInfoParams2(
                    reviewId = reviewId.orEmpty(),
                    productName = state.pdpHeaderInfo?.product?.title.orEmpty()
                )
            )
        }
    }
}
