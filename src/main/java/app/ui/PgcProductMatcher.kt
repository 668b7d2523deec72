/*
 * Finds, in the view model's current product list, the PGC product matching a selection's IAP and
 * base plan ids, returned in a fresh LiveData.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel

class PgcProductMatcher(private val viewModel: UpDowngradePackageViewModel) : Function1<ProductSelectionHelperDataB, LiveData<PGCSubscriptionProductDetailWithTemplateInfo?>> {
    // Picks the first product whose template has the given IAP id and base plan id.
    override operator fun invoke(helperData: ProductSelectionHelperDataB): LiveData<PGCSubscriptionProductDetailWithTemplateInfo?> {
        // Each call gets a fresh snapshot that ignores later productInfoLiveData changes; setting
        // value needs the main thread.
        val data = MutableLiveData<PGCSubscriptionProductDetailWithTemplateInfo?>()
        // Null if there is no value, no list or no match; a product without templateInfo matches
        // only when both wanted ids are null.
        data.value = viewModel.productInfoLiveData.value?.productListInfo?.firstOrNull { info ->
            info.templateInfo?.iapId == helperData.iapId && info.templateInfo?.basePlanId == helperData.basePlanId
        }
        return data
    }
}
