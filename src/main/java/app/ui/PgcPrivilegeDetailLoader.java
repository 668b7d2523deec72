/*
 * Links PGC template loading to the view model's subscribeCallback. onTemplatesLoaded records the
 * template data, log id and subscribed flag, then forwards the templates. publishProducts forwards
 * products with extra data taken from the last recorded templates.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;

import java.util.List;
import java.util.Map;

import webcast.api.pgc_sub.PGCTemplateListData;

public final class PgcPrivilegeDetailLoader {

    public final PrivilegeDetailViewModel viewModel;

    public PGCTemplateListData lastTemplateData;

    public PgcPrivilegeDetailLoader(PrivilegeDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void publishProducts(Map<String, ? extends List<PGCSubscriptionProductDetailWithTemplateInfo>> map, PGCTemplateListData pGCTemplateListData) {
        // Before any onTemplatesLoaded call, lastTemplateData is null, so subScenario defaults to
        // 0 and activeContract to null.
        this.viewModel.subscribeCallback.onProducts(map, new PgcExtraCallbackData(pGCTemplateListData, false, this.lastTemplateData == null ? 0 : this.lastTemplateData.subScenario, this.lastTemplateData == null ? null : this.lastTemplateData.activeContract, 112));
    }

    public final void onTemplatesLoaded(PGCTemplateListData pGCTemplateListData, ApiResponse<PGCTemplateListData> response) {
        this.lastTemplateData = pGCTemplateListData;
        // response must be non-null here, and its logId is stored as is, null included.
        this.viewModel.pgcTemplateLogId = response.logId;
        this.viewModel.pgcIsSubscribed = true;
        this.viewModel.subscribeCallback.onTemplates(0L, pGCTemplateListData);
    }
}
