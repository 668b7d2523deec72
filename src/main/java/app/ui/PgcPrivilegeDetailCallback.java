/*
 * Receives the results of the PGC privilege detail request and writes them into the PGC view
 * model. It stores the response log id, the error or success state, the subscribe state and sync
 * time, and a template list built from the detail data. When a success is flagged as a refresh, it
 * starts a second detail fetch whose results go to an EmptySubscriptionListener.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;
import com.google.gson.n;

import webcast.api.pgc_sub.PGCTemplateListData;

public final class PgcPrivilegeDetailCallback implements PrivilegeDetailListener {

    public final PrivilegeDetailViewModel viewModel;

    public PgcPrivilegeDetailCallback(PrivilegeDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(ApiResponse<n> response) {
        String str;
        PrivilegeDetailViewModel detailViewModel = this.viewModel;
        // A null response and a null logId both store an empty string, so pgcPrivilegeLogId is
        // never null after this call.
        if (response == null || (str = response.logId) == null) {
            str = "";
        }
        detailViewModel.pgcPrivilegeLogId = str;
    }

    @Override
    public final void onError(PrivilegeDetailErrorResult error) {
        this.viewModel.pgcDetailState.setValue(error);
    }

    @Override
    public final void onSuccess(PrivilegeDetailSuccessResult result, boolean refresh) {
        PrivilegeDetailViewModel detailViewModel = this.viewModel;
        detailViewModel.pgcSubscribeState = result.subscribeState;
        detailViewModel.lastSyncTime = System.currentTimeMillis();
        this.viewModel.pgcDetailState.setValue(result);
        // An empty template list leaves templateState untouched, so a list already published stays
        // in place.
        if (!result.data.templateList.isEmpty()) {
            PGCTemplateListData pGCTemplateListData = new PGCTemplateListData();
            pGCTemplateListData.templateList = result.data.templateList;
            this.viewModel.templateState.setValue(new PgcTemplateListItem(pGCTemplateListData));
        }
        if (refresh) {
            PrivilegeDetailViewModel detailViewModel2 = this.viewModel;
            detailViewModel2.pgcRepository.fetchDetail(detailViewModel2.pageTitle, true, detailViewModel2.pgcSource, true, new EmptySubscriptionListener(), MapUtilsKt.emptyMap(), detailViewModel2.pgcUserId);
        }
    }
}
