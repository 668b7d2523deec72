/*
 * Suspending extension that requests affiliate info for the view model's first product id, page
 * source, page type and the service's flow tags. A response with data is stored in affiliateInfo
 * and pushed into state as a one-shot responseData.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.EcProductAddButtonViewModel
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.model.GetFypAffiliateInfoRequest

public suspend fun EcProductAddButtonViewModel.fetchEcFypProductAddButtonData() {
    // Any Exception from building or sending the request yields null, and the state is then left
    // untouched.
    val response = try {
        val repository = EcProductAddRepository.instance.repository
        val vm = this
        val request = GetFypAffiliateInfoRequest(
            listOf(vm.productIds?.firstOrNull().toString()),
            vm.pageSource,
            vm.pageType,
            EcProductAddButtonUtils.currentAffiliateService().getFlowTags(),
        )
        EcProductAddApiProvider.api.fetchEcFypProductAddButtonData(request)
    } catch (e: Exception) {
        null
    }
    // Tracked as send_request after the call finishes, whether it succeeded or failed.
    EventTracker.trackEvent(
        "SEND_REQUEST".lowercase(), pageSource
    )
    response?.body?.data?.let { data ->
        affiliateInfo = data
        setState { copy(responseData = data.oneShot()) }
    }
}
