/*
 * Returns, in a new LiveData, the first subscription product in the view model's current list
 * whose template carries the selection's IAP and base plan ids.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo

class ProductMatcher(private val viewModel: UpDowngradePackageViewModel) : Function1<ProductSelectionHelperDataD, LiveData<SubscriptionProductDetailWithTemplateInfo?>> {
    // Picks the first product whose template has the given IAP id and base plan id.
    override operator fun invoke(helperData: ProductSelectionHelperDataD): LiveData<SubscriptionProductDetailWithTemplateInfo?> {
        // The value is fixed at creation and must be set on the main thread; later list updates
        // are not reflected.
        val data = MutableLiveData<SubscriptionProductDetailWithTemplateInfo?>()
        // Null when the view model holds no value, the list is null or no product matches.
        data.value = viewModel.productInfoLiveData.value?.productListInfo?.firstOrNull { info ->
            info.templateInfo?.iapId == helperData.iapId && info.templateInfo?.basePlanId == helperData.basePlanId
        }
        return data
    }
}
