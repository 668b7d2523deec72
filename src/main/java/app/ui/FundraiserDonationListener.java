/*
 * DonationListener that applies donation changes to a fundraiser view. Added and updated
 * organizations go to the view's updateOrganization. Cancel and removal both rebuild the view
 * model's detail state with nulls and false, but only when a view model exists. Add-to-post and
 * amplify-share callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.model.Organization;
import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.FundraiserContainerViewModel;

import java.util.Map;

public final class FundraiserDonationListener implements DonationListener {
    public final FundraiserView fundraiserView;

    public FundraiserDonationListener(FundraiserView fundraiserView) {
        this.fundraiserView = fundraiserView;
    }

    @Override
    public final void onAdded(Organization organization, Map<String, String> eventLoggerParams) {
        this.fundraiserView.updateOrganization(organization);
    }

    @Override
    public final void onAddedToPost(Organization organization, Map<String, String> eventLoggerParams) {
    }

    @Override
    public final void onCanceled() {
        // viewModel is read at call time and may be null, in which case cancel has no effect.
        FundraiserContainerViewModel fundraiserContainerViewModel = this.fundraiserView.viewModel;
        if (fundraiserContainerViewModel != null) {
            fundraiserContainerViewModel.buildDetailState(null, null, false);
        }
    }

    @Override
    public final void onRemoved() {
        FundraiserContainerViewModel fundraiserContainerViewModel = this.fundraiserView.viewModel;
        if (fundraiserContainerViewModel != null) {
            fundraiserContainerViewModel.buildDetailState(null, null, false);
        }
    }

    @Override
    public final void onShowAmplifyShare(Organization organization, boolean hasFundraiserInProfile, Map<String, String> eventLoggerParams) {
    }

    @Override
    public final void onUpdated(Organization organization, Map<String, String> eventLoggerParams) {
        // Updates take the same path as additions, so the view cannot tell the two apart.
        this.fundraiserView.updateOrganization(organization);
    }
}
