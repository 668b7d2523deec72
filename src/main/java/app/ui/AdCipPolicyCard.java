/*
 * Global popup card at priority 0 that wraps the host activity in a SafeFragmentScene for its
 * superclass. It always hands back the PolicyData given at construction as its card data, ignoring
 * the request.
 */
package app.ui;

@CardRegistration("ad_cip_policy")
public final class AdCipPolicyCard extends GlobalStandardPopupTask {

    public final PolicyData policyData;

    public AdCipPolicyCard(HostActivity hostActivity, PolicyData policyData) {

        super(new SafeFragmentScene(hostActivity));
        this.policyData = policyData;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public Object createCardData(PopupRequest rd) {
        return this.policyData;
    }
}
