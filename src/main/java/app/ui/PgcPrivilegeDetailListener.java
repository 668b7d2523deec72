/*
 * Handles template and product callbacks for the PGC privilege page and feeds view model LiveData.
 * Products go to productsByPackage and templates to templateState, and a failed template load
 * becomes an empty-list item. onStart, onMessage and onFailure do nothing. Templates overwrite
 * existing state only under forceRefresh, while errors write only when no state exists yet.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;

import java.util.List;
import java.util.Map;

import webcast.api.pgc_sub.PGCTemplateListData;

public final class PgcPrivilegeDetailListener implements PgcTemplateListCallback {

    public final PrivilegeDetailViewModel viewModel;

    @Override
    public final void onFailure(int i, int i2, String str, PgcExtraCallbackData extraData) {
    }

    @Override
    public final void onMessage(String str) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onProducts(Map<String, ? extends List<PGCSubscriptionProductDetailWithTemplateInfo>> map, PgcExtraCallbackData extraData) {
        MutableLiveData productsByPackage = (MutableLiveData) this.viewModel.productsByPackage;
        if (productsByPackage != null) {
            productsByPackage.setValue(map);
        }
        // With an empty billing country code, the row class switches to PgcPriceInfoPrivilegeItem.
        // postValue allows this from any thread.
        if (BillingCountryHelperLegacy.getBillingCountryCode().length() == 0) {
            this.viewModel.itemClass.postValue(PgcPriceInfoPrivilegeItem.class);
        }
    }

    public PgcPrivilegeDetailListener(PrivilegeDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onTemplates(long time, PGCTemplateListData pGCTemplateListData) {
        this.viewModel.startTime = time;
        // The first delivery is always stored. Later ones replace it only when forceRefresh is
        // set, so a list already shown is otherwise kept.
        if (this.viewModel.templateState.getValue() == null || this.viewModel.forceRefresh) {
            this.viewModel.templateState.setValue(new PgcTemplateListItem(pGCTemplateListData));
        }
    }

    @Override
    public final void onError(int i, String str) {
        // An error that arrives after templates are present is ignored, so shown data is never
        // replaced by the empty item.
        if (this.viewModel.templateState.getValue() == null) {
            this.viewModel.startTime = System.currentTimeMillis();
            new Throwable(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("code: ").append(i).append(" msg: ").append(str)));
            this.viewModel.templateState.setValue(new PgcPrivilegeListItemEmpty());
        }
    }
}
