/*
 * Adapts DonationListener2 callbacks to an IDonationService.OnDonationOrgChangeListener. A changed
 * organization is copied field by field into the service's OrganizationModel and passed to
 * onOrgSelected, and a dismiss is forwarded unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.IDonationService;
import com.ss.android.ugc.gamora.editor.sticker.donation.model.OrganizationModel;

public final class DonationOrgListener implements DonationListener2 {
    public final IDonationService.OnDonationOrgChangeListener listener;

    public DonationOrgListener(IDonationService.OnDonationOrgChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onOrganizationChanged(DonationInfo3 donationInfo) {
        IDonationService.OrganizationModel orgModel = new IDonationService.OrganizationModel(
            donationInfo.getName(),
            donationInfo.getDesc(),
            donationInfo.getIcon(),
            donationInfo.getDetailUrl(),
            donationInfo.getDonateLink(),
            donationInfo.getOrgId(),
            donationInfo.getOrgType(),
            donationInfo.getNgoId(),
            donationInfo.getFundraiserId()
        );
        // The add time is copied only when the info is the editor's OrganizationModel type; for
        // any other DonationInfo3 it is not set on the service model.
        if (donationInfo instanceof OrganizationModel) {
            orgModel.setAddTime(donationInfo.getAddTime());
        }
        this.listener.onOrgSelected(orgModel);
    }

    @Override
    public final void onDismiss() {
        this.listener.onDismiss();
    }
}
