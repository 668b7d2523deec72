/*
 * Merges an incoming privilege map into the mediator's product-info model. The first emission
 * creates and publishes a new model. Each later emission filters the existing product list through
 * the view model by template, swaps in the new map, flags privilege info as set and republishes.
 */
package app.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;

import java.util.Map;

public final class PackageLiveDataObserverAlt<T> implements Observer {
    public final MediatorLiveData<UpdowngradeProductInfoModel> liveData;
    public final UpDowngradePackageViewModel model;

    public PackageLiveDataObserverAlt(MediatorLiveData<UpdowngradeProductInfoModel> mediatorLiveData, UpDowngradePackageViewModel upDowngradePackageViewModel) {
        this.liveData = mediatorLiveData;
        this.model = upDowngradePackageViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast fails with ClassCastException if the source emits anything other than a Map.
        Map map = (Map) obj;
        if (this.liveData.getValue() == null) {
            // No product list is filtered in this branch. Only a fresh model is built around the
            // map.
            this.liveData.setValue(new UpdowngradeProductInfoModel(null, null, null, map, false, true, 23));
            return;
        }
        UpdowngradeProductInfoModel value = this.liveData.getValue();
        if (value != null) {
            // The model is mutated in place, and the setValue below republishes that same object,
            // which still triggers observers.
            value.productListInfo = this.model.filterByTemplates(value.productListInfo);
            value.privilegeMap = map;
            value.isPackagePrivilegeInfoSet = true;
        }
        this.liveData.setValue(value);
    }
}
