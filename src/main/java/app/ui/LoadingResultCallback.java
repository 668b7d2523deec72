/*
 * Handles the result of a subscribe action started from a TT Plus feed card. Both outcomes clear
 * the card's loading flag. On success it also posts a DislikeEvent3 for the card's aweme, launches
 * the subscription prompt, and refreshes the compliance settings and the subscription status.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionNotificationPrompt;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class LoadingResultCallback implements FailureCallback {
    /**
     * Supplies both the loading LiveData to reset and the aweme that the posted event carries.
     */
    public final TTPlusCardView viewModel;
    public final Activity activity;

    public LoadingResultCallback(TTPlusCardView viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The loading flag is cleared first on both paths, so the spinner stops even if a later
        // step throws.
        viewModel.getLoading().setValue(false);
        EventBus3.post(new DislikeEvent3(
                "homepage_hot",
                "FUNCTION_FROM_DEFAULT",
                "ttplus_card_subscribe",
                viewModel.aweme));
        String pnsPageId = SubscriptionNotificationPrompt._pnsPageId;
        // Opens the prompt with type 1 and with no dismiss callback and no welcome page.
        SubscriptionPromptLauncher.launch(activity, 1, null, null);
        ComplianceServiceProvider.getComplianceSettingsService().refresh(null, 0);
        MerchantHelper.updateSubscriptionStatus();
    }

    /**
     * Failure only stops the loading indicator. No event is posted and nothing is refreshed.
     */
    @Override
    public void onFail() {
        viewModel.getLoading().setValue(false);
    }
}
