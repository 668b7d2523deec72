/*
 * Stateless click handler for the ad-free trial prompt: each click logs an event and then runs the
 * free-trial callback currently stored in FreeTrialPage.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.FreeTrialPage;

public final class FreeTrialClickListener implements View.OnClickListener {
    /**
     * Holds no state, so one shared instance can serve every view.
     */
    public static final FreeTrialClickListener INSTANCE = new FreeTrialClickListener();

    @Override
    public void onClick(View v) {
        EventParams3 eventParamsBuilder = new EventParams3();
        EventLogger13.trackEventAll("click_ad_free_trial_prompt", eventParamsBuilder.params);
        // The callback is read from a static field at click time, not at construction, so it
        // always reflects the latest value assigned. When it is null, the click is only logged.
        FreeTrialCallback callback = FreeTrialPage.freeTrialCallback;
        if (callback != null) {
            callback.run();
        }
    }
}
