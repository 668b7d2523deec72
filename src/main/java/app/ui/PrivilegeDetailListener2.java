/*
 * Handles template and product callbacks for the subscription privilege page and writes them into
 * view model LiveData. Products go to productsByPackage, templates to templateState, and a
 * template error becomes a PrivilegeListItemEmpty. Both template paths stamp lastRequestTime.
 * onStart, onMessage and onFailure do nothing.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.List;
import java.util.Map;

import webcast.api.sub.TemplateListData;

public final class PrivilegeDetailListener2 implements TemplateListCallback2 {

    public final PrivilegeDetailViewModel viewModel;

    @Override
    public final void onMessage(String str) {
    }

    @Override
    public final void onProducts(Map<String, ? extends List<SubscriptionProductDetailWithTemplateInfo>> map, ExtraCallbackData extraData) {
        MutableLiveData productsByPackage = (MutableLiveData) this.viewModel.productsByPackage;
        if (productsByPackage != null) {
            productsByPackage.setValue(map);
        }
        // An empty billing country code switches the row class to PriceInfoPrivilegeItem.
        // postValue can be called off the main thread.
        if (BillingCountryHelperLegacy.getBillingCountryCode().length() == 0) {
            this.viewModel.itemClass.postValue(PriceInfoPrivilegeItem.class);
        }
    }

    public PrivilegeDetailListener2(PrivilegeDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFailure(int i, int i2, int i3, String str, ExtraCallbackData extraData) {
    }

    @Override
    public final void onError(int i, String str) {
        // An error is recorded only when no template state exists. If templates are already
        // present, it is dropped, along with its timestamp.
        if (this.viewModel.templateState.getValue() == null) {
            this.viewModel.lastRequestTime = System.currentTimeMillis();
            new Throwable(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("code: ").append(i).append(" msg: ").append(str)));
            this.viewModel.templateState.setValue(new PrivilegeListItemEmpty());
        }
    }

    @Override
    public final void onTemplates(long time, TemplateListData templateListData) {
        this.viewModel.lastRequestTime = time;
        // Template data replaces existing state only when forceRefresh is true; otherwise the
        // first list wins.
        if (this.viewModel.templateState.getValue() == null || this.viewModel.forceRefresh) {
            this.viewModel.templateState.setValue(new TemplateListItem(templateListData));
        }
    }
}
