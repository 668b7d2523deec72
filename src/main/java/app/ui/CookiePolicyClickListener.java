package app.ui;

import android.app.Activity;

public final class CookiePolicyClickListener implements ClickHandler14 {
    public final Activity $it;

    public CookiePolicyClickListener(Activity activity) {
        super();
        $it = activity;
    }

    /**
     * Does nothing when the activity is null or finishing. Otherwise it submits "cookie-policy"
     * and logs policy_link_clicked.
     */
    @Override
    public final void onClick() {
        Activity activity = $it;
        if (activity != null && !activity.isFinishing()) {
            ComplianceHelper.submitRegionChange("cookie-policy");
            EventParams20 mocLogDetail = new EventParams20();
            mocLogDetail.put("policy_type", "cookie_policy");

            EventTracker43.trackEventAll("policy_link_clicked", mocLogDetail.params);
        }
    }
}
