/*
 * Component arguments for PickYourPlanSubscriptionStep: the ad plan page and a source string that
 * the step forwards with its subscription request.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.PickYourAdPlanPage;

public final class PickYourPlanData extends ComponentArgs {
    public final String source;
    public final PickYourAdPlanPage page;

    public PickYourPlanData(final PickYourAdPlanPage pickYourAdPlanPage, final String s) {
        super(null);
        this.page = pickYourAdPlanPage;
        this.source = s;
    }
}
