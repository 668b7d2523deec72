package app.ui

import com.bytedance.android.live.walletnew.RechargeDialogNew
import kotlin.jvm.internal.AwS557S0100000_30

/**
 * Forwards banner purchase requests to the [RechargeDialogNew] view model.
 */
class RechargePurchaseCallback(
    @JvmField val dialog: RechargeDialogNew,
) : BannerListener {

    /**
     * Same handling as RechargeDialogCallbacks.requestPurchase, but with a different code passed
     * to the callback.
     */
    override fun requestPurchase(v: PanelPage2) {
        dialog.viewModel.handlePurchaseError(v, AwS557S0100000_30(dialog, 1680))
    }
}
