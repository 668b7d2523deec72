/*
 * Links subscription template loading to the view model's subscribeCallback, a
 * PrivilegeDetailListener2. onTemplatesLoaded remembers the templates, stores the log id and marks
 * the user as subscribed, then forwards the list. publishProducts sends products with extra data
 * derived from those remembered templates.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;
import com.bytedance.android.livesdk.subscribe.model.PreCheckResult;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.List;
import java.util.Map;

import webcast.api.sub.TemplateInfo;
import webcast.api.sub.TemplateListData;

public final class PrivilegeDetailLoader {

    public final PrivilegeDetailViewModel viewModel;

    public TemplateListData lastTemplateData;

    public PrivilegeDetailLoader(PrivilegeDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void publishProducts(Map<String, ? extends List<SubscriptionProductDetailWithTemplateInfo>> map, TemplateListData templateListData) {
        PrivilegeDetailListener2 callback = this.viewModel.subscribeCallback;
        TemplateListData previous = this.lastTemplateData;
        // Without earlier templates, subScenario is 0 and both activeContract and preCheckResult
        // stay null. Otherwise all three are copied from the same previous list.
        int subScenario = previous != null ? previous.subScenario : 0;
        TemplateInfo activeContract = null;
        PreCheckResult preCheckResult;
        if (previous != null) {
            activeContract = previous.activeContract;
            preCheckResult = previous.preCheckResult;
        } else {
            preCheckResult = null;
        }
        callback.onProducts(map, new ExtraCallbackData(templateListData, false, subScenario, activeContract, preCheckResult, null, 96));
    }

    public final void onTemplatesLoaded(TemplateListData templateListData, ApiResponse<TemplateListData> response) {
        // This must run before publishProducts for the extra data to reflect these templates.
        // onTemplates receives time 0, which becomes the listener's lastRequestTime.
        this.lastTemplateData = templateListData;
        this.viewModel.templateLogId = response.logId;
        this.viewModel.isSubscribed = true;
        this.viewModel.subscribeCallback.onTemplates(0L, templateListData);
    }
}
