/*
 * Looks up one subscription plan in the view model's current product list by the iap id and base
 * plan id of a key. The match is handed back wrapped in a new LiveData.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.PackagePageViewModel

class PlanFinder(
    private val viewModel: PackagePageViewModel,
) : (ProductSelectionHelper.PlanKey) -> LiveData<PGCSubscriptionProductDetailWithTemplateInfo?> {
    override fun invoke(key: ProductSelectionHelper.PlanKey): LiveData<PGCSubscriptionProductDetailWithTemplateInfo?> {
        val result = MutableLiveData<PGCSubscriptionProductDetailWithTemplateInfo?>()
        // The current value is read only once, so later product updates are not reflected. The
        // first match wins, and the LiveData holds null when the list is absent or no plan
        // matches.
        result.value = viewModel.productInfoLiveData.value?.productList?.find { productDetail ->
            productDetail.templateInfo?.iapId == key.iapId && productDetail.templateInfo?.basePlanId == key.basePlanId
        }
        return result
    }
}
