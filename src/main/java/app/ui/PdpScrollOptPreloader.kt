/*
 * After a fixed 1.5-second pause, warms up three product page views in a set order, each from the
 * view model's current origin product; the header offer step runs only when a RecyclerView is
 * given.
 */
package app.ui

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import kotlinx.coroutines.delay
import pdp.PdpScrollOptHandler

internal suspend fun PdpScrollOptHandler.preload(activity: Activity, viewModel: PdpViewModel, view: RecyclerView?) {
    delay(1_500L)
    viewModel.withState {
        preloadBundleView(activity, it.originProduct)
    }
    if (view != null) {
        val context = view.context
        viewModel.withState { s -> preloadHeaderOffer(context, s.originProduct) }
    }
    viewModel.withState {
        preloadInstallmentTable(activity, it.originProduct)
    }
}
