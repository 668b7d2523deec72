/*
 * Merges an incoming privilege map into the mediator's product-info model. The first map builds a
 * new model and publishes it without filtering anything. Later maps refilter the stored product
 * list through the view model by package id, replace the map and mark privilege info as set.
 */
package app.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;

import java.util.Map;

public final class PackageLiveDataObserver<T> implements Observer {
    public final MediatorLiveData<PgcUpdowngradeProductInfoModel> liveData;
    public final UpDowngradePackageViewModel model;

    public PackageLiveDataObserver(MediatorLiveData<PgcUpdowngradeProductInfoModel> mediatorLiveData, UpDowngradePackageViewModel upDowngradePackageViewModel) {
        this.liveData = mediatorLiveData;
        this.model = upDowngradePackageViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The emitted value is assumed to be a Map. Any other type throws ClassCastException.
        Map map = (Map) obj;
        if (this.liveData.getValue() == null) {
            this.liveData.setValue(new PgcUpdowngradeProductInfoModel(null, null, null, map, false, true, 23));
            return;
        }
        PgcUpdowngradeProductInfoModel value = this.liveData.getValue();
        if (value != null) {
            // The model is changed in place and then set again. LiveData still notifies observers
            // when the same instance is set.
            value.productListInfo = this.model.filterByPackageIds(value.productListInfo);
            value.privilegeMap = map;
            value.isPackagePrivilegeInfoSet = true;
        }
        this.liveData.setValue(value);
    }
}
