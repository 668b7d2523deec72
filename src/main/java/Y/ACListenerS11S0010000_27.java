/*
 * Opens a compliance policy page for the new-user consent flow: switchingField 0 opens the terms
 * of service and 1 opens the privacy policy, each with its own callback. Both build the same
 * request apart from the page key. Both do nothing when the compliance policy service is
 * unavailable.
 */
package Y;

import X.KidsPolicyType;
import X.PolicyRequest;
import X.PrivacyPolicyCallback;
import X.TermsOfServiceCallback;

import android.view.View;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.compliance.api.services.policy.ICompliancePolicyService;

/* Shared click listener; switchingField selects which handler runs. */
public class ACListenerS11S0010000_27 implements View.OnClickListener {
    public final int switchingField;
    /**
     * Copied into each PolicyRequest; the same value serves both pages.
     */
    public boolean enabled;

    public ACListenerS11S0010000_27(boolean z, int i) {
        this.switchingField = i;
        this.enabled = z;
    }

    public static final void openTermsOfService(ACListenerS11S0010000_27 listener, View view) {
        ICompliancePolicyService compliancePolicyService = ComplianceServiceProvider.getCompliancePolicyService();
        // A null service makes the tap do nothing.
        if (compliancePolicyService != null) {
            int value = KidsPolicyType.NUJ_CONSENT.getValue();
            boolean z = listener.enabled;
            compliancePolicyService.openPolicy(new PolicyRequest(value, "terms-of-service", true, true, null, z, 36), new TermsOfServiceCallback());
        }
    }

    public static final void openPrivacyPolicy(ACListenerS11S0010000_27 listener, View view) {
        ICompliancePolicyService compliancePolicyService = ComplianceServiceProvider.getCompliancePolicyService();
        if (compliancePolicyService != null) {
            int value = KidsPolicyType.NUJ_CONSENT.getValue();
            boolean z = listener.enabled;
            compliancePolicyService.openPolicy(new PolicyRequest(value, "privacy-policy", true, true, null, z, 36), new PrivacyPolicyCallback());
        }
    }

    @Override
    public final void onClick(View view) {
        // Any selector other than 0 or 1 opens no page.
        switch (this.switchingField) {
            case 0:
                openTermsOfService(this, view);
                return;
            case 1:
                openPrivacyPolicy(this, view);
                return;
            default:
                return;
        }
    }
}
