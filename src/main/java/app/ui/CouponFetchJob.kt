/*
 * Fetches a coupon through the view model's operator and stores the result in its state. The
 * future is saved on the view model before it is read, so other code can reach it while this job
 * waits.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.suggest.model.MiddleCouponModel
import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.EcSearchSuggestViewModelNew
import kotlinx.coroutines.withContext

class CouponFetchJob(
    private val viewModel: EcSearchSuggestViewModelNew
) {
    suspend fun run() {
        // This line is outside the try, so a failed operator cast or fetch call throws to the
        // caller.
        viewModel.couponFuture = (viewModel.operator.getOperator() as SuggestOperator)
            .fetchMiddleCoupon()
        try {
            // A null future gives a null model, which still clears middleCoupon below.
            val model = viewModel.couponFuture?.get() as MiddleCouponModel?
            withContext(EcomCouponFetchHelper7.IoDispatcher.ioDispatcher) {
                // Any exception from get or the cast skips this update, and state keeps its old
                // coupon.
                viewModel.setState { copy(middleCoupon = model) }
            }
        } catch (_: Exception) {
        }
    }
}
