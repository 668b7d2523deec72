/*
 * Receives privilege detail results for the subscription page and stores them in the view model.
 * Failures and state holders go to detailState, the log id to privilegeLogId, and each state
 * change also records subscribeState and lastSyncTime. A non-empty template list is republished to
 * templateState. A refresh-flagged change starts another detail fetch whose result only updates
 * giftPermission through GiftPermissionCallback.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;
import com.google.gson.n;

import webcast.api.sub.TemplateListData;

public final class PrivilegeDetailCallback implements PrivilegeStateListener {

    public final PrivilegeDetailViewModel viewModel;

    public PrivilegeDetailCallback(PrivilegeDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(ErrorStateAlt error) {
        this.viewModel.detailState.setValue(error);
    }

    @Override
    public final void onRawResponse(ApiResponse<n> response) {
        String str;
        PrivilegeDetailViewModel detailViewModel = this.viewModel;
        // A null response or a null logId yields an empty string rather than null.
        if (response == null || (str = response.logId) == null) {
            str = "";
        }
        detailViewModel.privilegeLogId = str;
    }

    @Override
    public final void onStateChanged(PrivilegeDetailHolder holder, boolean refresh) {
        PrivilegeDetailViewModel detailViewModel = this.viewModel;
        detailViewModel.subscribeState = holder.subscribeState;
        detailViewModel.lastSyncTime = System.currentTimeMillis();
        this.viewModel.detailState.setValue(holder);
        // Empty lists are skipped, so templateState keeps whatever it already holds.
        if (!holder.data.templateList.isEmpty()) {
            TemplateListData templateListData = new TemplateListData();
            templateListData.templateList = holder.data.templateList;
            this.viewModel.templateState.setValue(new TemplateListItem(templateListData));
        }
        if (refresh) {
            PrivilegeDetailViewModel detailViewModel2 = this.viewModel;
            detailViewModel2.repository.fetchDetail(detailViewModel2.pageTitle, true, detailViewModel2.source, true, new GiftPermissionCallback(detailViewModel2), MapUtilsKt.emptyMap(), detailViewModel2.userId);
        }
    }
}
