/*
 * Handles show and click events of a cart benefit bubble by reading from and calling into the
 * shared CartBenefitManager. A show sets the manager's dynamicShown flag and logs a show event. A
 * click opens the item's schema through the cart service, logs a click event, and can clear the
 * dynamic view after a short delay.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitBehave
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitInfo

class CartBenefitListenerImpl(
    val presenter: CartBenefitManager
) : BubbleEventListener {
    override fun onBubbleShow(model: CartBenefitInfo?) {
        // The flag is set even when model is null; only the tracking call needs the model.
        presenter.dynamicShown = true
        model?.let {
            presenter.trackBubbleEvent(CartBenefitBehave.BUBBLE_SHOW, it)
        }
    }

    override fun onBubbleClick(model: CartBenefitInfo?) {
        model?.let { cartBenefitInfo ->
            cartBenefitInfo.dynamicItem?.contentInfo?.schema?.let { scMStr ->
                val enterParams = presenter.loadListener?.enterCartParams()
                var sCMStrTemp = enterParams?.buyerAddrId?.let {
                    UriProtector.parse(scMStr).buildUpon()
                        .appendQueryParameter("buyer_addr_id", it).toString()
                } ?: scMStr
                CartServiceHolder.get().openSchema(
                    presenter.context,
                    sCMStrTemp,
                    enterParams?.previousPage,
                    enterParams?.trackParams,
                    enterParams?.sourceBtmToken)
            }
            // Tracked whether or not a schema was present or opened.
            presenter.trackBubbleEvent(CartBenefitBehave.BUBBLE_CLICK, cartBenefitInfo)
            if (cartBenefitInfo.isDisappearAfterClick == true) {
                presenter.benefitView?.let { view ->
                    HandlerHook.viewPostDelay(view, Runnable {
                        presenter.clearDynamicView(true)
                    }, 300L)
                }
            }
        }
    }
}
